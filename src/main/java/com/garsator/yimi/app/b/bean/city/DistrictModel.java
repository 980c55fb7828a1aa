/*
 * Represents one district, the last level of the region picker, with its area id, parent id and
 * name. The picker shows it by its name.
 */
package com.garsator.yimi.app.b.bean.city;

import com.garsator.yimi.app.core.view.pickerview.model.IPickerViewData;

/**
 * District of the region picker.
 */
public class DistrictModel implements IPickerViewData {

    private String area_id;
    private String parent_id;
    private String name;

    public String getArea_id() {
        return area_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Same value as getName.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
