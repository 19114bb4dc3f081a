// Stands in for Android-PickerView's OnTimeSelectChangeListener (com.contrarywind, not served).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
