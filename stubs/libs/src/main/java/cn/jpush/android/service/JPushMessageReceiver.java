// Stand-in for the JPush Android SDK (JPushMessageReceiver) written for this project.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the stand-in's ACTION_RECEIVE broadcasts (declare the subclass in the manifest with an
 * intent-filter for that action) and turns them into the callbacks below.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) return;
        String kind = intent.getStringExtra("standin_kind");
        if (kind == null) return;
        int code = intent.getIntExtra("standin_error_code", 0);
        int sequence = intent.getIntExtra("standin_sequence", 0);
        switch (kind) {
            case "register":
                onRegister(context, intent.getStringExtra("standin_registration_id"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("standin_connected", false));
                break;
            case "alias":
                onAliasOperatorResult(context,
                        new JPushMessage(intent.getStringExtra("standin_alias"), null, code, sequence));
                break;
            case "tags":
                ArrayList<String> tags = intent.getStringArrayListExtra("standin_tags");
                onTagOperatorResult(context, new JPushMessage(null,
                        tags == null ? null : new LinkedHashSet<>(tags), code, sequence));
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
