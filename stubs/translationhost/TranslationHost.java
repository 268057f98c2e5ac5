// Stands for the platform's on-device translation system service (a host): it opens a session for
// any language pair and answers each text marked with the target language ("Hallo" into en gives
// "Hallo [en]"). A test registers manager(context) as its context's translation service.
package translationhost;

import android.content.Context;
import android.os.Bundle;
import android.os.ICancellationSignal;
import android.os.RemoteException;
import android.service.translation.ITranslationCallback;
import android.view.translation.ITranslationDirectManager;
import android.view.translation.ITranslationManager;
import android.view.translation.TranslationContext;
import android.view.translation.TranslationManager;
import android.view.translation.TranslationRequest;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponse;
import android.view.translation.TranslationResponseValue;
import android.view.translation.Translator;

import com.android.internal.os.IResultReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves translation in-process: each created session is kept in a map by id, and the direct
 * binder sent back on creation looks up that session's target locale for every request. Unlike the
 * platform service, it ignores the cancellation signal and marks every value successful.
 */
public class TranslationHost extends ITranslationManager.Default {
    /** Open sessions by id. */
    public final Map<Integer, TranslationContext> sessions = new HashMap<>();

    public static TranslationManager manager(Context context) {
        return new TranslationManager(context, new TranslationHost());
    }

    @Override
    public void onSessionCreated(TranslationContext context, int sessionId, IResultReceiver receiver, int userId) throws RemoteException {
        sessions.put(sessionId, context);
        Bundle extras = new Bundle();
        extras.putBinder(Translator.EXTRA_SERVICE_BINDER, direct);
        extras.putInt(Translator.EXTRA_SESSION_ID, sessionId);
        receiver.send(0, extras);
    }

    final ITranslationDirectManager.Stub direct = new ITranslationDirectManager.Stub() {
        @Override
        public void onTranslationRequest(TranslationRequest request, int sessionId, ICancellationSignal signal, ITranslationCallback callback) throws RemoteException {
            String target = sessions.get(sessionId).getTargetSpec().getLocale().toLanguageTag();
            List<TranslationRequestValue> values = request.getTranslationRequestValues();
            TranslationResponse.Builder response = new TranslationResponse.Builder(TranslationResponse.TRANSLATION_STATUS_SUCCESS);
            for (int i = 0; i < values.size(); i++) {
                response.setTranslationResponseValue(i, new TranslationResponseValue.Builder(TranslationResponseValue.STATUS_SUCCESS)
                        .setText(values.get(i).getText() + " [" + target + "]").build());
            }
            callback.onTranslationResponse(response.build());
        }

        @Override
        public void onFinishTranslationSession(int sessionId) {
            sessions.remove(sessionId);
        }
    };
}
