/*
 * A Button that swaps its background between a pressed and a normal drawable as touches go down
 * and up. Both drawables come from the MyButton styled attributes or are set later by resource id.
 * The touch listener only changes the background, so normal click handling still runs.
 */
package com.garsator.yimi.app.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.garsator.yimi.app.main.R;

public class MyBtn extends Button implements View.OnTouchListener {
	Context context;
	Drawable pressedDrawable;
	Drawable normalDrawable;

	public MyBtn(Context context, AttributeSet atts) {
		super(context, atts);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(atts, R.styleable.MyButton);
		// Index 0 is the pressed drawable and index 1 the normal one.
		pressedDrawable = a.getDrawable(0);
		normalDrawable = a.getDrawable(1);
		init();
		a.recycle();
	}

	@SuppressLint("NewApi")
	void init() {
		registerTouchListener();
		setBackgroundDrawable(normalDrawable);
	}

	void registerTouchListener() {
		setOnTouchListener(this);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent ev) {

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBackgroundDrawable(pressedDrawable);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setBackgroundDrawable(normalDrawable);
				break;
		}
		// Returning false lets the button keep handling the event, so clicks still fire.
		return false;
	}

	public void setDrawableResources(int pressedRes, int normalRes) {
		this.pressedDrawable = ContextCompat.getDrawable(context, pressedRes);
		this.normalDrawable = ContextCompat.getDrawable(context, normalRes);
		setBackgroundDrawable(normalDrawable);
	}

	public void disable(){
		this.setEnabled(false);
		this.setClickable(false);
		// The disabled look reuses the pressed drawable.
		setBackgroundDrawable(pressedDrawable);
	}

	public void enable(){
		this.setEnabled(true);
		this.setClickable(true);
		setBackgroundDrawable(normalDrawable);
	}

	public void setKeyDown(int pressedRes) {
		// Ids of 0 or below are ignored; the new pressed drawable shows at the next touch down.
		if (pressedRes > 0) {
			this.pressedDrawable = ContextCompat.getDrawable(context, pressedRes);
		}
	}

	public void setKeyUp(int normalRes) {
		if (normalRes > 0) {
			this.normalDrawable = ContextCompat.getDrawable(context, normalRes);
			setBackgroundDrawable(normalDrawable);
		}
	}
}
