/*
 * Holds an area's name and id and hands the name to the picker as the text for that row.
 */
package com.talvaro.boss8quan.same.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class AreaDataBean implements IPickerViewData {
    public String area_name;
    public String id;

    @Override
    public String getPickerViewText() {
        return area_name;
    }

}
