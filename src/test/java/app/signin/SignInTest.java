/*
 * Runs Credential Manager's Play Services controllers without real Play services. The
 * begin-sign-in and create-public-key controllers turn result-receiver answers from the hidden
 * activity into callback responses or typed exceptions. The launch runner starts the hidden
 * activity with the flow's pending intent unless the request was cancelled, and launch failures
 * are reported on the controller's executor. Success listeners stay silent once cancelled. The
 * provider picker chooses between the framework and Play Services providers by device type and
 * installed packages. Every answer lands in one shared list, so the order of assertions follows
 * the order of calls.
 */
package app.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import app.bridge.ResultCallback;
import app.distributor.PushActionRunner;
import app.handler.MultiplexHandler;
import bridge.AppIconChannelHandler;
import credentials.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static app.notification.NotificationReplyHandler.*;

/** Credential Manager's Play Services flows as the app's taken-in code runs them. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> answers = new ArrayList<>();
    /**
     * Successes and errors go into one list, so a test can check their kinds and their order
     * together.
     */
    final ResultCallback callback = new ResultCallback() {
        public void onSuccess(Object t) { answers.add(t); }
        public void onError(Exception e) { answers.add(e); }
    };

    /**
     * Builds a request holding an immutable activity PendingIntent. The hidden activity's intent
     * must carry this same object.
     */
    F2.BeginSignInResult flow() {
        F2.BeginSignInResult request = new F2.BeginSignInResult();
        request.pendingIntent = PendingIntent.getActivity(app, 0, new Intent("flow"), PendingIntent.FLAG_IMMUTABLE);
        return request;
    }

    @Test
    public void hiddenActivityAnswersMapToResponses() {
        X.CredentialProviderBeginSignInController get = new X.CredentialProviderBeginSignInController(app, Runnable::run, callback);
        // A failure type string maps to a matching exception class. GET_NO_CREDENTIALS becomes
        // GetNoCredentials carrying the message none.
        sendFailure(get.resultReceiver, "GET_NO_CREDENTIALS", "none");
        // A success with RESULT_OK, which is -1, passes the returned intent through to onSuccess.
        sendSuccess(get.resultReceiver, 1, -1, new Intent("signed-in"));
        Y.CredentialProviderCreatePublicKeyCredentialController create = new Y.CredentialProviderCreatePublicKeyCredentialController(app, callback);
        // A direct executor makes callbacks run inline.
        create.executor = Runnable::run;
        sendFailure(create.resultReceiver, "CREATE_INTERRUPTED", "again");
        // A null failure type falls back to CreateUnknown.
        sendFailure(create.resultReceiver, null, "?");
        assertEquals("none", ((GetNoCredentials) answers.get(0)).getMessage());
        assertEquals("signed-in", ((Intent) answers.get(1)).getAction());
        assertTrue(answers.get(2) instanceof CreateInterrupted && answers.get(3) instanceof CreateUnknown);
        // A result other than RESULT_OK is a cancellation, never a success.
        sendSuccess(get.resultReceiver, 1, Activity.RESULT_CANCELED, null);
        sendSuccess(create.resultReceiver, 1, Activity.RESULT_CANCELED, null);
        assertTrue(answers.get(4) instanceof GetCanceled && answers.get(5) instanceof CreateCanceled);
    }

    @Test
    public void signInLaunchesHiddenActivityUnlessCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X.CredentialProviderBeginSignInController controller = new X.CredentialProviderBeginSignInController(activity, Runnable::run, callback);
        F2.BeginSignInResult request = flow();
        // Runner case 2 launches the sign-in flow. The started intent names the hidden activity,
        // sets TYPE to BEGIN_SIGN_IN and carries the receiver and the pending intent.
        new PushActionRunner(2, new CancellationSignal(), controller).invoke(request);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("HiddenActivity"));
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"));
        assertSame(controller.resultReceiver, started.getParcelableExtra("RESULT_RECEIVER"));
        assertSame(request.pendingIntent, started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT"));
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // With an already cancelled signal, nothing is started.
        new PushActionRunner(2, cancelled, controller).invoke(request);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedLaunchFailsTheCallbackOnTheExecutor() {
        // The application context cannot start an activity without a new task.
        List<Runnable> posted = new ArrayList<>();
        // The launch failure is not reported at once: the error task is posted to the executor,
        // which here is just a list.
        new PushActionRunner(2, new CancellationSignal(), new X.CredentialProviderBeginSignInController(app, posted::add, callback)).invoke(flow());
        Y.CredentialProviderCreatePublicKeyCredentialController create = new Y.CredentialProviderCreatePublicKeyCredentialController(app, callback);
        PushActionRunner createRunner = new PushActionRunner(3, new CancellationSignal(), create);
        // Before an executor is assigned, case 3 throws IllegalStateException. Once posted::add is
        // set, its failure is queued like the sign-in one.
        assertThrows(IllegalStateException.class, () -> createRunner.invoke(flow().pendingIntent));
        create.executor = posted::add;
        createRunner.invoke(flow().pendingIntent);
        assertTrue(answers.isEmpty());
        // Running the queued tasks delivers GetUnknown with the launch-failure message first, then
        // CreateUnknown.
        posted.forEach(Runnable::run);
        assertTrue(((GetUnknown) answers.get(0)).getMessage().startsWith("Failed to launch the selector UI."));
        assertTrue(answers.get(1) instanceof CreateUnknown);
    }

    @Test
    public void successListenersAnswerUnlessCancelled() {
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // Listeners built with a live signal pass null and restored to onSuccess as given. The
        // listener whose signal is cancelled answers nothing.
        new MultiplexHandler(new T.e_2(new CancellationSignal(), Runnable::run, callback), 2).b(null);
        new MultiplexHandler(new T.h_2(new CancellationSignal(), Runnable::run, callback), 3).b("restored");
        new MultiplexHandler(new T.j_2(cancelled, Runnable::run, callback), 4).b("late");
        assertEquals(Arrays.asList(null, "restored"), answers);
    }

    @Test
    public void oneAvailableOemProviderWins() {
        AppIconChannelHandler handler = new AppIconChannelHandler(app);
        // The manifest declares the Play Services provider; without Play services it is unavailable.
        assertNull(AppIconChannelHandler.selectCredentialProvider(handler, new N.ClearCredentialStateRequest()));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        // Once the Play services package is installed, a request with a restore credential option
        // goes to the Play Services provider.
        assertTrue(AppIconChannelHandler.selectCredentialProvider(handler, new N.GetCredentialRequest(List.of(new N.GetRestoreCredentialOption()))) instanceof CredentialProviderPlayServicesImpl);
        // A phone on API 34+ asks the system's credential service first; a TV the OEM provider.
        assertTrue(AppIconChannelHandler.selectCredentialProvider(handler, new N.GetCredentialRequest(List.of())) instanceof N.CredentialProviderFrameworkImpl);
        // Marking the device as leanback sends the same empty request to the Play Services
        // provider instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertTrue(AppIconChannelHandler.selectCredentialProvider(handler, new N.GetCredentialRequest(List.of())) instanceof CredentialProviderPlayServicesImpl);
        // A second service in this app declaring a provider class in its metadata makes the OEM
        // lookup return null, so more than one declared provider means none is chosen.
        ServiceInfo second = new ServiceInfo();
        second.packageName = app.getPackageName();
        second.name = "OtherProviderHolder";
        second.metaData = new Bundle();
        second.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", CredentialProviderPlayServicesImpl.class.getName());
        shadowOf(app.getPackageManager()).addOrUpdateService(second);
        assertNull(handler.findOemCredentialProvider());
    }
}
