/*
 * A request first checks which permissions are still missing and asks only for those. It registers
 * a one-off launcher under a fresh registry key, and the result callback unregisters it. The
 * callback then sorts each denied permission into the plain list, and also into the
 * no-longer-asked list when that applies. The listener gets exactly one of its two methods per
 * request.
 */
package com.fennovel.smartframe.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permission requests with one callback for the whole set.
 */
public class JMPermissions {

    /**
     * Gives each request its own registry key ("JMPermissions#0", "#1", …), so overlapping
     * requests never replace each other's callback.
     */
    private static final AtomicInteger sNextKey = new AtomicInteger();

    public interface OnRequestPermissionsListener {

        void onAllPermissionsGranted();

        /**
         * @param deniedPermissions                 every permission not granted
         * @param deniedWithoutAskAgainPermissions those of them the system will no longer ask for
         */
        void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> deniedWithoutAskAgainPermissions);
    }

    /**
     * Asks for the permissions not granted yet; calls back at once when all are granted already.
     */
    public static void requestPermissions(ComponentActivity activity, String[] permissions, OnRequestPermissionsListener listener) {
        // Permissions already held are dropped here, so they are neither requested nor ever
        // reported as denied.
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty or fully granted array ends here, synchronously, with no system dialog.
        if (missing.isEmpty()) {
            listener.onAllPermissionsGranted();
            return;
        }
        // The result lambda is created before register returns the launcher, so it reaches the
        // launcher through this holder, which is filled in the very next step.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // register() on the registry, unlike registerForActivityResult, has no lifecycle tie, so
        // it can be called at any time but must be unregistered by hand.
        launcher.set(activity.getActivityResultRegistry().register(
                "JMPermissions#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregistering first frees the key and callback, because each registration
                    // serves exactly one launch.
                    launcher.get().unregister();
                    onResult(activity, missing, result, listener);
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private static void onResult(ComponentActivity activity, ArrayList<String> requested, Map<String, Boolean> result,
                                 OnRequestPermissionsListener listener) {
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> deniedForever = new ArrayList<>();
        for (String permission : requested) {
            // Comparing with Boolean.TRUE counts a permission missing from the map, such as one in
            // an empty result from a cancelled request, as denied.
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
                // When a permission is denied and no rationale is due, the system will no longer
                // show its dialog, so the permission lands in both lists.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onAllPermissionsGranted();
        } else {
            listener.onPermissionsDenied(denied, deniedForever);
        }
    }
}
