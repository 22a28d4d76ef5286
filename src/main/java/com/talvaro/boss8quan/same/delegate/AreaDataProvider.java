package com.talvaro.boss8quan.same.delegate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.MyApp;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ProvinceResBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Provinces and their cities for the bank-branch pickers, read once from res/raw/bank_area.json. */
public class AreaDataProvider {
    private static List<ProvinceResBean> provinces;

    public static List<ProvinceResBean> getProvinces() {
        if (provinces == null) {
            try (InputStreamReader in = new InputStreamReader(MyApp.getAppContext().getResources().openRawResource(R.raw.bank_area), StandardCharsets.UTF_8)) {
                provinces = new Gson().fromJson(in, new TypeToken<List<ProvinceResBean>>() {
                }.getType());
            } catch (IOException ignored) {
                // only close() throws this; the data has already been read
            }
        }
        return provinces;
    }

    /** The cities of the province with this code; empty when there is none. */
    public static List<ProvinceResBean.CityDataBean> getCities(String provinceCode) {
        for (ProvinceResBean p : getProvinces()) {
            if (p.province_code.equals(provinceCode)) return new ArrayList<>(p.city_data);
        }
        return new ArrayList<>();
    }
}
