/*
 * Runs one of several deferred jobs chosen by kind, with its inputs held untyped in first, second
 * and third and cast back on use. Kind 0 acknowledges a distributor row and removes the rows that
 * fell back from it, kinds 1 to 3 hand credential results to an executor, kind 4 starts a
 * recording through a handler and the default kind finishes starting a recording session. The
 * typed constructor builds only kind 0.
 */
package app.distributor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;

import lambdas.KindedLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DistributorTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DistributorTask(Object first, Object second, Object third, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The casts in each branch must match what the creator stored for that kind, or a
        // ClassCastException is thrown when the task runs.
        switch (this.kind) {
            case 0:
                String distributor = (String) this.first;
                SQLiteDatabase database = (SQLiteDatabase) this.second;
                Ref.ObjectRef removed = (Ref.ObjectRef) this.third;
                ContentValues contentValues = new ContentValues();
                // Sets ack to 1 on the given distributor's row before its fallbacks are looked at.
                contentValues.put("ack", (Integer) 1);
                database.update("distributors", contentValues, "distributor = ?", new String[]{distributor});
                // Tokens of rows whose fallback_from names this distributor are read into
                // removed.element before the delete, so the caller still learns which
                // registrations went away. The returned Integer is the number of rows deleted.
                removed.element = C3.RegistrationStore.selectTokens("fallback_from = ?", new String[]{distributor}, database);
                return Integer.valueOf(database.delete("distributors", "fallback_from = ?", new String[]{distributor}));
            case 1:
                ((Executor) this.first).execute(new B.j_2(18, (N.CredentialManagerCallback) this.second, this.third));
                return Unit.INSTANCE;
            case 2:
                ((Executor) this.first).execute(new U.d_2((N.CredentialManagerCallback) this.second, (N.GetCredentialResponse) this.third, 0));
                return Unit.INSTANCE;
            case 3:
                ((Executor) this.first).execute(new U.e_2((N.CredentialManagerCallback) this.second, (O.o_2) this.third, 1));
                return Unit.INSTANCE;
            case 4:
                q4.RecorderHandler recorderHandler = (q4.RecorderHandler) this.first;
                x4.RecordConfig config = (x4.RecordConfig) this.second;
                G4.ResultHolder resultHolder = (G4.ResultHolder) this.third;
                try {
                    y4.Recorder recorderState = recorderHandler.recorder;
                    // This callback, built from resultHolder and the handler, is what reports the
                    // outcome of the start.
                    KindedLambda callback = new KindedLambda(14, resultHolder, recorderHandler);
                    // While a session is present, the start goes through stop(false, ...) with the
                    // config and callback. Otherwise start starts it directly.
                    if (recorderState.session != null) {
                        recorderState.stop(false, new Q3.RecorderStartTask(recorderState, config, callback, 4));
                    } else {
                        recorderState.start(config, callback);
                    }
                } catch (Exception e) {
                    // Any exception from stop or start goes to fail with the result holder instead
                    // of being thrown, so invoke still returns Unit.
                    q4.RecorderHandler.fail(resultHolder, e);
                }
                return Unit.INSTANCE;
            default:
                y4.Recorder recorder = (y4.Recorder) this.first;
                y4.RecordingSession session = (y4.RecordingSession) this.second;
                KindedLambda onComplete = (KindedLambda) this.third;
                // If the recorder now holds another session, or none, this start is stale:
                // onComplete runs with null and nothing is started.
                if (recorder.session != session) {
                    onComplete.invoke(null);
                    return Unit.INSTANCE;
                }
                try {
                    x4.RecordConfig startedConfig = session.recording.start();
                    x4.RecordConfig newConfig = session.config;
                    // Dereferences startedConfig, so a null result fails here as a
                    // NullPointerException inside the try.
                    startedConfig.getClass();
                    // The started config may differ from the requested one. A change in sample rate,
                    // channels or bit rate is reported before session.config is replaced.
                    if (startedConfig.sampleRate != newConfig.sampleRate || startedConfig.numChannels != newConfig.numChannels || startedConfig.bitRate != newConfig.bitRate) {
                        // For example, asking for 48000 Hz and getting 44100 Hz back posts a
                        // RecorderTask with the started config to the main thread.
                        B4.MainThreadPoster.post(new A4.RecorderTask(14, (q4.RecorderHandler) recorder.callback.handler, startedConfig));
                    }
                    session.config = startedConfig;
                    // The listener hears of the start and the state becomes RECORD only after the
                    // new config is stored, in that order.
                    recorder.listener.onStart(startedConfig);
                    recorder.updateState(session, x4.RecordState.RECORD);
                } catch (Exception e2) {
                    // session is cleared first, so the failed session is no longer current.
                    // onComplete is not called directly here; it is passed into the wrapper given
                    // to stopSession.
                    recorder.session = null;
                    y4.Recorder.stopSession(recorder, session, false, null, new A4.RecorderTask(16, onComplete, e2), 6);
                    return Unit.INSTANCE;
                }
                // On the success path onComplete gets null once all state updates are done.
                onComplete.invoke(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Typed constructor for kind 0: first is the distributor name, second the database and third
     * the ref that receives the removed tokens.
     */
    public DistributorTask(String first, SQLiteDatabase second, Ref.ObjectRef third, C3.RegistrationStore store){
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
