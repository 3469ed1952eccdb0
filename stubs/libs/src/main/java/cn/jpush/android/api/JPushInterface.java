// Stand-in for the JPush Android SDK (JPushInterface) written for this project.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * JPush entry point. No JPush server can be reached, so registration happens locally: init hands
 * out a registration id made from the package name and a counter and announces it the way JPush
 * does (an ACTION_REGISTRATION_ID broadcast, and JPushMessageReceiver.onRegister/onConnected).
 * Alias and tag requests are kept here and answered through JPushMessageReceiver. Messages and
 * notification taps come only from the standIn* test entries at the bottom.
 *
 * All broadcasts are sent with the app's package set, so the receivers the app declares for these
 * actions in its manifest (or registers at run time) get them.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** Error code given for a null or empty alias. */
    public static final int ERROR_INVALID_ALIAS = 6001;
    /** Error code given for an alias or tag request made before init. */
    public static final int ERROR_NOT_INITED = 6013;

    private static final String TAG = "JPush";
    private static int registrationCounter = 0;
    private static int notificationCounter = 0;
    private static Context appContext;
    private static String registrationId;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static boolean stopped = false;
    private static boolean debug = false;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers (once per process) and announces the registration id and the connection. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (registrationId == null) {
            registrationCounter++;
            registrationId = "jpush-" + appContext.getPackageName() + "-" + registrationCounter;
        }
        log("init, registration id " + registrationId);
        Intent reg = new Intent(ACTION_REGISTRATION_ID);
        reg.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        send(reg);
        Intent conn = new Intent(ACTION_CONNECTION_CHANGE);
        conn.putExtra(EXTRA_CONNECTION_CHANGE, true);
        send(conn);
        sendToMessageReceiver("register", registrationId, null, null, 0, 0, true);
        sendToMessageReceiver("connected", null, null, null, 0, 0, true);
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    /** Keeps the alias; the result reaches JPushMessageReceiver.onAliasOperatorResult. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        int code;
        if (appContext == null) {
            code = ERROR_NOT_INITED;
        } else if (newAlias == null || newAlias.isEmpty()) {
            code = ERROR_INVALID_ALIAS;
        } else {
            alias = newAlias;
            code = 0;
        }
        log("setAlias " + newAlias + " -> " + code);
        sendToMessageReceiver("alias", null, newAlias, null, code, sequence, false);
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        int code = appContext == null ? ERROR_NOT_INITED : 0;
        String old = alias;
        if (code == 0) alias = null;
        log("deleteAlias " + old + " -> " + code);
        sendToMessageReceiver("alias", null, old, null, code, sequence, false);
    }

    /** Replaces the tags; the result reaches JPushMessageReceiver.onTagOperatorResult. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        int code = appContext == null ? ERROR_NOT_INITED : 0;
        if (code == 0) {
            tags.clear();
            if (newTags != null) tags.addAll(newTags);
        }
        sendToMessageReceiver("tags", null, null, new LinkedHashSet<>(tags), code, sequence, false);
    }

    /** While stopped, the standIn deliveries drop what they are given. */
    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    // ---------------------------------------------------------------------------------------
    // Stand-in test entries: what the JPush server and the notification shade would do.
    // ---------------------------------------------------------------------------------------

    /** The alias currently kept (null when none is set). Stand-in test entry. */
    public static synchronized String standInAlias() {
        return alias;
    }

    /** The tags currently kept. Stand-in test entry. */
    public static synchronized Set<String> standInTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /**
     * Simulates a notification arriving: sends ACTION_NOTIFICATION_RECEIVED with the title, the
     * alert text, the extras JSON (EXTRA_EXTRA, e.g. {"unReadCount":"5"}) and a new notification
     * id. Returns that id, or -1 when push is stopped (nothing is sent then). Stand-in test entry.
     */
    public static int standInDeliverNotification(Context context, String title, String alert, String extrasJson) {
        int id;
        synchronized (JPushInterface.class) {
            if (stopped) return -1;
            id = ++notificationCounter;
        }
        send(context, notificationIntent(ACTION_NOTIFICATION_RECEIVED, id, title, alert, extrasJson));
        return id;
    }

    /**
     * Simulates the user tapping a notification: sends ACTION_NOTIFICATION_OPENED with the given
     * extras JSON (e.g. {"type":"3"}). Stand-in test entry.
     */
    public static void standInOpenNotification(Context context, int notificationId, String title, String alert, String extrasJson) {
        send(context, notificationIntent(ACTION_NOTIFICATION_OPENED, notificationId, title, alert, extrasJson));
    }

    /**
     * Simulates a custom (pass-through) message: sends ACTION_MESSAGE_RECEIVED. Returns false when
     * push is stopped. Stand-in test entry.
     */
    public static boolean standInDeliverMessage(Context context, String title, String message, String extrasJson) {
        synchronized (JPushInterface.class) {
            if (stopped) return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        send(context, intent);
        return true;
    }

    /** Forgets registration, alias, tags and the stopped flag. Stand-in test entry. */
    public static synchronized void standInReset() {
        appContext = null;
        registrationId = null;
        alias = null;
        tags.clear();
        stopped = false;
    }

    // ---------------------------------------------------------------------------------------

    private static Intent notificationIntent(String action, int id, String title, String alert, String extrasJson) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        return intent;
    }

    private static void sendToMessageReceiver(String kind, String regId, String aliasValue, Set<String> tagSet,
                                              int code, int sequence, boolean connected) {
        Intent intent = new Intent(cn.jpush.android.service.JPushMessageReceiver.ACTION_RECEIVE);
        intent.putExtra("standin_kind", kind);
        intent.putExtra("standin_registration_id", regId);
        intent.putExtra("standin_alias", aliasValue);
        if (tagSet != null) intent.putStringArrayListExtra("standin_tags", new ArrayList<>(tagSet));
        intent.putExtra("standin_error_code", code);
        intent.putExtra("standin_sequence", sequence);
        intent.putExtra("standin_connected", connected);
        send(intent);
    }

    private static void send(Intent intent) {
        Context context;
        synchronized (JPushInterface.class) {
            context = appContext;
        }
        if (context != null) send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static void log(String message) {
        if (debug) Log.d(TAG, message);
    }
}
