/*
 * Flattens the province, city and district tree from an area response into one list of
 * ProvinceModel rows, hands that list to NewBActivity's provinceLoader, then calls findViews.
 * Cities and districts are copied into new ProvinceModel objects that carry their own id, parent
 * id and name, so the parent ids alone keep the hierarchy.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.city.AreaBean;
import com.garsator.yimi.app.b.bean.city.CityModel;
import com.garsator.yimi.app.b.bean.city.DistrictModel;
import com.garsator.yimi.app.b.bean.city.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

class AreaListCallback extends ResultCallback<AreaBean> {
  private final NewBActivity activity;

  AreaListCallback(
    NewBActivity activity, 
    Context context
  ) {
    super(context);
    this.activity = activity;
  }

  /**
   * Errors are ignored: provinceLoader is not touched and findViews is not called.
   */
  @Override
  public void onError(
    boolean flag, 
    int code, 
    String message
  ) {
  }

  @Override
  public void onSuccess(
    boolean flag, 
    AreaBean areaBean
  ) {
    List<ProvinceModel> proviceList = areaBean.getProviceList();
    // Rows go in depth-first order. For example, one province with two cities of three districts
    // each gives 1 + 2 + 6 = 9 rows: the province, then each city followed by its districts.
    List<ProvinceModel> areaList = new ArrayList<>();
    for (ProvinceModel provinceModel: proviceList) {
      // Provinces get parent id "0" to mark top-level rows, while cities and districts keep the
      // parent ids from the response.
      provinceModel.setParent_id("0");
      areaList.add(provinceModel);
      ArrayList<CityModel> cityModels = provinceModel.getCityList();
      for (CityModel cityModel: cityModels) {
        areaList.add(new ProvinceModel(cityModel.getArea_id(), cityModel.getParent_id(), cityModel.getName(), null));
        List<DistrictModel> districtModels = cityModel.getDistrictList();
        for (DistrictModel districtModel: districtModels) {
          areaList.add(new ProvinceModel(districtModel.getArea_id(), districtModel.getParent_id(), districtModel.getName(), null));
        }
      }
    }
    // clear runs before saveAll, and findViews runs only after both.
    activity.provinceLoader.clear();
    activity.provinceLoader.saveAll(areaList);

    activity.findViews();
  }
}
