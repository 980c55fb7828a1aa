/*
 * Connects an EvaluateActivity to the views of its inflated layout. bind finds each view by
 * resource id and casts it into the matching public field of the target. For the nine rating rows
 * and the publish button, it also installs a click listener that forwards to target.viewsClicked.
 * unbind later nulls the same 29 fields. Every lookup is required, so bind only succeeds once
 * source already holds the activity_evaluate layout. The activity's fields and viewsClicked must
 * stay non-private and in this package, because they are assigned and called directly from here.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

/**
 * The bound T extends EvaluateActivity lets this binder serve EvaluateActivity or a subclass of
 * it, with each field typed by its declaration in EvaluateActivity.
 */
public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up the list first. It then walks the ms, wl and td groups in a fixed pattern of three
     * per choice (label TextView, icon ImageView, clickable RelativeLayout), and ends with the
     * publish button. A missing id makes findRequiredView fail with the description string, and a
     * view of another class makes castView fail, so layout mistakes surface here instead of as a
     * null field later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list gets no click listener here; its rows come from the EvaluateAdapter that
        // EvaluateActivity.initView sets on it.
        view = finder.findRequiredView(source, R.id.lv_evaluate, "field 'lv_evaluate'");
        target.lv_evaluate = finder.castView(view, R.id.lv_evaluate, "field 'lv_evaluate'");
        view = finder.findRequiredView(source, R.id.tv_ms_good, "field 'tv_ms_good'");
        target.tv_ms_good = finder.castView(view, R.id.tv_ms_good, "field 'tv_ms_good'");
        view = finder.findRequiredView(source, R.id.tv_ms_goodImage, "field 'tv_ms_goodImage'");
        target.tv_ms_goodImage = finder.castView(view, R.id.tv_ms_goodImage, "field 'tv_ms_goodImage'");
        // The description names both the field and viewsClicked, so a failed lookup reports every
        // binding that depends on this id.
        view = finder.findRequiredView(source, R.id.rl_ms_good, "field 'rl_ms_good' and method 'viewsClicked'");
        target.rl_ms_good = finder.castView(view, R.id.rl_ms_good, "field 'rl_ms_good'");
        // The listener goes on the local view just found, so it must be attached before the next
        // lookup reassigns view; otherwise the click would be wired to the wrong widget.
        // DebouncingOnClickListener filters rapid repeat taps before doClick runs, in addition to
        // the ClickUtil check inside viewsClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // Every listener passes the tapped view itself, and viewsClicked tells them apart
                // with view.getId(), so a new clickable row also needs a matching case there.
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ms_mid, "field 'tv_ms_mid'");
        target.tv_ms_mid = finder.castView(view, R.id.tv_ms_mid, "field 'tv_ms_mid'");
        view = finder.findRequiredView(source, R.id.tv_ms_midImage, "field 'tv_ms_midImage'");
        target.tv_ms_midImage = finder.castView(view, R.id.tv_ms_midImage, "field 'tv_ms_midImage'");
        view = finder.findRequiredView(source, R.id.rl_ms_mid, "field 'rl_ms_mid' and method 'viewsClicked'");
        target.rl_ms_mid = finder.castView(view, R.id.rl_ms_mid, "field 'rl_ms_mid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ms_bad, "field 'tv_ms_bad'");
        target.tv_ms_bad = finder.castView(view, R.id.tv_ms_bad, "field 'tv_ms_bad'");
        view = finder.findRequiredView(source, R.id.tv_ms_badImage, "field 'tv_ms_badImage'");
        target.tv_ms_badImage = finder.castView(view, R.id.tv_ms_badImage, "field 'tv_ms_badImage'");
        view = finder.findRequiredView(source, R.id.rl_ms_bad, "field 'rl_ms_bad' and method 'viewsClicked'");
        target.rl_ms_bad = finder.castView(view, R.id.rl_ms_bad, "field 'rl_ms_bad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wl_good, "field 'tv_wl_good'");
        target.tv_wl_good = finder.castView(view, R.id.tv_wl_good, "field 'tv_wl_good'");
        view = finder.findRequiredView(source, R.id.tv_wl_goodImage, "field 'tv_wl_goodImage'");
        target.tv_wl_goodImage = finder.castView(view, R.id.tv_wl_goodImage, "field 'tv_wl_goodImage'");
        view = finder.findRequiredView(source, R.id.rl_wl_good, "field 'rl_wl_good' and method 'viewsClicked'");
        target.rl_wl_good = finder.castView(view, R.id.rl_wl_good, "field 'rl_wl_good'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wl_mid, "field 'tv_wl_mid'");
        target.tv_wl_mid = finder.castView(view, R.id.tv_wl_mid, "field 'tv_wl_mid'");
        view = finder.findRequiredView(source, R.id.tv_wl_midImage, "field 'tv_wl_midImage'");
        target.tv_wl_midImage = finder.castView(view, R.id.tv_wl_midImage, "field 'tv_wl_midImage'");
        view = finder.findRequiredView(source, R.id.rl_wl_mid, "field 'rl_wl_mid' and method 'viewsClicked'");
        target.rl_wl_mid = finder.castView(view, R.id.rl_wl_mid, "field 'rl_wl_mid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wl_bad, "field 'tv_wl_bad'");
        target.tv_wl_bad = finder.castView(view, R.id.tv_wl_bad, "field 'tv_wl_bad'");
        view = finder.findRequiredView(source, R.id.tv_wl_badImage, "field 'tv_wl_badImage'");
        target.tv_wl_badImage = finder.castView(view, R.id.tv_wl_badImage, "field 'tv_wl_badImage'");
        view = finder.findRequiredView(source, R.id.rl_wl_bad, "field 'rl_wl_bad' and method 'viewsClicked'");
        target.rl_wl_bad = finder.castView(view, R.id.rl_wl_bad, "field 'rl_wl_bad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_td_good, "field 'tv_td_good'");
        target.tv_td_good = finder.castView(view, R.id.tv_td_good, "field 'tv_td_good'");
        view = finder.findRequiredView(source, R.id.tv_td_goodImage, "field 'tv_td_goodImage'");
        target.tv_td_goodImage = finder.castView(view, R.id.tv_td_goodImage, "field 'tv_td_goodImage'");
        view = finder.findRequiredView(source, R.id.rl_td_good, "field 'rl_td_good' and method 'viewsClicked'");
        target.rl_td_good = finder.castView(view, R.id.rl_td_good, "field 'rl_td_good'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_td_mid, "field 'tv_td_mid'");
        target.tv_td_mid = finder.castView(view, R.id.tv_td_mid, "field 'tv_td_mid'");
        view = finder.findRequiredView(source, R.id.tv_td_midImage, "field 'tv_td_midImage'");
        target.tv_td_midImage = finder.castView(view, R.id.tv_td_midImage, "field 'tv_td_midImage'");
        view = finder.findRequiredView(source, R.id.rl_td_mid, "field 'rl_td_mid' and method 'viewsClicked'");
        target.rl_td_mid = finder.castView(view, R.id.rl_td_mid, "field 'rl_td_mid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_td_bad, "field 'tv_td_bad'");
        target.tv_td_bad = finder.castView(view, R.id.tv_td_bad, "field 'tv_td_bad'");
        view = finder.findRequiredView(source, R.id.tv_td_badImage, "field 'tv_td_badImage'");
        target.tv_td_badImage = finder.castView(view, R.id.tv_td_badImage, "field 'tv_td_badImage'");
        view = finder.findRequiredView(source, R.id.rl_td_bad, "field 'rl_td_bad' and method 'viewsClicked'");
        target.rl_td_bad = finder.castView(view, R.id.rl_td_bad, "field 'rl_td_bad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
        // The publish label is the only TextView that takes a click. Its path through viewsClicked
        // ends in findViews, which validates the input and posts the review.
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'viewsClicked'");
        target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
    }

    /**
     * Clears exactly the 29 fields that bind assigned, so the activity holds no view references
     * after unbinding; the click listeners attached in bind are not touched here.
     */
    @Override public void unbind(T target) {
        target.lv_evaluate = null;
        target.tv_ms_good = null;
        target.tv_ms_goodImage = null;
        target.rl_ms_good = null;
        target.tv_ms_mid = null;
        target.tv_ms_midImage = null;
        target.rl_ms_mid = null;
        target.tv_ms_bad = null;
        target.tv_ms_badImage = null;
        target.rl_ms_bad = null;
        target.tv_wl_good = null;
        target.tv_wl_goodImage = null;
        target.rl_wl_good = null;
        target.tv_wl_mid = null;
        target.tv_wl_midImage = null;
        target.rl_wl_mid = null;
        target.tv_wl_bad = null;
        target.tv_wl_badImage = null;
        target.rl_wl_bad = null;
        target.tv_td_good = null;
        target.tv_td_goodImage = null;
        target.rl_td_good = null;
        target.tv_td_mid = null;
        target.tv_td_midImage = null;
        target.rl_td_mid = null;
        target.tv_td_bad = null;
        target.tv_td_badImage = null;
        target.rl_td_bad = null;
        target.tv_publish = null;
    }
}
