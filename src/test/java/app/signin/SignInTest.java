package app.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import app.bridge.ResultCallback;
import app.distributor.PushActionRunner;
import app.handler.MultiplexHandler;
import app.notification.NotificationReplyHandler;
import bridge.AppIconChannelHandler;
import credentials.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Credential Manager's Play Services flows as the app's taken-in code runs them. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> answers = new ArrayList<>();
    final ResultCallback callback = new ResultCallback() {
        public void onSuccess(Object t) { answers.add(t); }
        public void onError(Exception e) { answers.add(e); }
    };

    F2.k_2 flow() {
        F2.k_2 request = new F2.k_2();
        request.m = PendingIntent.getActivity(app, 0, new Intent("flow"), PendingIntent.FLAG_IMMUTABLE);
        return request;
    }

    @Test
    public void hiddenActivityAnswersMapToResponses() {
        X.c_2 get = new X.c_2(app, Runnable::run, callback);
        NotificationReplyHandler.sendFailure(get.h, "GET_NO_CREDENTIALS", "none");
        NotificationReplyHandler.sendFailure(get.h, "GET_CANCELED", "typo");
        Intent data = new Intent("signed-in");
        NotificationReplyHandler.sendSuccess(get.h, 1, -1, data);
        Y.e_2 create = new Y.e_2(app, callback);
        create.f = Runnable::run;
        NotificationReplyHandler.sendFailure(create.h, "CREATE_INTERRUPTED", "again");
        NotificationReplyHandler.sendFailure(create.h, null, "?");
        assertTrue(answers.get(0) instanceof GetNoCredentials);
        assertEquals("none", ((Exception) answers.get(0)).getMessage());
        assertTrue(answers.get(1) instanceof GetUnknown);
        assertSame(data, answers.get(2));
        assertTrue(answers.get(3) instanceof CreateInterrupted);
        assertTrue(answers.get(4) instanceof CreateUnknown);
    }

    @Test
    public void signInLaunchesHiddenActivityUnlessCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X.c_2 controller = new X.c_2(activity, Runnable::run, callback);
        F2.k_2 request = flow();
        new PushActionRunner(2, new CancellationSignal(), controller).h(request);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HiddenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"));
        assertSame(controller.h, started.getParcelableExtra("RESULT_RECEIVER"));
        assertSame(request.m, started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT"));

        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        new PushActionRunner(2, cancelled, controller).h(request);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void failedLaunchFailsTheCallbackOnTheExecutor() {
        // The application context cannot start an activity without a new task.
        List<Runnable> posted = new ArrayList<>();
        new PushActionRunner(2, new CancellationSignal(), new X.c_2(app, posted::add, callback)).h(flow());
        Y.e_2 create = new Y.e_2(app, callback);
        PushActionRunner createRunner = new PushActionRunner(3, new CancellationSignal(), create);
        assertThrows(IllegalStateException.class, () -> createRunner.h(flow().m));
        create.f = posted::add;
        createRunner.h(flow().m);
        assertTrue(answers.isEmpty());
        posted.forEach(Runnable::run);
        assertTrue(answers.get(0) instanceof GetUnknown);
        assertTrue(((Exception) answers.get(0)).getMessage().startsWith("Failed to launch the selector UI."));
        assertTrue(answers.get(1) instanceof CreateUnknown);
    }

    @Test
    public void successListenersAnswerUnlessCancelled() {
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        new MultiplexHandler(new T.e_2(new CancellationSignal(), Runnable::run, callback), 2).b(null);
        new MultiplexHandler(new T.h_2(new CancellationSignal(), Runnable::run, callback), 3).b("restored");
        new MultiplexHandler(new T.j_2(cancelled, Runnable::run, callback), 4).b("late");
        assertEquals(List.of("restored"), answers.subList(1, 2));
        assertEquals(2, answers.size());
    }

    @Test
    public void oneAvailableOemProviderWins() throws Exception {
        AppIconChannelHandler handler = new AppIconChannelHandler(app);
        // The manifest declares the Play Services provider; without Play services it is unavailable.
        assertNull(handler.findOemCredentialProvider());
        assertNull(AppIconChannelHandler.selectCredentialProvider(handler, new N.h_2()));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertTrue(handler.findOemCredentialProvider() instanceof CredentialProviderPlayServicesImpl);
        assertTrue(AppIconChannelHandler.selectCredentialProvider(handler, new N.s_2(List.of(new N.w_2()))) instanceof CredentialProviderPlayServicesImpl);
        // A phone on API 34+ asks the system's credential service first.
        Object phone = AppIconChannelHandler.selectCredentialProvider(handler, new N.s_2(List.of()));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertTrue(AppIconChannelHandler.selectCredentialProvider(handler, new N.s_2(List.of())) instanceof CredentialProviderPlayServicesImpl);
        assertTrue(phone instanceof N.p_2);

        ServiceInfo second = new ServiceInfo();
        second.packageName = app.getPackageName();
        second.name = "com.telsalor.OtherProviderHolder";
        second.metaData = new Bundle();
        second.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", CredentialProviderPlayServicesImpl.class.getName());
        shadowOf(app.getPackageManager()).addOrUpdateService(second);
        assertNull(handler.findOemCredentialProvider());
    }
}
