/*
 * Row model for a multi-type list. Each instance carries a title, flow and not-pass key/value
 * text, display flags, and the layout type that getItemType hands back to the adapter.
 */
package com.veldatia.data.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PartyApplyingBean implements MultiItemEntity {

    public static final String black = "#000000";
    public static final String green = "#00db95";
    public static final String gray = "#999999";
    public static final String grayish = "#666666";
    public static final String red = "#e5383a";
    public static final String orange = "#faab00";

    public String title;
    public String flowValue;
    public String flowKey;
    public String notPassKey;
    public String notPassValue;
    public int type;
    /**
     * Starts as the gray constant until a caller assigns one of the other color constants.
     */
    public String titleColor = gray;
    public boolean hasShowRed = false;
    public int hasShowPass = 0;//异常显示标记


    @Override
    public int getItemType() {
        return type;
    }
}
