/*
 * A numeric stepper. A center EditText holds the count as text, and two EditTexts beside it act as
 * minus and plus buttons that step the count within 1..max, with max at most 999. Every change
 * goes through the text field. A text watcher clamps typed values to 0..max and refreshes which
 * buttons are enabled, while the button clicks also report the new count to an optional listener.
 * The constructor reads the editable flag first, then initViews finds the three views in the
 * inflated layout, and bindListeners attaches handlers to them; inflateLayout repeats the
 * find-and-bind steps for another layout.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garsator.yimi.app.main.R;

import java.math.BigDecimal;

public class CounterView extends LinearLayout {

    EditText numEdit;
    private EditText minusEdit;
    private EditText plusEdit;
    /**
     * Upper bound for the count; setMax caps it at 999.
     */
    int max = 999;
    /**
     * Whether the count field takes focus and shows a cursor; read from the first CounterView
     * styled attribute.
     */
    boolean editable = false;
    /**
     * Holds the last value parsed by getNum.
     */
    BigDecimal value;
    private static final String MINUS_SIGN = "–";
    OnNumChangedListener listener;


    public void setOnNumChangedListener(OnNumChangedListener listener) {
        this.listener = listener;
    }

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // get attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CounterView);
        // Read before initViews, which applies it to the count field.
        editable = a.getBoolean(0, false);

        a.recycle();
        initViews(context);
        bindListeners();
    }

    /**
     * Init views.
     */
    private void initViews(Context ctx) {
        // Layout inflater.
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Layout.
        View layout = inflater.inflate(R.layout.layout_counter, this, true);
        numEdit = (EditText) layout.findViewById(R.id.et_num);
        minusEdit = (EditText) layout.findViewById(R.id.et_minus);
        plusEdit = (EditText) layout.findViewById(R.id.et_plus);

        // The minus button draws its sign with the icon font loaded from assets.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(),
                "icon.ttf");
        minusEdit.setTypeface(typeFace);
        minusEdit.setText(MINUS_SIGN);

        numEdit.setFocusable(editable);
        numEdit.setCursorVisible(editable);
        numEdit.setClickable(editable);

        String numStr = numEdit.getText().toString();
        int num = 0;
        if (!TextUtils.isEmpty(numStr)) {
            num = Integer.parseInt(numStr);
        }
        // The count starts from the layout's text, or 0 when that is empty, which disables minus
        // and enables plus.
        updateButtons(num);
    }

    public void inflateLayout(Context ctx, int resid) {
        removeAllViews();
        // Layout inflater.
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Layout.
        View layout = inflater.inflate(resid, this, true);
        numEdit = (EditText) layout.findViewById(R.id.et_num);
        minusEdit = (EditText) layout.findViewById(R.id.et_minus);
        plusEdit = (EditText) layout.findViewById(R.id.et_plus);
        // Only the three views are looked up and listeners bound here; the typeface, minus sign,
        // editable flags and button states from initViews stay as the new layout defines them.
        bindListeners();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Touch-mode focus is turned on whatever the flag; focusable itself follows the flag.
        numEdit.setFocusableInTouchMode(true);
        numEdit.setFocusable(editable);
        numEdit.setCursorVisible(editable);
        numEdit.setClickable(editable);
    }

    public void setEnables(boolean enables) {
        minusEdit.setEnabled(enables);
        plusEdit.setEnabled(enables);
    }

    private void bindListeners() {
        numEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String numStr = s.toString();
                if (TextUtils.isEmpty(numStr)) {
                    return;
                }
                long num = Long.parseLong(numStr);
                // A value over max is replaced by max, and the cursor goes near where the typing
                // happened, clamped into the new text. Example: with max 99, typing 5 at the end
                // of 99 gives start 2, before 0 and count 1, so the cursor lands at position 1 of
                // 99.
                if (num > max) {// 大于最大值
                    num = max;
                    int postion = start - (count - before); //输入字符的位置
                    numEdit.setText(num + "");
                    updateButtons((int) num);
                    numEdit.setSelection(Math.max(0, Math.min(postion, numEdit.getText().length())));//设置光标的位置
                    return;
                }
                // A negative value such as -5 becomes 0.
                if (num < 0) {// 小于0
                    num = 0;
                    numEdit.setText(num + "");
                }
                numEdit.setSelection(numEdit.getText().toString().length());//光标到最后
                updateButtons((int) num);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        minusEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String numStr = numEdit.getText().toString();
                // An empty field counts as 1, so minus yields 1.
                int num = 1;
                if (!TextUtils.isEmpty(numStr)) {
                    num = Integer.parseInt(numStr);
                }
                num -= 1;
                // The floor is 1: 3 goes to 2, and 1 stays 1. The listener is told the result even
                // when it did not change.
                if (num <= 1) {
                    num = 1;
                }
                setNum(num);
                if (listener != null) {
                    listener.onNumChanged(num);
                }
            }
        });

        plusEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String numStr = numEdit.getText().toString();
                int num = 1;
                if (!TextUtils.isEmpty(numStr)) {
                    num = Integer.parseInt(numStr);
                }
                num += 1;

                // At max the step is undone, so the count stays at max and the listener hears max
                // again.
                if (num > max) {
                    num -= 1;
                }
                setNum(num);
                if (listener != null) {
                    listener.onNumChanged(num);
                }
            }
        });
    }


    /**
     * Minus is enabled only above 1 and plus only below max, matching the limits the click
     * handlers keep.
     */
    private void updateButtons(int num) {
        if (1 < num) {
            minusEdit.setEnabled(true);
        } else {
            minusEdit.setEnabled(false);
        }

        if (num < max) {
            plusEdit.setEnabled(true);
        } else {
            plusEdit.setEnabled(false);
        }
    }

    public void setMax(int num) {
        // Buttons are not refreshed here; they follow the new max at the next change of the count.
        this.max = num > 999 ? 999 : num;
    }

    public int getMax() {
        return this.max;
    }


    /**
     * Setting the text also runs the text watcher, which pulls a value over max back to max.
     */
    public void setNum(int originalNum) {
        numEdit.setText("" + originalNum);
        numEdit.setSelection(numEdit.getText().length());
        updateButtons(originalNum);
    }


    public int getNum() {
        int num = 0;
        String numStr = numEdit.getText().toString();
        if (!TextUtils.isEmpty(numStr)) {
            // Parsed as a decimal and truncated by intValue, so 3.7 would give 3; an empty field
            // gives 0.
            value = new BigDecimal(numStr);
            num = value.intValue();
        }
        return num;
    }

    public interface OnNumChangedListener {
        void onNumChanged(int num);
    }
}
