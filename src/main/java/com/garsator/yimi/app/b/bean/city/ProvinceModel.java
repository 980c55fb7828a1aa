/*
 * Represents one province, the first level of the region picker. It is built through its
 * constructor with its id, parent id, name and city list, and the picker shows it by its name.
 */
package com.garsator.yimi.app.b.bean.city;

import com.garsator.yimi.app.core.view.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * Province of the region picker, with its cities.
 */
public class ProvinceModel implements IPickerViewData {

    private String area_id;
    private String parent_id;
    private String name;
    private ArrayList<CityModel> cityList;

    /**
     * Stores the given list itself, so later changes to that list show through getCityList.
     */
    public ProvinceModel(String area_id, String parent_id, String name, ArrayList<CityModel> cityList) {
        this.area_id = area_id;
        this.parent_id = parent_id;
        this.name = name;
        this.cityList = cityList;
    }

    public String getArea_id() {
        return area_id;
    }

    /**
     * parent_id can be changed but has no getter.
     */
    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
