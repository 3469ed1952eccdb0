// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview) written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** date: the confirmed time; v: the view passed to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
