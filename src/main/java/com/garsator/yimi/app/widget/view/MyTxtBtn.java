/*
 * A TextView styled as a button through a StateListDrawable built from the pressed and normal
 * drawables of the MyButton attributes. The drawable picks its image from the view's state alone,
 * so enable and disable only change that state.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

public class MyTxtBtn extends TextView {
	Context context;
	Drawable pressedDrawable;
	Drawable normalDrawable;

	public MyTxtBtn(Context context, AttributeSet atts) {
		super(context, atts);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(atts, R.styleable.MyButton);
		pressedDrawable = a.getDrawable(0);
		normalDrawable = a.getDrawable(1);
		init();
		a.recycle();
	}

	void init() {
		enable();
		setBackgroundDrawable(createStateDrawable(normalDrawable, pressedDrawable, pressedDrawable));
	}

	/**
	 * States match in the order added and the first match wins. Focused shows the disable drawable
	 * and pressed shows pressed. Everything else, including disabled, falls through the empty set
	 * to bg.
	 */
	private StateListDrawable createStateDrawable(Drawable bg, Drawable pressed, Drawable disable){
		StateListDrawable states = new StateListDrawable();
		final int STATE_PRESSED = android.R.attr.state_pressed;
		final int STATE_ENABLED = android.R.attr.state_enabled;
		final int STATE_FOCUSED = android.R.attr.state_focused;

		states.addState(new int[]{STATE_ENABLED, STATE_FOCUSED}, disable);
		states.addState(new int[]{STATE_PRESSED, STATE_ENABLED}, pressed);
		states.addState(new int[] { STATE_FOCUSED }, disable);
		states.addState(new int[] { STATE_PRESSED }, pressed);
		states.addState(new int[] { STATE_ENABLED }, bg);
		states.addState(new int[] { }, bg);
		return states;
	}

	public void setDrawables(Context context, Drawable pressedDrawable, Drawable disableDrawable) {
		// Here the disable drawable becomes the base background, and the pressed one covers both
		// the pressed and focused states.
		setBackgroundDrawable(createStateDrawable(disableDrawable, pressedDrawable, pressedDrawable));
	}

	public void disable(){
		this.setEnabled(false);
		this.setClickable(false);
	}

	public void enable(){
		this.setEnabled(true);
		this.setClickable(true);
	}
}
