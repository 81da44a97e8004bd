/*
 * Static helpers that start activities from the top activity of the stack kept by the utils
 * library, falling back to the application when no activity is on top. Stack queries and finishes
 * are passed straight to that library.
 */
package com.fennovel.smartframe.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Starts activities from the top activity (or the app) and manages the activity stack.
 */
public class JMActivityUtils {

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(getTopActivityOrApp(), clz));
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        startActivity(new Intent(getTopActivityOrApp(), clz).putExtras(extras));
    }

    public static void startActivity(Intent intent) {
        Context context = getTopActivityOrApp();
        if (!(context instanceof Activity)) {
            // A non-activity context can only start an activity into a new task; from an activity,
            // the new screen joins that activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Class<? extends Activity> clz, ActivityResultLauncher<Intent> launcher) {
        // The result arrives at the launcher's callback; the intent's context is used only to name
        // the component.
        launcher.launch(new Intent(getTopActivityOrApp(), clz));
    }

    public static void finishOtherActivities(Class<? extends Activity> clz) {
        ActivityUtils.finishOtherActivities(clz);
    }

    public static void finishAllActivities() {
        ActivityUtils.finishAllActivities();
    }

    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        return ActivityUtils.finishToActivity(clz, isIncludeSelf);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        return ActivityUtils.isActivityExistsInStack(clz);
    }

    /**
     * Shared by every start method, so callers need no context of their own.
     */
    private static Context getTopActivityOrApp() {
        Activity top = getTopActivity();
        return top != null ? top : JMUtils.getApp();
    }
}
