// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions. Permission-group names such as "android.permission-group.STORAGE" expand
 * to their permissions. request() asks through a headless fragment added to the top activity, so
 * no activity has to be declared; already granted permissions are reported at once.
 */
public final class PermissionUtils {
    private final List<String> mPermissions;
    private FullCallback mCallback;

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Unlike the library, which keeps only the permissions declared in the app's manifest, this
     * stub asks for every name it is given.
     */
    private PermissionUtils(String... permissions) {
        mPermissions = expand(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String p : expand(permissions)) {
            if (!isGranted(p)) return false;
        }
        return true;
    }

    private static boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || Utils.getApp().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> expand(String... permissions) {
        Set<String> out = new LinkedHashSet<>();
        if (permissions != null) {
            for (String p : permissions) {
                out.addAll(Arrays.asList(group(p)));
            }
        }
        return new ArrayList<>(out);
    }

    /**
     * The library's groups hold more than these: CONTACTS also has GET_ACCOUNTS, PHONE also has
     * call-log, voicemail and SIP permissions, and CALENDAR, SENSORS and SMS expand there too.
     * Here those fall to default and stay as one name.
     */
    private static String[] group(String p) {
        switch (p) {
            case "android.permission-group.STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "android.permission-group.CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "android.permission-group.PHONE":
                return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            case "android.permission-group.LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "android.permission-group.MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "android.permission-group.CONTACTS":
                return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
            default:
                return new String[]{p};
        }
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        final List<String> granted = new ArrayList<>();
        final List<String> toAsk = new ArrayList<>();
        for (String p : mPermissions) {
            if (isGranted(p)) granted.add(p); else toAsk.add(p);
        }
        if (toAsk.isEmpty()) {
            if (mCallback != null) mCallback.onGranted(granted);
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        // With no live activity, every permission still to ask is reported denied. The library
        // instead asks through its own transparent activity started from the application, so it
        // does not need a top activity.
        if (top == null) {
            if (mCallback != null) mCallback.onDenied(new ArrayList<String>(), toAsk);
            return;
        }
        RequestFragment f = new RequestFragment();
        f.owner = this;
        f.granted = granted;
        f.toAsk = toAsk;
        FragmentManager fm = top.getFragmentManager();
        fm.beginTransaction().add(f, "PermissionUtils").commitAllowingStateLoss();
    }

    /** Asks for the permissions once attached, reports the result and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;
        List<String> granted;
        List<String> toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk.toArray(new String[0]), 0x1F);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        deniedForever.add(permissions[i]);
                    }
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            FullCallback cb = owner.mCallback;
            if (cb == null) return;
            if (denied.isEmpty()) cb.onGranted(granted); else cb.onDenied(deniedForever, denied);
        }
    }
}
