/*
 * Runs a foreground service that shows a silent notification with an indeterminate progress bar
 * while file uploads proceed. Each start command lowers pendingStartCount by one, never below
 * zero, and tries to enter the foreground with the data-sync type. If that fails, it removes the
 * notification and stops. Otherwise it stops right away only when stopWhenIdle is set and no
 * starts remain pending.
 */
package com.telsalor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

class UploadKeepAliveService : Service() {
    companion object {
        const val CHANNEL_ID = "telsalor_uploads"
        const val NOTIFICATION_ID = 7696492
        const val EXTRA_TITLE = "title"

        @JvmField
        var pendingStartCount: Int = 0

        @JvmField
        var stopWhenIdle: Boolean = false
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // For example, a count of 2 becomes 1, while a count of 0 stays 0 rather than going to -1.
        pendingStartCount = maxOf(pendingStartCount - 1, 0)

        val title = intent?.getStringExtra(EXTRA_TITLE).orEmpty()
        // The type constant exists only from API 29, and on older versions ServiceCompat starts
        // the foreground without a type, so 0 is passed there.
        val fgsType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            } else {
                0
            }

        // Because onFailure is inline, the return inside it leaves onStartCommand, so a failed
        // foreground start stops this start id instead of crashing.
        runCatching {
            val notification = createNotification(title)
            ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, fgsType)
        }.onFailure {
            getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID)
            stopSelf(startId)
            return START_NOT_STICKY
        }

        // Every path returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it.
        if (stopWhenIdle && pendingStartCount == 0) {
            stopSelf(startId)
            return START_NOT_STICKY
        }

        return START_NOT_STICKY
    }

    /**
     * The system calls this when a time-limited foreground service type runs out of time; stopping
     * here ends the service.
     */
    override fun onTimeout(
        startId: Int,
        fgsType: Int,
    ) {
        stopSelf()
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    /**
     * The channel is created only on API 26 and later, and only if it does not exist yet. Low
     * importance together with setSilent keeps updates quiet.
     */
    fun createNotification(title: String): Notification {
        val notificationManager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager?.getNotificationChannel(CHANNEL_ID) == null &&
            notificationManager != null
        ) {
            val channel =
                NotificationChannel(
                    CHANNEL_ID,
                    "File Uploads",
                    NotificationManager.IMPORTANCE_LOW,
                )
            notificationManager.createNotificationChannel(channel)
        }

        return NotificationCompat
            .Builder(this, CHANNEL_ID)
            .setSmallIcon(2131230863)
            .setContentTitle(title)
            .setProgress(0, 0, true)
            .setOngoing(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }
}
