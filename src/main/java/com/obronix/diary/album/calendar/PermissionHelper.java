/*
 * If every permission is already held, calls back at once. Otherwise it registers a one-off
 * multi-permission request on the activity's result registry, launches it, and calls back only
 * when every permission comes back granted.
 */
package com.obronix.diary.album.calendar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ext.permission.core.PermissionUtils;

/**
 * Asks for runtime permissions and calls back once all of them are granted.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    @SuppressWarnings("unchecked")
    public static void requestPermission(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        if (PermissionUtils.isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // A one-element array lets the result lambda refer to the launcher that is still being
        // assigned, so the launcher can unregister itself after its single result.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // If any permission is denied, the callback is simply not called, and the
                    // caller gets no other signal.
                    if (!result.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(permissions);
    }
}
