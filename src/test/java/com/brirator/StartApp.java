package com.brirator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the app's start in its host (see README). Starts the Application and its launcher
 * activity against the server that app.server names, follows the screens the app opens itself,
 * prints the screen reached and its texts, and saves a PNG of it (app.png, default target/screen.png).
 * With app.account and app.password set, a login screen reached on the way is filled in and sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = follow(start(launch));
        String account = System.getProperty("app.account");
        if (account != null && activity.getClass().getSimpleName().equals("LoginActivity")) {
            ((EditText) view(activity, "mLoginPageAccountEt")).setText(account);
            ((EditText) view(activity, "mLoginPagePasswordEt")).setText(System.getProperty("app.password", ""));
            view(activity, "mLoginrPageEnterBtn").performClick();
            activity = follow(activity);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN: " + activity.getClass().getName());
        for (String text : AppTestBase.texts(root)) {
            System.out.println("TEXT: " + text);
        }
        File png = new File(System.getProperty("app.png", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    private static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Follows the screens that the app starts by itself, from this one. */
    private static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 10; hop++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the requests that the screen made answer (results arrive on the main looper). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
