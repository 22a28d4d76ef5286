// Stand-in for Android-PickerView's WheelView: only its divider styles are used by callers (the
// pickers here draw their wheels with android.widget.NumberPicker).
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType { FILL, WRAP }
}
