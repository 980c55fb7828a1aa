/*
 * Rewraps a TextView's text by inserting explicit line breaks wherever a line, measured with the
 * view's own paint, would overflow the content width. Wrapping happens inside onMeasure. It runs
 * only when both measure specs are exact, the view already has a nonzero size, and the flag set by
 * setAutoSplitEnabled is true. wrapText builds the new string character by character, and
 * onMeasure puts it back into the view before normal measuring.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSplitTextView extends TextView {
    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // getWidth and getHeight come from the previous layout pass, so the first measure never
        // wraps, and wrapText works against that earlier width.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY
                && getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
            String newText = wrapText(this);
            // An empty result, such as the one empty text produces, leaves the text untouched.
            if (!TextUtils.isEmpty(newText)) {
                setText(newText);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String wrapText(final TextView textView) {
        final String text = textView.getText().toString();
        final Paint paint = textView.getPaint();
        final float textViewWidth = textView.getWidth()
                - textView.getPaddingLeft() - textView.getPaddingRight();

        // Carriage returns are dropped so only \n separates source lines. Each line is copied
        // whole if it fits or split otherwise, and a \n is appended after every line.
        String replacedText = text.replaceAll("\r", "");
        String[] texts = replacedText.split("\n");
        StringBuilder sbBuilder = new StringBuilder();
        for (String textLine: texts) {
            float width = paint.measureText(textLine);
            if (width <= textViewWidth) {
                sbBuilder.append(textLine);
            } else {
                char[] textLineChars = textLine.toCharArray();
                float contextWidth = 0;
                int len = 0;
                while (true) {
                    if (len == textLine.length()) {
                        break;
                    }
                    char textChars = textLineChars[len];
                    // Widths are summed per character, each measured alone. Example: with a
                    // content width of 100 and 30-wide characters, the sums are 30, 60 and 90; the
                    // fourth character reaches 120, so a break goes in.
                    contextWidth += paint.measureText(String.valueOf(textChars));
                    // A character that starts a line is always kept, even when it is wider than
                    // the content width, so every step makes progress.
                    if (contextWidth <= textViewWidth || sbBuilder.length() == 0
                            || sbBuilder.charAt(sbBuilder.length() - 1) == '\n') {
                        sbBuilder.append(textChars);
                    } else {
                        sbBuilder.append("\n");
                        // Stepping back retries the same character after the break, now first on
                        // the new line with the running width reset to zero.
                        len--;
                        contextWidth = 0;
                    }
                    len++;
                }
            }
            sbBuilder.append("\n");
        }
        // Remove the last "\n" we have appended at the end
        if (!text.endsWith("\n")) {
            // A trailing break is kept only when the source text ended with one. Empty text gives
            // a single \n here, which is removed, so the result is empty.
            sbBuilder.deleteCharAt(sbBuilder.length() - 1);
        }

        return sbBuilder.toString();
    }
}
