/*
 * A Runnable that does one of several jobs, chosen by kind, and reports the outcome through the
 * i_2 it was given. Kind 0 passes that i_2 to FlutterFirebasePluginRegistry.a, and kind 1 calls
 * its b with null. Kind 2 fetches the messaging token and passes b a map with the token under
 * "token". Any other kind deletes the token and then calls b with null. Both messaging paths block
 * the running thread while they wait, and they pass any exception to the i_2's a method.
 */
package messaging.tasks;

import Z4.VariantHashMap;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.AbstractMap;

import plugin.Holder;

import s3.i_2;
import s3.o_2;

import Y3.TokenJob;

import k1.Tasks;

public final class FirebaseMessagingTask implements Runnable {

  public final int kind;

  public final i_2 callback;

  public FirebaseMessagingTask(i_2 completionSource, int kind) {
    this.kind = kind;
    this.callback = completionSource;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        FlutterFirebasePluginRegistry.a(this.callback);
        break;
      }
      case 1: {
        this.callback.b(null);
        break;
      }
      case 2: {
        fetchToken();
        break;
      }
      default: {
        awaitMessagingTask();
        break;
      }
    }
  }

  /**
   * holder is not stored or used; this constructor always sets kind 2, so run fetches the token.
   */
  public FirebaseMessagingTask(Holder holder, i_2 completionSource) {
    this.kind = 2;
    this.callback = completionSource;
  }

  private void fetchToken() {
    i_2 completionSource = this.callback;
    try {
      FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
      o_2 tokenTask;
      // When the installation id setting is enabled, no fetch is scheduled on initExecutor; the token task is built
      // from an IllegalStateException instead.
      if (firebaseMessaging.installationIdSetting.isEnabled()) {
        tokenTask = Tasks.forException(new IllegalStateException(
            "API disabled. Please use {@link #register()} instead or enable this API by removing"
                + " {@code <meta-data"
                + " android:name=\"firebase_messaging_installation_id_enabled\""
                + " android:value=\"true\" />} from your app's manifest."));
      } else {
        // A fresh i_2 is handed to the TokenJob queued on initExecutor, and its task field a is
        // the one awaited below.
        i_2 tokenSource = new i_2();
        firebaseMessaging.initExecutor.execute(new TokenJob(firebaseMessaging, tokenSource, 1));
        tokenTask = tokenSource.a;
      }
      // Blocks until the task finishes; an exception thrown here, including the
      // IllegalStateException task's failure, is caught below and passed to a.
      String str = (String) Tasks.await(tokenTask);
      AbstractMap tokenMap = new VariantHashMap(0);
      tokenMap.put("token", str);
      completionSource.b(tokenMap);
    } catch (Exception e) {
      completionSource.a(e);
    }
  }

  private void awaitMessagingTask() {
    i_2 completionSource = this.callback;
    try {
      // Waits for deleteToken to finish before completing, so b is called only after the deletion
      // task is done.
      Tasks.await(FirebaseMessaging.getInstance().deleteToken());
      completionSource.b(null);
    } catch (Exception e) {
      completionSource.a(e);
    }
  }
}
