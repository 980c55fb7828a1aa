/*
 * setPicker stores the three nested lists, fills the province wheel and then calls fillCities.
 * With linkage on, onValueChange refills the wheels to the right of the one that turned. The OK
 * button maps the three wheel indices back to models for OnCityItemClickListener, and cancel calls
 * onCancel; both dismiss first. Without linkage, the city and district wheels always show
 * cities[0] and districts[0][0]. setPicker must run before the dialog is used, because the other
 * methods index these lists.
 */
package com.garsator.yimi.app.b.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.garsator.yimi.app.b.bean.city.CityModel;
import com.garsator.yimi.app.b.bean.city.DistrictModel;
import com.garsator.yimi.app.b.bean.city.ProvinceModel;
import com.garsator.yimi.app.core.view.pickerview.model.IPickerViewData;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.BottomDrawerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with three wheels: province, city and district. cities[i] are the cities of
 * provinces[i] and districts[i][j] the districts of cities[i][j]; with linkage, turning a wheel
 * refills the wheels to its right.
 */
public class CityPickerView extends BottomDrawerDialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker districtWheel;
    private ArrayList<ProvinceModel> provinces;
    private ArrayList<ArrayList<CityModel>> cities;
    private ArrayList<ArrayList<ArrayList<DistrictModel>>> districts;
    private boolean linkage;
    private boolean cyclic;
    private OnCityItemClickListener listener;

    /**
     * The district wheel gets no change listener because no wheel depends on it.
     */
    public CityPickerView(Context context) {
        super(context);
        View root = View.inflate(context, R.layout.view_city_picker, null);
        setContentView(root);
        provinceWheel = (NumberPicker) root.findViewById(R.id.city_province);
        cityWheel = (NumberPicker) root.findViewById(R.id.city_city);
        districtWheel = (NumberPicker) root.findViewById(R.id.city_district);
        provinceWheel.setOnValueChangedListener(this);
        cityWheel.setOnValueChangedListener(this);
        root.findViewById(R.id.city_cancel).setOnClickListener(this);
        root.findViewById(R.id.city_ok).setOnClickListener(this);
    }

    public void setPicker(ArrayList<ProvinceModel> provinces, ArrayList<ArrayList<CityModel>> cities,
                          ArrayList<ArrayList<ArrayList<DistrictModel>>> districts, boolean linkage) {
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
        this.linkage = linkage;
        fill(provinceWheel, provinces);
        fillCities();
    }

    /**
     * The flag is kept as well as applied, because fill sets the wrap again after every refill.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        provinceWheel.setWrapSelectorWheel(cyclic);
        cityWheel.setWrapSelectorWheel(cyclic);
        districtWheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (!linkage) {
            return;
        }
        if (picker == provinceWheel) {
            fillCities();
        } else {
            // Any wheel other than the province wheel is the city wheel, so newVal indexes the
            // cities of the current province.
            fill(districtWheel, districts.get(provinceWheel.getValue()).get(newVal));
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener check, so it closes even with no listener.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.city_cancel) {
            listener.onCancel();
            return;
        }
        int p = provinceWheel.getValue();
        // With linkage, province 2, city 1 and district 3 give provinces[2], cities[2][1] and
        // districts[2][1][3]. Without linkage, the city and district lists come from index 0.
        int c = linkage ? p : 0;
        int d = linkage ? cityWheel.getValue() : 0;
        List<CityModel> cityList = cities.get(c);
        List<DistrictModel> districtList = itemAt(districts.get(c), d);
        // The city and district can be null when their wheel shows only the blank placeholder row.
        listener.onSelected(provinces.get(p), itemAt(cityList, cityWheel.getValue()), itemAt(districtList, districtWheel.getValue()));
    }

    /**
     * Returns null for a null list or an index past the end, such as the placeholder row of an
     * empty wheel.
     */
    private static <T> T itemAt(List<T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /**
     * Order matters: filling the city wheel resets it to 0 before the district lookup reads its
     * value.
     */
    private void fillCities() {
        int p = linkage ? provinceWheel.getValue() : 0;
        fill(cityWheel, cities.get(p));
        fill(districtWheel, itemAt(districts.get(p), linkage ? cityWheel.getValue() : 0));
    }

    /**
     * A null or empty list gives a single blank row, so every wheel has at least one value. For
     * example, 0 items give [""] with max 0, and 5 items give max 4. The wheel always restarts at
     * 0.
     */
    private void fill(NumberPicker wheel, List<? extends IPickerViewData> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = items.get(i).getPickerViewText();
        }
        // The displayed values are cleared before the range changes, so the old labels are never
        // paired with the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(cyclic);
    }

    /**
     * Kept for the index-based listener; the picker reports through OnCityItemClickListener.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int provinceIndex, int cityIndex, int districtIndex);
    }

    public interface OnCityItemClickListener {
        void onSelected(ProvinceModel province, CityModel city, DistrictModel district);

        void onCancel();
    }
}
