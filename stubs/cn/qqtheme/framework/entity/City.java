// Stand-in for AndroidPicker (cn.qqtheme.framework): a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

public class City extends Area {
    private ArrayList<County> counties = new ArrayList<>();

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public ArrayList<County> getCounties() {
        return counties;
    }
}
