// Stand-in for Android-PickerView (com.bigkoo.pickerview): told of each date turned to in a TimePickerView.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
