// Stands in for AndroidPicker's AddressPicker (cn.qqtheme.framework, not served): linked province
// and city wheels (the city wheel follows the province); submit reports both.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private boolean hideProvince;
    private float provinceWeight = 1;
    private float cityWeight = 1;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Selects the province and city of these names; a name not found leaves its wheel at the top. */
    public void setSelectedItem(String province, String city) {
        provinceIndex = 0;
        cityIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getAreaName().equals(province)) {
                provinceIndex = i;
                break;
            }
        }
        List<City> cities = citiesOf(provinceIndex);
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getAreaName().equals(city)) {
                cityIndex = i;
                break;
            }
        }
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setColumnWeight(float provinceWeight, float cityWeight) {
        this.provinceWeight = provinceWeight;
        this.cityWeight = cityWeight;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    private List<City> citiesOf(int index) {
        return provinces.isEmpty() ? new ArrayList<>() : provinces.get(index).getCities();
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        // Only province and city wheels are built here; AndroidPicker's AddressPicker also shows a
        // third wheel for counties unless told to hide it.
        WheelView provinceView = createWheelView();
        final WheelView cityView = createWheelView();
        provinceView.setItems(provinces, provinceIndex);
        cityView.setItems(citiesOf(provinceIndex), cityIndex);
        provinceView.setOnItemSelectListener(index -> {
            provinceIndex = index;
            cityIndex = 0;
            cityView.setItems(citiesOf(index), 0);
        });
        cityView.setOnItemSelectListener(index -> cityIndex = index);
        if (!hideProvince) {
            layout.addView(provinceView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, provinceWeight));
        }
        layout.addView(cityView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, cityWeight));
        return layout;
    }

    @Override
    protected void onSubmit() {
        List<City> cities = citiesOf(provinceIndex);
        if (onAddressPickListener != null && !provinces.isEmpty()) {
            onAddressPickListener.onAddressPicked(provinces.get(provinceIndex), cities.isEmpty() ? null : cities.get(cityIndex));
        }
    }

    public interface OnAddressPickListener {
        /**
         * This stub reports no County; AndroidPicker's OnAddressPickListener is called with the
         * province, the city and the county.
         */
        void onAddressPicked(Province province, City city);
    }
}
