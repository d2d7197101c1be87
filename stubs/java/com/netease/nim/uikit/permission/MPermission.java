/*
 * Stand-in for NIM UIKit's MPermission (NIM UIKit not served; the IM cloud can't be had): asks the
 * system for the runtime permissions not yet granted and calls the activity's public method
 * annotated @OnMPermissionGranted / @OnMPermissionDenied / @OnMPermissionNeverAskAgain for the
 * request code.
 */
package com.netease.nim.uikit.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {
    private static final String TAG = "MPermission";

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Unlike NIM UIKit's MPermission, which reports granted at once below Android 6.0, this stub
     * has no version check and always goes through the API 23 Activity permission methods.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            dispatch(activity, OnMPermissionGranted.class, requestCode);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean denied = grantResults.length == 0; // an empty answer is a cancelled request
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                neverAskAgain |= !activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (!denied) {
            dispatch(activity, OnMPermissionGranted.class, requestCode);
        } else if (!(neverAskAgain && dispatch(activity, OnMPermissionNeverAskAgain.class, requestCode))) {
            dispatch(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        Log.i(TAG, (preRequest ? "before" : "after") + " permission request:");
        for (String p : permissions) {
            boolean granted = activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, p + (granted ? " granted" : " not granted"));
        }
    }

    /** Calls the activity's public method carrying annotation type for requestCode; false if none. */
    private static boolean dispatch(Activity activity, Class<? extends Annotation> type, int requestCode) {
        try {
            for (Method m : activity.getClass().getMethods()) {
                Annotation a = m.getAnnotation(type);
                if (a != null && (Integer) type.getMethod("value").invoke(a) == requestCode) {
                    m.invoke(activity);
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
