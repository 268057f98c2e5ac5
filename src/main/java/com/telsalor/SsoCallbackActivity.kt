/*
 * Handles the deep link that returns from single sign-on. It completes the waiting auth callback
 * with the full URI, closes tasks left over from the web authentication flow and in-app browsers,
 * and then returns the user to the main activity. The callback is completed only for scheme
 * "telsalor", host "auth" and a path starting with "/sso/callback". In both branches at the end,
 * this activity finishes and removes its own task.
 */
package com.telsalor

import auth.AuthCallbacks
import app.util.TaskUtils
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

class SsoCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent?.data
        if (uri != null && uri.scheme == "telsalor" && uri.host == "auth") {
            val path = uri.path
            if (path != null && path.startsWith("/sso/callback")) {
                // remove() takes the callback out under the "telsalor" key, so one callback is
                // completed at most once.
                AuthCallbacks.callbacks.remove(uri.scheme)?.success(uri.toString())
            }
        }

        // Finish tasks that still show the web authentication activity.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.appTasks?.forEach { task ->
            val taskInfo = task.taskInfo
            val baseActivity = taskInfo.baseActivity?.className
            val topActivity = taskInfo.topActivity?.className
            // A task matches if that class is either its root or its topmost activity, and
            // finishAndRemoveTask drops the whole task, not just that activity.
            if (baseActivity == "com.linusu.flutter_web_auth_2.AuthenticationManagementActivity" ||
                topActivity == "com.linusu.flutter_web_auth_2.AuthenticationManagementActivity"
            ) {
                task.finishAndRemoveTask()
            }
        }

        TaskUtils.dismissInAppBrowserTasks(this)

        // Bring an existing main activity task to the front, or start a new one.
        val appContext = applicationContext
        val appActivityManager =
            appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val mainActivityName = MainActivity::class.java.name
        val existingTask =
            appActivityManager
                ?.appTasks
                ?.firstOrNull { task ->
                    val taskInfo = task.taskInfo
                    taskInfo.baseActivity?.className == mainActivityName ||
                        taskInfo.topActivity?.className == mainActivityName
                }

        if (existingTask != null) {
            existingTask.moveToFront()
            // The callback activity's own task is removed so it stays out of recents after the
            // main task comes forward.
            finishAndRemoveTask()
            return
        }

        val launchIntent =
            Intent(appContext, MainActivity::class.java).apply {
                // NEW_TASK is required because startActivity is called on the application context
                // rather than an activity; SINGLE_TOP reuses MainActivity if it is already on top.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                )
            }
        appContext.startActivity(launchIntent)
        finishAndRemoveTask()
    }
}
