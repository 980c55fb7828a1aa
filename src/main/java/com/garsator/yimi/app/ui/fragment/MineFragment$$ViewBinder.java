/*
 * Binds a MineFragment to its inflated layout. bind looks up each required view by id from the
 * source, casts it into the matching public field on the target, and attaches a click listener to
 * every view whose lookup message names viewsClicked. unbind later clears only the fields, so bind
 * must run before any field is read. One local view variable is reused for each clickable view, so
 * each listener has to be attached right after its own lookup and before the next reassignment.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

/**
 * The bound T lets this binder serve MineFragment or any subclass, since it only touches public
 * fields declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * finder decides where views are searched and gets source back unchanged; the quoted
	 * descriptions are only used by findRequiredView and castView when they report a failed lookup
	 * or cast.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A required lookup: if the layout lacks this id, bind fails here instead of leaving
		// iv_head null and failing later.
		view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'viewsClicked'");
		target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
		// Each clickable view gets its own listener instance, created with this binder and the
		// target.
		view.setOnClickListener(new MineFirstClickListener(this, target));
		// tv_name takes a field but no listener, so it is looked up inline and the shared view
		// variable keeps its previous value.
		target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_score_number, "field 'tv_score_number' and method 'viewsClicked'");
		target.tv_score_number = finder.castView(view, R.id.tv_score_number, "field 'tv_score_number'");
		view.setOnClickListener(new MineClickListener9(this, target));
		view = finder.findRequiredView(source, R.id.tv_money_number, "field 'tv_money_number' and method 'viewsClicked'");
		target.tv_money_number = finder.castView(view, R.id.tv_money_number, "field 'tv_money_number'");
		view.setOnClickListener(new MineClickListener11(this, target));
		view = finder.findRequiredView(source, R.id.tv_kjd, "field 'tv_kjd' and method 'viewsClicked'");
		target.tv_kjd = finder.castView(view, R.id.tv_kjd, "field 'tv_kjd'");
		view.setOnClickListener(new MineClickListener12(this, target));
		view = finder.findRequiredView(source, R.id.tv_kqd, "field 'tv_kqd' and method 'viewsClicked'");
		target.tv_kqd = finder.castView(view, R.id.tv_kqd, "field 'tv_kqd'");
		view.setOnClickListener(new MineClickListener13(this, target));
		view = finder.findRequiredView(source, R.id.tv_qps, "field 'tv_qps' and method 'viewsClicked'");
		target.tv_qps = finder.castView(view, R.id.tv_qps, "field 'tv_qps'");
		view.setOnClickListener(new MineClickListener14(this, target));
		view = finder.findRequiredView(source, R.id.rl_wddd, "field 'rl_wddd' and method 'viewsClicked'");
		target.rl_wddd = finder.castView(view, R.id.rl_wddd, "field 'rl_wddd'");
		view.setOnClickListener(new MineClickListener15(this, target));
		view = finder.findRequiredView(source, R.id.rl_dfk, "field 'rl_dfk' and method 'viewsClicked'");
		target.rl_dfk = finder.castView(view, R.id.rl_dfk, "field 'rl_dfk'");
		view.setOnClickListener(new MineClickListener16(this, target));
		view = finder.findRequiredView(source, R.id.rl_dfh, "field 'rl_dfh' and method 'viewsClicked'");
		target.rl_dfh = finder.castView(view, R.id.rl_dfh, "field 'rl_dfh'");
		view.setOnClickListener(new MineClickListener17(this, target));
		view = finder.findRequiredView(source, R.id.rl_dsh, "field 'rl_dsh' and method 'viewsClicked'");
		target.rl_dsh = finder.castView(view, R.id.rl_dsh, "field 'rl_dsh'");
		view.setOnClickListener(new MineSecondClickListener(this, target));
		view = finder.findRequiredView(source, R.id.rl_dpj, "field 'rl_dpj' and method 'viewsClicked'");
		target.rl_dpj = finder.castView(view, R.id.rl_dpj, "field 'rl_dpj'");
		view.setOnClickListener(new MineThirdClickListener(this, target));
		view = finder.findRequiredView(source, R.id.rl_zpbs, "field 'rl_zpbs' and method 'viewsClicked'");
		target.rl_zpbs = finder.castView(view, R.id.rl_zpbs, "field 'rl_zpbs'");
		view.setOnClickListener(new MineClickListener(this, target));
		view = finder.findRequiredView(source, R.id.rl_ypys, "field 'rl_ypys' and method 'viewsClicked'");
		target.rl_ypys = finder.castView(view, R.id.rl_ypys, "field 'rl_ypys'");
		view.setOnClickListener(new MineClickListener2(this, target));
		view = finder.findRequiredView(source, R.id.rl_zzdd, "field 'rl_zzdd' and method 'viewsClicked'");
		target.rl_zzdd = finder.castView(view, R.id.rl_zzdd, "field 'rl_zzdd'");
		view.setOnClickListener(new MineClickListener3(this, target));
		view = finder.findRequiredView(source, R.id.rl_xxgl, "field 'rl_xxgl' and method 'viewsClicked'");
		target.rl_xxgl = finder.castView(view, R.id.rl_xxgl, "field 'rl_xxgl'");
		view.setOnClickListener(new MineClickListener4(this, target));
		view = finder.findRequiredView(source, R.id.rl_shgl, "field 'rl_shgl' and method 'viewsClicked'");
		target.rl_shgl = finder.castView(view, R.id.rl_shgl, "field 'rl_shgl'");
		view.setOnClickListener(new MineClickListener5(this, target));
		view = finder.findRequiredView(source, R.id.rl_grzx, "field 'rl_grzx' and method 'viewsClicked'");
		target.rl_grzx = finder.castView(view, R.id.rl_grzx, "field 'rl_grzx'");
		view.setOnClickListener(new MineClickListener6(this, target));
		view = finder.findRequiredView(source, R.id.rl_lxkf, "field 'rl_lxkf' and method 'viewsClicked'");
		target.rl_lxkf = finder.castView(view, R.id.rl_lxkf, "field 'rl_lxkf'");
		view.setOnClickListener(new MineClickListener7(this, target));
		view = finder.findRequiredView(source, R.id.rl_ptts, "field 'rl_ptts' and method 'viewsClicked'");
		target.rl_ptts = finder.castView(view, R.id.rl_ptts, "field 'rl_ptts'");
		view.setOnClickListener(new MineClickListener8(this, target));
		// The four order-count labels only display text, so they get fields and no listeners.
		target.dfkNumber = finder.castView((View) finder.findRequiredView(source, R.id.dfk_number, "field 'dfkNumber'"), R.id.dfk_number, "field 'dfkNumber'");
		target.dfhNumber = finder.castView((View) finder.findRequiredView(source, R.id.dfh_number, "field 'dfhNumber'"), R.id.dfh_number, "field 'dfhNumber'");
		target.dshNumber = finder.castView((View) finder.findRequiredView(source, R.id.dsh_number, "field 'dshNumber'"), R.id.dsh_number, "field 'dshNumber'");
		target.dpjNumber = finder.castView((View) finder.findRequiredView(source, R.id.dpj_number, "field 'dpjNumber'"), R.id.dpj_number, "field 'dpjNumber'");
		// tv_setting is the reverse case: it gets a listener but has no field on the target, which
		// is why unbind has no line for it.
		view = finder.findRequiredView(source, R.id.tv_setting, "method 'viewsClicked'");
		view.setOnClickListener(new MineClickListener10(this, target));
	}
	
	/**
	 * Nulls every field that bind assigned, in the same order, so the fragment keeps no view
	 * references afterwards; the click listeners set on the views themselves are left in place.
	 */
	@Override public void unbind(T target) {
		target.iv_head = null;
		target.tv_name = null;
		target.tv_score_number = null;
		target.tv_money_number = null;
		target.tv_kjd = null;
		target.tv_kqd = null;
		target.tv_qps = null;
		target.rl_wddd = null;
		target.rl_dfk = null;
		target.rl_dfh = null;
		target.rl_dsh = null;
		target.rl_dpj = null;
		target.rl_zpbs = null;
		target.rl_ypys = null;
		target.rl_zzdd = null;
		target.rl_xxgl = null;
		target.rl_shgl = null;
		target.rl_grzx = null;
		target.rl_lxkf = null;
		target.rl_ptts = null;
		target.dfkNumber = null;
		target.dfhNumber = null;
		target.dshNumber = null;
		target.dpjNumber = null;
	}
}
