// Stand-in for the Xiaomi MiPush SDK (PushMessageReceiver) written for this project.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives MiPushClient's broadcasts (declare the subclass in the manifest with intent-filters for
 * ACTION_RECEIVE_MESSAGE and ACTION_MESSAGE_ARRIVED) and turns them into the callbacks below.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        // This stub reads the event kind and its message only from its own standin_ extras, so an
        // intent that lacks them is ignored here.
        String kind = intent.getStringExtra("standin_kind");
        if (kind == null) return;
        switch (kind) {
            case "command": {
                MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("standin_command");
                if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                    onReceiveRegisterResult(context, command);
                }
                onCommandResult(context, command);
                break;
            }
            case "pass_through":
                onReceivePassThroughMessage(context, (MiPushMessage) intent.getSerializableExtra("standin_message"));
                break;
            case "arrived":
                onNotificationMessageArrived(context, (MiPushMessage) intent.getSerializableExtra("standin_message"));
                break;
            case "clicked":
                onNotificationMessageClicked(context, (MiPushMessage) intent.getSerializableExtra("standin_message"));
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
