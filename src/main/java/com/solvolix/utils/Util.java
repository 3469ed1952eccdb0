/*
 * Turns a byte count into a short size string using 1024-based B, K, M and G units.
 */
package com.solvolix.utils;

import java.text.DecimalFormat;

public class Util {
    private static final double R_ = 6371393.0D;

    public static String formetFileSize(long fileSize) {
        // The "#.00" pattern always keeps two decimals and drops a leading zero, so 1536 bytes
        // gives 1.5 → "1.50K" and 0 gives ".00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if(fileSize < 1024L) {
            fileSizeString = df.format((double)fileSize) + "B";
        } else if(fileSize < 1048576L) {
            fileSizeString = df.format(fileSize / 1024.0D) + "K";
        } else if(fileSize < 1073741824L) {
            fileSizeString = df.format(fileSize / 1048576.0D) + "M";
        } else {
            fileSizeString = df.format(fileSize / 1.073741824E9D) + "G";
        }

        return fileSizeString;
    }
}
