/*
 * Android permission name strings kept as constants in a nested permission class, so code can use
 * a permission name without repeating its literal.
 */
package com.brirator;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "com.shanwen.baselib.permission.RECEIVE_MSG";

        public static final String JPUSH_MESSAGE = "com.calnotra.android.qysw10000268.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.calnotra.android.qysw10000268.permission.PROCESS_PUSH_MSG";
        public static final String MIPUSH_RECEIVE = "com.calnotra.android.qysw10000268.permission.MIPUSH_RECEIVE";
    }
}
