/*
 * Mutable pair of a text and a check state. The text is fixed at construction, while the check
 * state can be flipped, for example each time a row is tapped.
 */
package com.garsator.yimi.app.b.bean;

/**
 * A text with a check state, e.g. one cancel reason.
 */
public class CheckBean {

    private boolean checked;
    private String text;

    public CheckBean(boolean checked, String text) {
        this.checked = checked;
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * No other CheckBean is touched, so keeping a single choice is up to the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getText() {
        return text;
    }
}
