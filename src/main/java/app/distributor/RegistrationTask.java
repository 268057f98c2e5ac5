/*
 * Runs one of three deferred jobs chosen by kind, with four untyped inputs cast back per kind.
 * Kind 0 deletes an instance's registration and stored keys and then returns the set of instances
 * still registered. Kind 1 handles a notification reply inside a broadcast, then releases the wake
 * lock and finishes the pending result. The default kind reports an error through a method result,
 * and the four-argument constructor builds only that kind.
 */
package app.distributor;

import kotlin.collections.SetsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.PowerManager;
import android.util.Log;

import com.telsalor.TelsalorNotificationReplyReceiver;

import app.notification.NotificationReplyHandler;
import sequences.KindedSequence;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationTask implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * The result holder goes to second and the error code to first, matching how the default
     * branch reads them.
     */
    public RegistrationTask(G4.ResultHolder second, String first, String third, Object fourth){
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String instance = (String) this.first;
                SQLiteDatabase database = (SQLiteDatabase) this.second;
                A0.RegistrationKeyHolder keyManager = (A0.RegistrationKeyHolder) this.third;
                A0.RegistrationKeyHolder registrationManager = (A0.RegistrationKeyHolder) this.fourth;
                // The registration row is removed before the keys, and both deletes match on the
                // same instance name.
                database.delete("registrations", "instance = ?", new String[]{instance});
                Intrinsics.checkNotNullParameter(instance, "instance");
                H2.m_2 keyStore = (H2.m_2) keyManager.n;
                Intrinsics.checkNotNullParameter(keyStore, "store");
                Log.d("UnifiedPush", "Deleting WebPushKeys");
                ((PushDatabase) keyStore.n).getWritableDatabase().delete("keys", "instance = ?", new String[]{instance});
                registrationManager.getClass();
                // Grouping by instance yields each remaining instance once, and the set built from
                // the rows drops any duplicates as well.
                Cursor cursorQuery = database.query("registrations", new String[]{"instance"}, null, null, "instance", null, null);
                Set set;
                try {
                    int columnIndex = cursorQuery.getColumnIndex("instance");
                    // A missing instance column yields an empty set instead of reading column -1.
                    if (columnIndex >= 0) {
                        // Rows are read through CursorNextProvider and ColumnStringMapper into a
                        // set, so the cursor is fully consumed before it is closed below.
                        set = app.util.sequence.SequencesKt.toSet(new KindedSequence(app.util.sequence.SequenceFactory.fromSource(new CursorNextProvider(cursorQuery, 4)), new ColumnStringMapper(columnIndex), 3));
                    } else {
                        set = SetsKt.emptySet();
                    }
                } catch (Throwable e) {
                    // On failure the cursor is closed with the error attached and the error is
                    // rethrown.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursorQuery, e);
                    }
                }
                cursorQuery.close();
                return set;
            case 1:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.third;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.fourth;
                int state = TelsalorNotificationReplyReceiver.receiverState;
                try {
                    // The release and finish steps run on both paths; on failure they run before
                    // the throwable is rethrown, so the broadcast is finished either way.
                    NotificationReplyHandler.handleReplyIntent(context, intent);
                } catch (Throwable th) {
                    int stateOnError = TelsalorNotificationReplyReceiver.receiverState;
                    // The wake lock may be null or no longer held. Exceptions from release are
                    // swallowed, so finish still runs.
                    if (wakeLock != null && wakeLock.isHeld()) {
                        try {
                            wakeLock.release();
                        } catch (Exception unused) {
                        }
                    }
                    pendingResult.finish();
                    throw th;
                }
                if (wakeLock != null && wakeLock.isHeld()) {
                    try {
                        wakeLock.release();
                    } catch (Exception unused) {
                    }
                }
                // finish is called once on each path, after the wake lock is let go.
                pendingResult.finish();
                return Unit.INSTANCE;
            default:
                G4.ResultHolder resultHolder = (G4.ResultHolder) this.second;
                String errorCode = (String) this.first;
                String errorMessage = (String) this.third;
                ((app.messaging.MethodResult) resultHolder.result).error(errorCode, errorMessage, this.fourth);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a task of any kind from four inputs, each stored in the field of the same name.
     */
    public RegistrationTask(Object first, Object second, Object third, Object fourth, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
