/*
 * Blocks any typed or pasted text that contains a surrogate half or an other-symbol character by
 * dropping the whole insertion.
 */
package com.garsator.yimi.app.b.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Description：禁止输入表情
 */
public class DisableEmojiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                // One match discards the entire source range, not just that character; returning
                // null below keeps the input as typed.
                return "";
            }
        }
        return null;
    }
}
