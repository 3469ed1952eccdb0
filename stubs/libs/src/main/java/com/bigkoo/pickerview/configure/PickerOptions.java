// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview) written for this project.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings collected by TimePickerBuilder. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[6];
    public boolean cyclic = false;
    public boolean isCenterLabel = true;
    public boolean isDialog = false;
    public boolean cancelable = true;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
}
