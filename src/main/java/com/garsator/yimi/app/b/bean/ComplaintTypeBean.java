/*
 * Holds one complaint-type entry (id, code and display name) that a picker view can list directly
 * through IPickerViewData.
 */
package com.garsator.yimi.app.b.bean;

import com.garsator.yimi.app.core.view.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class ComplaintTypeBean implements IPickerViewData, Serializable {

    private String id;
    private String dic_code;
    private String dic_name;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDic_code(String dic_code) {
        this.dic_code = dic_code;
    }

    public String getDic_code() {
        return dic_code;
    }

    public void setDic_name(String dic_name) {
        this.dic_name = dic_name;
    }

    public String getDic_name() {
        return dic_name;
    }

    /**
     * The picker text comes only from dic_name, so an entry whose name is null returns null here;
     * id and dic_code play no part in what is shown.
     */
    @Override
    public String getPickerViewText() {
        return dic_name;
    }
}
