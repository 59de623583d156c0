/*
 * Keeps one process-wide stack of the activities that called addActivity, so AppExit can finish
 * them all; screens never added are left running. finishActivity drops an entry and finishes it
 * unless it is already finishing.
 */
package com.dormenex.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 管理打开的 Activity
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 结束指定的Activity
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // Ends because each finishActivity call removes the peeked top entry.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }

    // 退出应用
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
