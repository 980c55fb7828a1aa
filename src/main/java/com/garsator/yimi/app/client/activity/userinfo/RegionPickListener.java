/*
 * Applies a three-level picker selection to NewBActivity. The label shown in regionTv is the
 * province, city and district texts joined with no separator, and their three area ids go into the
 * activity's province, city and region fields.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import com.garsator.yimi.app.b.view.pickerview.CityPickerView;

class RegionPickListener implements CityPickerView.OnOptionsSelectListener {
  private final NewBActivity activity;

  RegionPickListener(
    NewBActivity activity
  ) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(
    int provinceIndex, 
    int cityIndex, 
    int districtIndex
  ) {
    // 返回的分别是三个级别的选中位置
    String tx = activity.provinceList.get(provinceIndex).getPickerViewText()
      + activity.cityList.get(provinceIndex).get(cityIndex).getPickerViewText()
      + activity.districtList.get(provinceIndex).get(cityIndex).get(districtIndex).getPickerViewText();
    // cityList is nested by province index and districtList by province and then city index, so
    // each index must be in range for the lists the picker was built from.
    activity.province = activity.provinceList.get(provinceIndex).getArea_id();
    activity.city = activity.cityList.get(provinceIndex).get(cityIndex).getArea_id();
    activity.region = activity.districtList.get(provinceIndex).get(cityIndex).get(districtIndex).getArea_id();
    activity.regionTv.setText(tx);
  }
}
