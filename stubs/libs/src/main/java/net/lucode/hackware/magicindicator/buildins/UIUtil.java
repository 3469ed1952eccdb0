// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Unit conversion. */
public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
