/*
 * A RadioGroup that lays its children out in rows that wrap, like words in text, instead of in a
 * single line. onMeasure and onLayout apply the same rule. A child, with its margins, goes on the
 * current row unless it would pass the width minus horizontal padding, in which case it starts a
 * new row. Each row is as tall as its tallest child.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Children are measured first because the wrapping needs their sizes.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int realWidth = 0;
		int boundLeft = 0;
		int childCount = getChildCount();

		// relativeHeight is the height of the row being filled; measuredChildHeight sums the
		// finished rows.
		int relativeHeight = 0;
		int measuredChildHeight = 0;

		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) childView
					.getLayoutParams();
			int childWidth = childView.getMeasuredWidth() + lp.leftMargin
					+ lp.rightMargin;
			int childHeight;
			int newRealWidth;

			// 如果当前行宽满了就重新起一行
			if (boundLeft + childWidth + getPaddingLeft() + getPaddingRight() > widthSize) {
				// Starting a row keeps the widest row so far, banks the previous row's height, and
				// lets this child open the new row.
				newRealWidth = Math.max(boundLeft, realWidth);
				childHeight = childView.getMeasuredHeight() + lp.topMargin
						+ lp.bottomMargin;
				measuredChildHeight += relativeHeight;
				boundLeft = childWidth;

			} else {// 未满，这添加到当前行
				childHeight = Math.max(relativeHeight, childView.getMeasuredHeight()
						+ lp.topMargin + lp.bottomMargin);
				boundLeft = boundLeft + childWidth;
				newRealWidth = realWidth;

			}

			// The last child closes its row. Example: width 300, no padding, three children 120
			// wide and 40 tall. The third would reach 360, so it wraps, giving 240 wide and 80
			// tall unless a spec is exact.
			if (i == childCount - 1) {
				measuredChildHeight += childHeight;
				newRealWidth = Math.max(boundLeft, newRealWidth);
			}

			relativeHeight = childHeight;
			realWidth = newRealWidth;
		}
		realWidth = realWidth + (getPaddingLeft() + getPaddingRight());
		// With no children the size is the padding alone.
		int realHeight = getPaddingTop() + getPaddingBottom() + measuredChildHeight;

		// 测量自己的尺寸
		setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize
						: realWidth,
				(heightMode == MeasureSpec.EXACTLY) ? heightSize : realHeight);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View childView;
		MarginLayoutParams layoutParams;
		int childCount = getChildCount();

		int boundLeft = getPaddingLeft();
		int boundTop = getPaddingTop();
		int maxHeight = 0;
		for (int i = 0; i < childCount; i++) {
			childView = getChildAt(i);
			layoutParams = (MarginLayoutParams) childView.getLayoutParams();

			// 新开一行，更新下一次的top和maxHeight
			if (boundLeft + layoutParams.leftMargin + childView.getMeasuredWidth() + layoutParams.rightMargin
					+ getPaddingRight() > (r - l)) {
				boundLeft = getPaddingLeft();
				// Rows move down by the tallest child of the row just finished.
				boundTop += maxHeight;
				maxHeight = getChildAt(i).getMeasuredHeight()
						+ layoutParams.topMargin + layoutParams.bottomMargin;

			} else {
				maxHeight = Math.max(maxHeight, childView.getMeasuredHeight()
						+ layoutParams.topMargin + layoutParams.bottomMargin);
			}
			// Each child sits at its margin offsets inside its slot.
			childView.layout(layoutParams.leftMargin + boundLeft,  layoutParams.topMargin + boundTop,
					childView.getMeasuredWidth() + layoutParams.leftMargin
							+ boundLeft, childView.getMeasuredHeight()+ layoutParams.topMargin
							+ boundTop);

			// 下一条的left
			boundLeft += layoutParams.leftMargin + childView.getMeasuredWidth() + layoutParams.rightMargin;
		}
	}

}
