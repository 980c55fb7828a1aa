/*
 * Represents one city in the region picker: its area id, parent id, name and district list. The
 * picker shows it by its name.
 */
package com.garsator.yimi.app.b.bean.city;

import com.garsator.yimi.app.core.view.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * City of the region picker, with its districts.
 */
public class CityModel implements IPickerViewData {

    private String area_id;
    private String parent_id;
    private String name;
    /**
     * Next picker level below the city; returned as stored.
     */
    private ArrayList<DistrictModel> districtList;

    public String getArea_id() {
        return area_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DistrictModel> getDistrictList() {
        return districtList;
    }

    /**
     * Returns name, the same value as getName.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
