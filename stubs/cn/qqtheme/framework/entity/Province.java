// Stand-in for AndroidPicker (cn.qqtheme.framework): a province and its cities.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

public class Province extends Area {
    private ArrayList<City> cities = new ArrayList<>();

    public Province(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
