// Stand-in for the Xiaomi MiPush SDK (MiPushClient) written for this project.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MiPush entry point. No Xiaomi server can be reached, so registration happens locally: a
 * registration id is made from the package name and a counter. Every command's result goes to
 * the app's PushMessageReceiver as a MiPushCommandMessage (register also to
 * onReceiveRegisterResult). Aliases are kept here. Messages and notification taps come only from
 * the standIn* test entries at the bottom. Broadcasts carry the app's package.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_UNREGISTER = "unregister";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    /** Result codes of the stand-in (0 is success). */
    public static final long ERROR_INVALID_ARGUMENT = 70000001L;
    public static final long ERROR_NOT_REGISTERED = 70000002L;

    /** The extra under which a tapped notification's MiPushMessage is put on the opened activity. */
    public static final String KEY_MESSAGE = "key_message";

    private static int registrationCounter = 0;
    private static Context appContext;
    private static String regId;
    private static final List<String> aliases = new ArrayList<>();
    private static boolean paused = false;

    public static void registerPush(Context context, String appId, String appKey) {
        long code;
        String id;
        synchronized (MiPushClient.class) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
                code = ERROR_INVALID_ARGUMENT;
                id = null;
            } else {
                if (regId == null) {
                    registrationCounter++;
                    regId = "mipush-" + appContext.getPackageName() + "-" + registrationCounter;
                }
                code = 0;
                id = regId;
            }
        }
        Logger.log("registerPush appId=" + appId + " -> " + code + " regId=" + id);
        sendCommand(COMMAND_REGISTER, id, code);
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static void unregisterPush(Context context) {
        synchronized (MiPushClient.class) {
            regId = null;
            aliases.clear();
        }
        sendCommand(COMMAND_UNREGISTER, null, 0);
    }

    public static void setAlias(Context context, String alias, String category) {
        long code;
        synchronized (MiPushClient.class) {
            if (regId == null) {
                code = ERROR_NOT_REGISTERED;
            } else if (alias == null || alias.isEmpty()) {
                code = ERROR_INVALID_ARGUMENT;
            } else {
                if (!aliases.contains(alias)) aliases.add(alias);
                code = 0;
            }
        }
        Logger.log("setAlias " + alias + " -> " + code);
        sendCommand(COMMAND_SET_ALIAS, alias, code);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        long code;
        synchronized (MiPushClient.class) {
            code = regId == null ? ERROR_NOT_REGISTERED : (aliases.remove(alias) ? 0 : ERROR_INVALID_ARGUMENT);
        }
        Logger.log("unsetAlias " + alias + " -> " + code);
        sendCommand(COMMAND_UNSET_ALIAS, alias, code);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    /** While paused, the standIn deliveries drop what they are given. */
    public static synchronized void pausePush(Context context, String category) {
        paused = true;
    }

    public static synchronized void resumePush(Context context, String category) {
        paused = false;
    }

    // ---------------------------------------------------------------------------------------
    // Stand-in test entries: what the Xiaomi server and the notification shade would do.
    // ---------------------------------------------------------------------------------------

    /**
     * Simulates a message arriving: a pass-through message (passThrough 1) goes to
     * onReceivePassThroughMessage, a notification to onNotificationMessageArrived. Returns false
     * when push is paused or not registered (nothing is sent then). Stand-in test entry.
     */
    public static boolean standInDeliverMessage(Context context, MiPushMessage message) {
        synchronized (MiPushClient.class) {
            if (paused || regId == null) return false;
        }
        Intent intent = new Intent(message.getPassThrough() == 1
                ? PushMessageReceiver.ACTION_RECEIVE_MESSAGE : PushMessageReceiver.ACTION_MESSAGE_ARRIVED);
        intent.putExtra("standin_kind", message.getPassThrough() == 1 ? "pass_through" : "arrived");
        intent.putExtra("standin_message", message);
        send(context, intent);
        return true;
    }

    /**
     * Simulates the user tapping a notification: onNotificationMessageClicked gets the message,
     * and when activityIntent is given (the notification's own intent, e.g. one for the app's
     * PushActionActivity) that activity is started with the message under KEY_MESSAGE, as MiPush
     * does for notifications that open an intent. Stand-in test entry.
     */
    public static void standInClickNotification(Context context, MiPushMessage message, Intent activityIntent) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.putExtra("standin_kind", "clicked");
        intent.putExtra("standin_message", message);
        send(context, intent);
        if (activityIntent != null) {
            Intent open = new Intent(activityIntent);
            open.putExtra(KEY_MESSAGE, (Serializable) message);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
    }

    /** Forgets registration, aliases and the paused flag. Stand-in test entry. */
    public static synchronized void standInReset() {
        appContext = null;
        regId = null;
        aliases.clear();
        paused = false;
    }

    // ---------------------------------------------------------------------------------------

    private static void sendCommand(String command, String argument, long code) {
        Context context;
        synchronized (MiPushClient.class) {
            context = appContext;
        }
        if (context == null) return;
        List<String> args = argument == null ? Collections.<String>emptyList() : Arrays.asList(argument);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.putExtra("standin_kind", "command");
        intent.putExtra("standin_command", new MiPushCommandMessage(command, args, code,
                code == 0 ? null : "stand-in error " + code, null));
        send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
