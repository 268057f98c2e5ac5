/*
 * When the user removes the app's task, it stops the call services once per process, as guarded by
 * an atomic flag. If the shared state has a channel, it first sends "notifyTaskRemoved" and stops
 * the services on whichever comes first: any reply or a 500 ms timeout. Without a channel or
 * state, it stops them at once, and the watcher then stops itself.
 */
package com.telsalor

import bridge.MethodResult
import app.media.CallServiceUtils
import app.media.SharedState

import android.app.Service
import android.content.Intent
import android.os.IBinder

class VoiceTaskRemovedWatcherService : Service() {
    companion object {
        // Read (and not used further) by CallServiceUtils before it stops this service.
        const val state = 0
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        // compareAndSet succeeds only for the first caller; while the flag stays true, later calls
        // go straight to stopSelf.
        if (SharedState.CALL_SERVICE_NOTIFICATION_SHOWN.compareAndSet(false, true)) {
            val state = SharedState.instance
            if (state != null) {
                val channel = state.channel
                val appContext = state.context.applicationContext
                if (channel == null) {
                    CallServiceUtils.stopCallServices(appContext)
                } else {
                    // Stop the call services once the channel answers, or after the timeout.
                    var finished = false
                    val timeoutRunnable =
                        Runnable {
                            if (!finished) {
                                finished = true
                                CallServiceUtils.stopCallServices(appContext)
                            }
                        }
                    state.handler.postDelayed(timeoutRunnable, 500L)

                    channel.invokeMethod(
                        "notifyTaskRemoved",
                        null,
                        object : MethodResult {
                            override fun success(result: Any?) = complete()

                            override fun error(
                                errorCode: String,
                                errorMessage: String?,
                                errorDetails: Any?,
                            ) = complete()

                            override fun notImplemented() = complete()

                            private fun complete() {
                                // Removing the runnable keeps the timeout from firing after a
                                // reply; the finished check covers replies that arrive after it
                                // already ran.
                                state.handler.removeCallbacks(timeoutRunnable)
                                if (!finished) {
                                    finished = true
                                    CallServiceUtils.stopCallServices(appContext)
                                }
                            }
                        },
                    )
                }
            } else {
                CallServiceUtils.stopCallServices(applicationContext.applicationContext)
            }
        }

        // Runs on every call, whether or not this call stopped the call services.
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
