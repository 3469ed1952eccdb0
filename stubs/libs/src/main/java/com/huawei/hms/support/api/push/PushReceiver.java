// Stand-in for Huawei Push (PushReceiver) written for this project.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives HMSAgent's broadcasts (declare the subclass in the manifest with intent-filters for
 * the three ACTION_* below) and turns them into the callbacks below.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            case ACTION_TOKEN:
                onToken(context, intent.getStringExtra("standin_token"));
                break;
            case ACTION_PUSH_MESSAGE:
                Bundle extras = intent.getBundleExtra("standin_extras");
                onPushMsg(context, intent.getByteArrayExtra("standin_message"), extras == null ? new Bundle() : extras);
                break;
            case ACTION_PUSH_STATE:
                onPushState(context, intent.getBooleanExtra("standin_state", false));
                break;
            default:
                break;
        }
    }

    public void onToken(Context context, String token) {
    }

    /** A pass-through message; returns whether it was handled. */
    public boolean onPushMsg(Context context, byte[] message, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
