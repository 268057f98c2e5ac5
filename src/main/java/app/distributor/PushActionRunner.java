/*
 * Runs one of nine single-argument callbacks chosen by kind, with two untyped captured values cast
 * back per kind and the call argument supplying the result. The kinds cover moving stored web push
 * keys into the database, reporting share, sign-in and credential-creation results, storing a
 * plugin token, choosing and finishing recording engines, and forwarding errors. No state is
 * shared between kinds; each branch touches only the objects it was built with and its argument.
 */
package app.distributor;

import kotlin.collections.SetsKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.util.Arrays;
import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PushActionRunner implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PushActionRunner(int kind, Object first, Object second){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Moves the web push keys kept in the shared preferences into the database.
                PushDatabase database = (PushDatabase) first;
                PushPreferences legacyPreferences = (PushPreferences) second;
                // The argument is one distributor connection. Its registration is stored with a
                // single token made from the connection's distributor and connector token.
                M6.DistributorRegistration connection = (M6.DistributorRegistration) argument;
                Intrinsics.checkNotNullParameter(connection, "co");
                M6.Registration registration = connection.registration;
                database.registrations.register(registration.instance, registration.message, registration.vapid, null, SetsKt.setOf(new M6.Token(connection.distributor, connection.connectorToken)));
                String instance = registration.instance;
                Intrinsics.checkNotNullParameter(instance, "instance");
                SharedPreferences sharedPreferences = legacyPreferences.sharedPreferences;
                // Entries are named after the instance, so each instance has its own four keys;
                // for instance "abc", auth is read from "abc/unifiedpush.webpush.auth".
                String string = sharedPreferences.getString(String.format("%s/unifiedpush.webpush.auth", Arrays.copyOf(new Object[]{instance}, 1)), null);
                String string2 = sharedPreferences.getString(String.format("%s/unifiedpush.webpush.pubkey", Arrays.copyOf(new Object[]{instance}, 1)), null);
                String string3 = sharedPreferences.getString(String.format("%s/unifiedpush.webpush.privkey", Arrays.copyOf(new Object[]{instance}, 1)), null);
                String string4 = sharedPreferences.getString(String.format("%s/unifiedpush.webpush.iv", Arrays.copyOf(new Object[]{instance}, 1)), null);
                // Keys are copied only when auth, public and private key are all present; iv may
                // be null and is passed on as it is.
                if (string != null && string2 != null && string3 != null) {
                    database.keys.put(new M6.WebPushKeys(instance, string, string2, string3, string4));
                }
                // All four entries are removed even when the keys were incomplete and were not
                // copied. apply writes the removal in the background.
                sharedPreferences.edit().remove(String.format("%s/unifiedpush.webpush.auth", Arrays.copyOf(new Object[]{instance}, 1))).remove(String.format("%s/unifiedpush.webpush.pubkey", Arrays.copyOf(new Object[]{instance}, 1))).remove(String.format("%s/unifiedpush.webpush.privkey", Arrays.copyOf(new Object[]{instance}, 1))).remove(String.format("%s/unifiedpush.webpush.iv", Arrays.copyOf(new Object[]{instance}, 1))).apply();
                // The branch returns true whether or not keys were copied.
                return Boolean.TRUE;
            case 1:
                C0.u_2 shareCallback = (C0.u_2) first;
                app.messaging.MethodResult methodResult = (app.messaging.MethodResult) second;
                // The argument is a kotlin Result. On success its Unit value is ignored; on
                // failure the share state is reset and the error is reported.
                Object result = runtime.ResultCalls.getOrNull(argument);
                Throwable failure = runtime.ResultCalls.exceptionOrNull(argument);
                if (failure == null) {
                    Unit unit = (Unit) result;
                } else {
                    W4.d_2 successManager = (W4.d_2) shareCallback.o;
                    // The object held by the share callback has its flag set and m cleared before
                    // the error reaches methodResult.
                    successManager.n.set(true);
                    successManager.m = null;
                    methodResult.error("Share failed", failure.getMessage(), failure);
                }
                return Unit.INSTANCE;
            case 2:
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                X.CredentialProviderBeginSignInController signInController = (X.CredentialProviderBeginSignInController) second;
                Context context = signInController.context;
                F2.BeginSignInResult signInResult = (F2.BeginSignInResult) argument;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // When T.k_2.a returns true for the signal, the branch returns without starting
                // anything.
                if (T.k_2.a(cancellationSignal)) {
                    return Unit.INSTANCE;
                }

                // The pending intent from the sign-in result is launched through HiddenActivity,
                // with the controller's result receiver attached under the BEGIN_SIGN_IN type.
                Intent intent = new Intent(context, HiddenActivity.class);
                U.CredentialProviderBaseController.generateHiddenActivityIntent(signInController.resultReceiver, intent, "BEGIN_SIGN_IN");
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.pendingIntent);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!T.k_2.a(cancellationSignal)) {
                        signInController.getExecutor().execute(new app.channel.TaskRunnable(signInController, 7));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                CancellationSignal cancellationSignal2 = (CancellationSignal) first;
                Y.CredentialProviderCreatePublicKeyCredentialController createController = (Y.CredentialProviderCreatePublicKeyCredentialController) second;
                Context context2 = createController.context;
                PendingIntent result2 = (PendingIntent) argument;
                Intrinsics.checkNotNullParameter(result2, "result");
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (T.k_2.a(cancellationSignal2)) {
                    return Unit.INSTANCE;
                }

                // Same launch as kind 2, but with the create request type and the PendingIntent
                // taken directly from the argument.
                Intent intentPutExtra = new Intent(context2, HiddenActivity.class);
                U.CredentialProviderBaseController.generateHiddenActivityIntent(createController.resultReceiver, intentPutExtra, "CREATE_PUBLIC_KEY_CREDENTIAL");
                intentPutExtra.putExtra("EXTRA_FLOW_PENDING_INTENT", result2);
                try {
                    context2.startActivity(intentPutExtra);
                } catch (Exception e) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!T.k_2.a(cancellationSignal2)) {
                        Executor executor = createController.executor;
                        // executor must be set before this path runs; when it is null,
                        // Checks.throwUninitialized is called with its name.
                        if (executor == null) {
                            Checks.throwUninitialized("executor");
                            throw null;
                        }
                        executor.execute(new Y.LaunchFailedTask(createController, 0));
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                app.media.CallkitPlugin plugin = (app.media.CallkitPlugin) first;
                app.messaging.MethodResult methodResult2 = (app.messaging.MethodResult) second;
                // Stores the argument as the plugin's token and reports success with no value.
                plugin.token = (app.integrity.TokenRequestInfo) argument;
                methodResult2.success(null);
                return Unit.INSTANCE;
            case 5:
                Context context3 = (Context) first;
                q4.RecorderHandler recorderHandler = (q4.RecorderHandler) second;
                x4.RecordConfig config = (x4.RecordConfig) argument;
                Intrinsics.checkNotNullParameter(config, "config");
                // config.useLegacy picks the engine. Only the CaptureEngine receives the
                // onCaptureEvent callback bound to recorderHandler.
                return config.useLegacy ? new z4.MediaRecorderEngine(context3, config) : new z4.CaptureEngine(config, new o6.s_2(2, recorderHandler, q4.RecorderHandler.class, "onCaptureEvent", "onCaptureEvent(Lcom/llfbandit/record/record/recorder/engine/CaptureEngine;Lcom/llfbandit/record/record/recorder/engine/CaptureEvent;)V", 0, 0, 1));
            case 6:
                y4.Recorder recorder = (y4.Recorder) first;
                Function1 callback = (Function1) second;
                String str2 = (String) argument;
                ((k3.AmplitudeStream) recorder.listener.amplitudeStream).end();
                callback.invoke(str2);
                return Unit.INSTANCE;
            case 7:
                Function1 listener = (Function1) first;
                Ref.ObjectRef errorRef = (Ref.ObjectRef) second;
                Throwable e2 = (Exception) argument;
                // An error already stored in errorRef wins over the argument: with stored error A
                // and argument B the listener receives A, and only with nothing stored does it
                // receive B.
                Throwable stored = (Throwable) errorRef.element;
                if (stored != null) {
                    e2 = stored;
                }
                listener.invoke(e2);
                return Unit.INSTANCE;
            default:
                ((z4.CaptureEngine) first).onCaptureEnd(((z4.RunningCapture) second).error, (Throwable) argument, ((z4.RunningCapture) second).onEnd);
                return Unit.INSTANCE;
        }
    }
}
