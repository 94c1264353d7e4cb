// Stand-in for AndroidPicker (cn.qqtheme.framework): province, city and county wheels over the given
// address data; confirm reports the three (county null when hidden or the city has none).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelDialog {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final ArrayList<Province> provinces;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private boolean hideCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
        provinceWheel = addWheel();
        cityWheel = addWheel();
        countyWheel = addWheel();
        setValues(provinceWheel, names(provinces), 0);
        fillCities(0, 0);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(0);
            }
        });
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    private Province province() {
        return provinces.get(provinceWheel.getValue());
    }

    private City city() {
        List<City> cities = province().getCities();
        return cities.isEmpty() ? null : cities.get(cityWheel.getValue());
    }

    private void fillCities(int cityIndex, int countyIndex) {
        setValues(cityWheel, names(province().getCities()), cityIndex);
        fillCounties(countyIndex);
    }

    private void fillCounties(int countyIndex) {
        City city = city();
        setValues(countyWheel, names(city == null ? new ArrayList<County>() : city.getCounties()), countyIndex);
    }

    /** Selects the areas of these names, where they are in the data. */
    public void setSelectedItem(String provinceName, String cityName, String countyName) {
        int p = Math.max(0, indexOf(provinces, provinceName));
        provinceWheel.setValue(p);
        int c = Math.max(0, indexOf(province().getCities(), cityName));
        City city = province().getCities().isEmpty() ? null : province().getCities().get(c);
        fillCities(c, city == null ? 0 : Math.max(0, indexOf(city.getCounties(), countyName)));
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        String[] names = names(areas);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The province wheel always shows, since the city list depends on it. */
    public void setHideProvince(boolean hide) {
    }

    public void setHideCounty(boolean hide) {
        hideCounty = hide;
        countyWheel.setVisibility(hide ? NumberPicker.GONE : NumberPicker.VISIBLE);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        City city = city();
        County county = null;
        if (!hideCounty && city != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(countyWheel.getValue());
        }
        if (listener != null) {
            listener.onAddressPicked(province(), city, county);
        }
    }
}
