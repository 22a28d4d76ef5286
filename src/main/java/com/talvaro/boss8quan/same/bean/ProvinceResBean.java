/*
 * Models a province with its list of cities so both can serve as wheel items. Through the
 * WheelItem methods, each type reports its code as the id and its name as the default title.
 */
package com.talvaro.boss8quan.same.bean;

import com.talvaro.boss8quan.same.widget.wheelview.WheelItem;

import java.util.List;

/**
 * 省数据
 */
public class ProvinceResBean implements WheelItem {

    public String province_code;
    public String province_name;
    /**
     * Cities are held inside their province, so a province's city list is reached only through
     * that province object. It is null if the field is never filled.
     */
    public List<CityDataBean> city_data;

    @Override
    public String getId() {
        return province_code;
    }

    @Override
    public CharSequence getDefaultTitle() {
        return province_name;
    }

    public static class CityDataBean implements WheelItem {

        public String city_code;
        public String city_name;
        @Override
        public String getId() {
            return city_code;
        }

        @Override
        public CharSequence getDefaultTitle() {
            return city_name;
        }
    }
}
