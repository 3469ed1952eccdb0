// Stand-in for the NetEase NIM UIKit module (StringUtil) written for this project.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    /** True for null, "" and strings of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
