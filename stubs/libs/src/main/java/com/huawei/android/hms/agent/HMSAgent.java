// Stand-in for Huawei HMSAgent written for this project.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.net.URISyntaxException;
import java.nio.charset.Charset;

/**
 * HMSAgent entry point. No Huawei server can be reached, so tokens are made locally from the
 * package name and a counter and handed to the app's PushReceiver.onToken, as HMS does.
 * Handlers are called on the main looper. Messages and notification taps come only from the
 * Push.standIn* test entries.
 */
public final class HMSAgent {
    /** Result codes of the stand-in (0 is success). */
    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_INITED = -1000;
    public static final int ERROR_NO_TOKEN = -1001;

    private static Application application;
    private static int tokenCounter = 0;
    private static String token;

    private HMSAgent() {
    }

    public static synchronized boolean init(Application app) {
        application = app;
        return app != null;
    }

    /** Connects (the activity may be null); the result reaches handler and PushReceiver.onPushState. */
    public static void connect(Activity activity, final ConnectHandler handler) {
        final Application app;
        synchronized (HMSAgent.class) {
            app = application;
        }
        final int code = app == null ? ERROR_NOT_INITED : SUCCESS;
        if (app != null) {
            Intent intent = new Intent(PushReceiver.ACTION_PUSH_STATE);
            intent.putExtra("standin_state", true);
            send(app, intent);
        }
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onConnect(code);
                }
            });
        }
    }

    public static final class Push {
        private Push() {
        }

        /** Hands out this process's token (made once) through PushReceiver.onToken. */
        public static void getToken(final GetTokenHandler handler) {
            final Application app;
            final String newToken;
            synchronized (HMSAgent.class) {
                app = application;
                if (app != null && token == null) {
                    tokenCounter++;
                    token = "hms-" + app.getPackageName() + "-" + tokenCounter;
                }
                newToken = token;
            }
            if (app != null) {
                Intent intent = new Intent(PushReceiver.ACTION_TOKEN);
                intent.putExtra("standin_token", newToken);
                send(app, intent);
            }
            post(handler, app == null ? ERROR_NOT_INITED : SUCCESS);
        }

        public static void deleteToken(String oldToken, final DeleteTokenHandler handler) {
            final int code;
            synchronized (HMSAgent.class) {
                if (token != null && token.equals(oldToken)) {
                    token = null;
                    code = SUCCESS;
                } else {
                    code = ERROR_NO_TOKEN;
                }
            }
            if (handler != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResult(code);
                    }
                });
            }
        }

        // -----------------------------------------------------------------------------------
        // Stand-in test entries: what the Huawei server and the notification shade would do.
        // -----------------------------------------------------------------------------------

        /** The token currently handed out, or null. Stand-in test entry. */
        public static String standInToken() {
            synchronized (HMSAgent.class) {
                return token;
            }
        }

        /**
         * Simulates a pass-through message: PushReceiver.onPushMsg gets the UTF-8 bytes of
         * message and the extras. Returns false (nothing sent) when no token is held. Stand-in
         * test entry.
         */
        public static boolean standInDeliverMessage(Context context, String message, Bundle extras) {
            synchronized (HMSAgent.class) {
                if (token == null) return false;
            }
            Intent intent = new Intent(PushReceiver.ACTION_PUSH_MESSAGE);
            intent.putExtra("standin_message", message == null ? new byte[0] : message.getBytes(Charset.forName("UTF-8")));
            intent.putExtra("standin_extras", extras == null ? new Bundle() : extras);
            send(context, intent);
            return true;
        }

        /**
         * Simulates the user tapping a notification whose custom action is intentUri (an intent in
         * Intent.toUri(Intent.URI_INTENT_SCHEME) form, as HMS pushes carry it, e.g. the
         * "pioneer://push/notify" view intent with int extra "type" that HuaWeiPushImpl logs):
         * the intent is parsed, limited to the app's package and started. Stand-in test entry.
         */
        public static void standInClickNotification(Context context, String intentUri) throws URISyntaxException {
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /** Forgets the application and the token. Stand-in test entry. */
        public static void standInReset() {
            synchronized (HMSAgent.class) {
                application = null;
                token = null;
            }
        }

        private static void post(final GetTokenHandler handler, final int code) {
            if (handler == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(code);
                }
            });
        }
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
