/*
 * Wraps one target object and a kind code, and implements many callback interfaces so that a
 * single object can act as listener, continuation, channel handler or factory for that target.
 * Each callback casts target to the type it expects, so a mismatched target and kind fails with
 * ClassCastException when the callback runs, not at construction. The methods d, b, construct and
 * onMethodCall choose their work by kind. The other methods ignore kind and assume one fixed
 * target type. The only state is the two constructor values, so callbacks may arrive in any order.
 */
package app.handler

import J.ViewCompat

import Y3.WakeLockHolder
import Y3.BindRequest

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import app.messaging.CallHandler
import app.messaging.ChannelCall
import app.messaging.MethodResult
import channels.MessageHandler
import replies.MessageReply

import com.telsalor.TelsalorNotificationReplyReceiver

import app.channel.TaskRunnable
import app.distributor.PushActionRunner
import app.media.ReplyFailureNotifier
import app.media.NotificationBuilder
import util.AppInitializer
import app.util.TaskUtils

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture

import org.json.JSONException
import org.json.JSONObject

/**
 * kind selects the branch in the methods that switch on it. A kind a method does not list falls
 * into that method's else branch, which assumes its own target type.
 */
class MultiplexHandler(
  val target: Any?,
  val kind: Int
) : G3.ComponentFactory, s3.e_2, MessageHandler, CallHandler, s3.a_2, s3.c_2, e4.ObjectConstructor, MessageReply {
  /**
   * Ignores the result and releases what the target holds. Kind 12 completes the wakeful intent,
   * kind 13 completes the bind request's task source with null, and any other kind cancels the
   * scheduled future with cancel(false), which does not interrupt a run already in progress.
   */
  override fun d(result: s3.h_2) {
    when (kind) {
      12 -> {
        WakeLockHolder.completeWakefulIntent(target as Intent)
      }

      13 -> {
        (target as BindRequest).taskCompletionSource.d(null)
      }

      else -> {
        (target as ScheduledFuture<*>).cancel(false)
      }
    }
  }

  /**
   * Forwards one value to the target, and kind only picks the target type and the call shape.
   * Kinds 2 to 4 pass target and value to static helpers on the credential provider. Kinds 9 and
   * 10, and any kind not listed, invoke the target as a function. All the remaining listed kinds
   * call h(o).
   */
  override fun b(o: Any?) {
    when (kind) {
      2 -> {
        CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(target as T.e_2, o)
      }

      3 -> {
        CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(target as T.h_2, o)
      }

      4 -> {
        CredentialProviderPlayServicesImpl.`$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(target as T.j_2, o)
      }

      6 -> {
        val sink = target as V.a_2
      
        sink.h(o)
      }

      8 -> {
        (target as V.a_2).h(o)
      }

      9 -> {
        val sink = target as PushActionRunner
        sink(o)
      }

      10 -> {
        val sink = target as PushActionRunner
        sink(o)
      }

      15 -> {
        val sink = target as Z.a_2
        sink.h(o)
      }

      17 -> {
        val sink = target as Z.a_2
        sink.h(o)
      }

      18 -> {
        val sink = target as U.c_2
        sink.h(o)
      }

      27 -> {
        val sink = target as P6.b_2
      
        sink.h(o)
      }

      28 -> {
        val sink = target as P6.b_2
        sink.h(o)
      }

      else -> {
        val sink = target as PushActionRunner
        sink(o)
      }
    }
  }

  /**
   * Continuation over a finished task. When k() is true or f() is null, the same task is returned
   * unchanged. Only the FID_ALREADY_USED path below returns a different task.
   */
  override fun n(result: s3.h_2): Any {
    target as A2.t_2

    if (result.k() || result.f() == null) {
      return result
    }

    // The marker must appear in a non-empty message. For example, "FID_ALREADY_USED: x" matches,
    // while a null message makes the check false and falls through to return result. On a match,
    // the persisted installation file is deleted before q() runs again, so the retry cannot reread
    // the cached ID, and the retry's task replaces the failed one.
    if (result.f()?.message?.isNotEmpty() == true &&
      result.f()?.message?.contains("FID_ALREADY_USED:") == true) {
      // Delete a possible stale instance ID on our end
      Log.w(
        "FirebaseMessaging",
        "FID_ALREADY_USED Detected. Retrying with FID cache clearing!"
      )
      (target.p as T3.FirebaseInstallations).persistedInstallation.dataFile.delete()

      // Retry the request
      return target.q()
    }

    return result
  }

  /**
   * Reads the "handled" boolean from a JSON reply and reports it to the response handler held by
   * the inner MultiplexHandler, because target here is itself a MultiplexHandler. A null reply, or
   * a JSONException such as a missing key, is reported as not handled.
   */
  override fun reply(any: Any?) {
    val handled = try {
      any?.let { (it as JSONObject).getBoolean("handled") } ?: false
    } catch (e: JSONException) {
      Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
      false
    }
    ((target as MultiplexHandler).target as O2.EventResponseHandler).onFrameworkResponse(handled)
  }

  /**
   * Answers a channel message by calling target.a() and ignores the incoming message. On success
   * the reply is a one-element list holding the value. Any throwable replaces that list with a
   * three-element error list: m, message and n for U1.a_2, or otherwise toString(), the simple
   * class name, and the cause with its stack trace.
   */
  override fun onMessage(any: Any?, reply: MessageReply) {
    target as U1.c_2

    var response = ArrayList<Any?>()
    try {
      response.add(0, target.a())
    } catch (e: Throwable) {
      response = ArrayList(3)
      if (e is U1.a_2) {
        response.add(e.m)
        response.add(e.message)
        response.add(e.n)
      } else {
        response.add(e.toString())
        response.add(e.javaClass.simpleName)
        response.add("Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
      }
    }

    // Send response
    reply.reply(response)
  }

  /**
   * Ignores the container and returns the same target on every call, so every request shares one
   * instance.
   */
  override fun create(v: G3.ComponentContainer): Any? {
    return target
  }

  /**
   * Kind 19 calls the no-argument constructor. Any other kind allocates the class without running
   * a constructor. Each failure is rethrown as RuntimeException, and for InvocationTargetException
   * the cause is the constructor's own exception rather than the wrapper.
   */
  override fun construct(): Any {
    when (kind) {
      19 -> {
        target as Constructor<*>
        try {
          return target.newInstance()
        } catch (e: InstantiationException) {
          throw RuntimeException("Failed to invoke constructor '" + h4.ReflectionHelper.constructorToString(target) + "' with no args", e)
        } catch (e: InvocationTargetException) {
          throw RuntimeException(
            "Failed to invoke constructor '" + h4.ReflectionHelper.constructorToString(target) + "' with no args",
            e.targetException
          )
        } catch (e: IllegalAccessException) {
          throw RuntimeException(
            "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
            e
          )
        }
      }

      else -> {
        val type = target as Class<*>
        try {
          // Allocation bypasses constructors, so fields keep JVM defaults (null, 0, false) and
          // field initializers never run.
          return e4.UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
          throw RuntimeException(
            "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
            e
          )
        }
      }
    }
  }

  /**
   * Handles content an IME inserts into the edit text. It wraps the content URI in a ClipData,
   * adds the link URI and extras, and hands the result to ViewCompat.performReceiveContent.
   */
  fun f(inputContentInfo: a4.InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
    val view = target as o.AppCompatEditText
    var extras = opts
    val sdkInt = Build.VERSION.SDK_INT
    // Grant read permission first when the IME asks for it
    if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
      try {
        (inputContentInfo.mImpl as L.InputContentInfoCompatImpl).requestPermission()
      } catch (e: Exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
        return false
      }
      val contentInfo = (inputContentInfo.mImpl as L.InputContentInfoCompatImpl).getInputContentInfo() as Parcelable
      // Copying opts instead of writing into it leaves the caller's bundle unchanged, and a null
      // opts gets a fresh bundle.
      extras = if (extras == null) Bundle() else Bundle(extras)
      extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
    }
    val impl = inputContentInfo.mImpl as L.InputContentInfoCompatImpl
    val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
    val builder: J.BuilderCompat
    // API 31 and above uses the builder from H2.m_2, while older versions fill the compat
    // builder's fields directly. Both receive the same clip and source 2.
    if (sdkInt >= Build.VERSION_CODES.S) {
      builder = H2.m_2(clip, 2)
    } else {
      val compatBuilder = J.BuilderCompatImpl()
      builder = compatBuilder
      compatBuilder.mClip = clip
      compatBuilder.mSource = 2
    }
    builder.setLinkUri(impl.getLinkUri())
    builder.setExtras(extras)
    // Returns true only when ViewCompat.performReceiveContent returns null.
    return ViewCompat.performReceiveContent(view, builder.build()) == null
  }

  /**
   * Dispatches channel method calls by kind. Every branch answers an unrecognized method name with
   * notImplemented.
   */
  override fun onMethodCall(call: ChannelCall, result: MethodResult) {
    when (kind) {
      7 -> {
        target as V4.a_2
        val delayType = call.a
        // Maps the setter name to one sensor entry. An unknown name gives null, which is answered
        // with notImplemented.
        val b = when (delayType) {
          "setGyroscopeSamplingPeriod" -> target.u
          "setUserAccelerometerSamplingPeriod" -> target.t
          "setAccelerationSamplingPeriod" -> target.s
          "setMagnetometerSamplingPeriod" -> target.v
          "setBarometerSamplingPeriod" -> target.w
          else -> null
        }
        // The new period from call.b is stored in r. The listener is unregistered and registered
        // again with it only when a listener exists; otherwise only r changes.
        b?.let {
          b.r = call.b as Int
          with(b.m) {
            val listener = b.o
            if (listener != null) {
              this.unregisterListener(listener)
              this.registerListener(b.o, b.p, b.r)
            }
          }
        }
        if (b != null) {
          result.success(null)
        } else {
          result.notImplemented()
        }
      }

      23 -> {
        target as ReplyFailureNotifier
        // Success is sent before the task is posted to the main looper, so the caller gets its
        // answer before the restart work runs.
        if (call.a == "restart") {
          result.success(null)
          Handler(Looper.getMainLooper()).post(TaskRunnable(target, 25))
        } else {
          result.notImplemented()
        }
      }

      24 -> {
        val context = (target as NotificationBuilder).context
  
        // Opens the URL only in the named package, and a missing url or packageName gives false.
        // Any exception from startActivity, such as no matching activity, is reported as false
        // instead of propagating. FLAG_ACTIVITY_NEW_TASK is required when starting from a
        // non-activity context.
        if (call.a == "openUrlInBrowser") {
          val url = call.a("url") as String?
          val packageName = call.a("packageName") as String?
          if (url.isNullOrEmpty() || packageName.isNullOrEmpty()) {
            result.success(false)
            return
          }
          try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            browserIntent.setPackage(packageName)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(browserIntent)
            result.success(true)
          } catch (e: Exception) {
            result.success(false)
          }
        } else if (call.a == "dismissInAppBrowserTasks") {
          TaskUtils.dismissInAppBrowserTasks(context)
          result.success(null)
        } else {
          result.notImplemented()
        }
      }

      25 -> {
        target as Application
        if (call.a == "initialize") {
          // Whatever AppInitializer.initialize returns is sent back unchanged.
          val initialized = AppInitializer.initialize(target)
          result.success(initialized)
        } else {
          result.notImplemented()
        }
      }

      else -> {
        // Adds an inline reply action to a notification that is already shown, by rebuilding and
        // reposting it. It returns false when an argument is missing or empty, when there is no
        // NotificationManager, or when no active notification matches. It returns true when it
        // adds an action or finds one already present.
        target as NotificationBuilder
        if (call.a == "attachReplyAction") {
          val notificationId = call.a("id") as Int?
          val channelId = call.a("channelId") as String?
          val messageId = call.a("messageId") as String?
          val targetUserId = call.a("userId") as String?
          val replyLabel = call.a("title") as String?
          val replyHint = call.a("hint") as String?
          if (
            notificationId == null ||
            channelId.isNullOrEmpty() ||
            messageId.isNullOrEmpty() ||
            targetUserId.isNullOrEmpty() ||
            replyLabel.isNullOrEmpty() ||
            replyHint.isNullOrEmpty()
          ) {
            result.success(false)
            return
          }

          val notificationTag = call.a("tag") as String?
          val telsalorFeatures = call.a("features") as String?
          val failureTitle = call.a("failureTitle") as String?
          val failureBody = call.a("failureBody") as String?
          val notificationManager =
            target.context.getSystemService(NotificationManager::class.java)
          if (notificationManager == null) {
            result.success(false)
            return
          }

          var attached = false
          // Matches on id, and the tag narrows the match only when one is given. For example, id 7
          // with no tag matches the first active notification with id 7, whatever its tag.
          val activeNotification =
            notificationManager.activeNotifications.firstOrNull { activeNotification ->
              activeNotification.id == notificationId &&
                (notificationTag.isNullOrEmpty() || activeNotification.tag == notificationTag)
            }
          if (activeNotification != null) {
            val existingActions = activeNotification.notification.actions
            // An action with a "telsalor_reply_text" RemoteInput means a reply action is already
            // attached. Returning true keeps repeated calls from stacking duplicate actions.
            val hasTelsalorReplyAction = existingActions?.any { action ->
              action.remoteInputs?.any { remoteInput ->
                remoteInput.resultKey == "telsalor_reply_text"
              } == true
            } == true
            if (hasTelsalorReplyAction) {
              result.success(true)
              return
            }

            // recoverBuilder keeps the notification's existing content and actions.
            // setOnlyAlertOnce keeps the repost from alerting again.
            val rebuiltNotification =
              Notification.Builder.recoverBuilder(target.context, activeNotification.notification)
            rebuiltNotification.setOnlyAlertOnce(true)

            val replyIntent = Intent(
              target.context,
              TelsalorNotificationReplyReceiver::class.java
            ).apply {
              action = "com.telsalor.action.NOTIFICATION_REPLY"
              // The per-notification data URI (id and tag) keeps each notification's reply intent
              // distinct, so a reply never carries another notification's extras.
              data = Uri.parse(
                "telsalor://notification-reply/$notificationId/${Uri.encode(activeNotification.tag.orEmpty())}"
              )
              putExtra("notification_id", notificationId)
              putExtra("notification_tag", activeNotification.tag)
              putExtra("channel_id", channelId)
              putExtra("message_id", messageId)
              putExtra("target_user_id", targetUserId)
              putExtra("telsalor_features", telsalorFeatures)
              putExtra("telsalor_failure_title", failureTitle)
              putExtra("telsalor_failure_body", failureBody)
            }
            // FLAG_MUTABLE is needed on API 31 and above so the system can write the typed reply
            // into the intent. UPDATE_CURRENT refreshes the extras of an existing PendingIntent
            // that has the same request code (notificationId) and data.
            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
              PendingIntent.FLAG_UPDATE_CURRENT
            }
            val replyPendingIntent = PendingIntent.getBroadcast(
              target.context,
              notificationId,
              replyIntent,
              pendingFlags
            )
            // This result key is the one the duplicate check above looks for, so the two must
            // change together.
            val remoteInput = RemoteInput.Builder("telsalor_reply_text")
              .setLabel(replyHint)
              .build()
            val replyAction = Notification.Action.Builder(
              null as Icon?,
              replyLabel,
              replyPendingIntent
            )
              .addRemoteInput(remoteInput)
              .also { actionBuilder ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                  actionBuilder.setAllowGeneratedReplies(true)
                }
              }
              .build()
            rebuiltNotification.addAction(replyAction)
            val updatedNotification = rebuiltNotification.build()

            // Reposting with the same tag and id replaces the shown notification instead of adding
            // a second one.
            notificationManager.notify(activeNotification.tag, notificationId, updatedNotification)
            attached = true
          }
          result.success(attached)
        } else {
          result.notImplemented()
        }
      }
    }
  }
}
