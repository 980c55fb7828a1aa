/*
 * Lets any model fill a picker, which shows only its display text.
 */
package com.garsator.yimi.app.core.view.pickerview.model;

/**
 * An item a picker can show; the picker displays its text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
