/*
 * Runs start-up work for the process: it installs trace hooks with a profiling callback, touches
 * the upload service's static state and runs the app initializer. When manifest metadata names
 * "fcm" as the push provider, it cancels any alarm still registered for the datatransport
 * scheduler receiver. Measurement starts only when a stored preference and the reporting policy
 * both allow it.
 */
package com.telsalor

import app.monitoring.Measurement
import profiling.ProfilingCallback
import reporting.ReportingPolicy
import tracing.TraceHooks
import util.AppInitializer
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class TelsalorApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        TraceHooks.callback = ProfilingCallback(15)
        UploadKeepAliveService.pendingStartCount
        AppInitializer.initialize(this)

        val appInfo =
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA,
            )
        val pushProvider = appInfo.metaData?.getString("com.telsalor.PUSH_PROVIDER")
        if (pushProvider == "fcm") {
            // Cancel the alarm registered for the datatransport scheduler receiver, if one exists.
            val alarmManager = getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                val alarmIntent =
                    Intent().setComponent(
                        ComponentName(
                            this,
                            "com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver",
                        ),
                    )
                // FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent
                // exists, so nothing is cancelled if no alarm was set. A match needs the same
                // component and request code 0, and both the alarm and the PendingIntent itself
                // are cancelled.
                PendingIntent
                    .getBroadcast(
                        this,
                        0,
                        alarmIntent,
                        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
                    )?.also {
                        alarmManager.cancel(it)
                        it.cancel()
                    }
            }
        }
        // The keys carry the "flutter." prefix under which Flutter's shared_preferences plugin
        // stores values. A missing key counts as disabled, and because of && the policy is checked
        // only when the flag is true.
        val prefs = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        if (prefs.getBoolean("flutter.observability_reporting_enabled", false) &&
            ReportingPolicy.isAllowed(this)
        ) {
            Measurement.start()
        }
    }
}
