// Stand-in for Android-PickerView: an option row that names the text the wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
