/*
 * Method channel handler with two modes chosen by variant. Variant 0 answers request by asking an
 * IntegrityManager for a result tied to the activity and passes the outcome to TokenResultHandler.
 * Any other variant handles prepare, which warms up a token provider for a parsed cloud project
 * number, and requestToken, which uses the plugin's cached TokenRequestInfo to fetch a token for a
 * request hash. Each async path posts a runnable to a handler, takes the task of a TaskCompleter
 * and attaches a success listener and a failure listener to it.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import app.binding.IntegrityProvider;
import app.binding.IntegrityRunnable;
import app.bridge.MultiAdapter;
import app.callbacks.TokenResultHandler;
import app.collections.MapUtils;
import app.core.HandlerPostRunnable;
import app.core.IntegrityHandler;
import app.core.ManagerSource;
import app.core.VerdictDefaults;
import app.core.VerdictOptOut;
import app.distributor.PushActionRunner;
import app.handler.MultiplexHandler;
import app.integrity.ExpressRequest;
import app.integrity.ExpressRequestBuilder;
import app.integrity.ExpressTokenRunnable;
import app.integrity.ProjectRequest;
import app.integrity.ResourceHelper;
import app.integrity.TokenHelper;
import app.integrity.TokenManager;
import app.integrity.TokenRequestBuilder;
import app.integrity.TokenRequestInfo;
import app.integrity.TokenRequester;
import app.integrity.WarmUpRunnable;
import app.messaging.CallHandler;
import app.messaging.ChannelCall;
import app.messaging.MethodResult;
import app.requests.TokenRequest;
import app.results.MethodResultImpl;
import app.results.ResultErrorForwarder;
import app.support.TaskUtils;
import app.tasks.ListenerExecutors;
import app.tasks.PendingTask;
import app.tasks.TaskCompleter;
import app.text.NumberUtils;
import app.tuples.ValuePair;
import app.ui.MultiplexedAdapter;
import app.verification.IntegrityCallback;
import app.verification.IntegrityHelper;
import app.verification.IntegrityManager;
import app.wrappers.ResultWrapper;

import com.telsalor.MainActivity;

import java.util.Map;
import java.util.Objects;

public final class MethodCallRouter implements CallHandler {
    public final int variant;
    public final CallkitPlugin plugin;

    public MethodCallRouter(CallkitPlugin callkitPlugin, int i) {
        this.variant = i;
        this.plugin = callkitPlugin;
    }

    @Override
    public final void onMethodCall(ChannelCall call, MethodResult result) {
        int i = this.variant;
        CallkitPlugin callkitPlugin = this.plugin;
        PendingTask request;
        switch (i) {
            case 0: {
                // Variant 0 accepts only request; any other method name replies notImplemented.
                if (!Objects.equals(call.method, "request")) {
                    ((MethodResultImpl) result).notImplemented();
                    return;
                }
                MainActivity mainActivity = callkitPlugin.activity;
                // A finishing or destroyed activity cannot host the request, so the reply is a
                // success map with status unavailable, not an error.
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    Map statusMap = MapUtils.mapOf(new ValuePair("status", "unavailable"));
                    ((MethodResultImpl) result).success(statusMap);
                    return;
                }
                Context applicationContext = mainActivity.getApplicationContext();
                IntegrityManager integrityManager = new IntegrityManager(applicationContext);
                MultiAdapter multiAdapter = new MultiAdapter(integrityManager);
                new IntegrityHelper();
                IntegrityCallback integrityCallback = new IntegrityCallback(mainActivity);
                IntegrityProvider provider = integrityManager.service;
                // Without a service, or when the service is not available, the request is the task
                // from IntegrityManager.errorTask with code -2 or -6 instead of a posted runnable;
                // the listeners below are still attached.
                if (provider == null) {
                    request = IntegrityManager.errorTask(-2);
                } else if (!integrityManager.isServiceAvailable()) {
                    request = IntegrityManager.errorTask(-6);
                } else {
                    TaskCompleter taskCompleter = new TaskCompleter();
                    // requestRunnable is wrapped by postRunnable, which is posted to the
                    // provider's handler; both get the same TaskCompleter, so request is that
                    // completer's task.
                    IntegrityRunnable requestRunnable =
                            new IntegrityRunnable(integrityManager, taskCompleter, taskCompleter, integrityCallback, 2);
                    IntegrityRunnable postRunnable =
                            new IntegrityRunnable(provider, taskCompleter, taskCompleter, requestRunnable, 0);
                    provider.getHandler().post(postRunnable);
                    request = taskCompleter.task;
                }
                MethodResultImpl methodResultImpl = (MethodResultImpl) result;
                // Holds the result, plugin and adapter needed to answer once the request succeeds.
                TokenResultHandler tokenResultHandler =
                        new TokenResultHandler(methodResultImpl, callkitPlugin, multiAdapter, 2);
                PlatformChannelHandler successHandler = new PlatformChannelHandler(tokenResultHandler, 0);
                request.addSuccessListener(ListenerExecutors.DIRECT, successHandler);
                // Failures of this request go through ResultErrorForwarder, not ErrorForwarder.
                request.addFailureListener(new ResultErrorForwarder(1, methodResultImpl, callkitPlugin));
                return;
            }
            default: {
                String method = call.method;
                if (!Objects.equals(method, "prepare")) {
                    if (!Objects.equals(method, "requestToken")) {
                        ((MethodResultImpl) result).notImplemented();
                        return;
                    }
                    TokenRequestInfo tokenRequestInfo = callkitPlugin.token;
                    String requestHash = (String) call.argument("requestHash");
                    // requestToken needs a cached TokenRequestInfo on the plugin and a non-empty
                    // requestHash; otherwise the reply is error unavailable.
                    if (tokenRequestInfo != null && requestHash != null && requestHash.length() != 0) {
                        new ExpressRequestBuilder();
                        int defaultMode = VerdictDefaults.mode;
                        VerdictOptOut optOut = VerdictOptOut.defaultOptOut;
                        // A null default opt-out throws here, before any task is created or
                        // posted.
                        if (optOut == null) {
                            throw new NullPointerException("Null verdictOptOut");
                        }
                        ExpressRequest expressRequest = new ExpressRequest(requestHash, optOut);
                        long projectNumber = tokenRequestInfo.projectNumber;
                        Object[] logArgs = new Object[1];
                        long sessionId = tokenRequestInfo.sessionId;
                        TokenHelper tokenHelper = tokenRequestInfo.requester.helper;
                        // Only the session id goes into the log line, not the request hash.
                        logArgs[0] = sessionId;
                        tokenHelper.logger.log("requestExpressIntegrityToken(%s)", logArgs);
                        TaskCompleter taskCompleter = new TaskCompleter();
                        ExpressTokenRunnable tokenRunnable = new ExpressTokenRunnable(
                                tokenHelper, taskCompleter, expressRequest, projectNumber, sessionId, taskCompleter);
                        IntegrityHandler integrityHandler = tokenHelper.handler;
                        // The token runnable is wrapped in HandlerPostRunnable and posted to the
                        // helper's handler; tokenTask completes through the shared TaskCompleter.
                        integrityHandler
                                .getHandler()
                                .post(new HandlerPostRunnable(integrityHandler, taskCompleter, taskCompleter, tokenRunnable));
                        PendingTask tokenTask = taskCompleter.task;
                        MethodResultImpl methodResultImpl = (MethodResultImpl) result;
                        ResultWrapper resultWrapper = new ResultWrapper(methodResultImpl, 2);
                        tokenTask.addSuccessListener(ListenerExecutors.DIRECT, new MultiplexHandler(resultWrapper, 28));
                        // Failures go to reportError, which clears the cached token on status -19.
                        tokenTask.addFailureListener(new ErrorForwarder(0, methodResultImpl, callkitPlugin));
                        return;
                    }
                    ((MethodResultImpl) result).error("unavailable", null, null);
                    return;
                }
                // While a token is cached, prepare replies success with null and does no further
                // work.
                if (callkitPlugin.token != null) {
                    ((MethodResultImpl) result).success(null);
                    return;
                }
                String cloudProjectNumber = (String) call.argument("cloudProjectNumber");
                // A missing or non-numeric cloudProjectNumber such as "abc" gives null and the
                // reply error unavailable.
                Long parsedNumber = cloudProjectNumber != null ? NumberUtils.toLongOrNull(cloudProjectNumber) : null;
                if (parsedNumber == null) {
                    ((MethodResultImpl) result).error("unavailable", null, null);
                    return;
                }
                TokenRequestBuilder tokenRequestBuilder = new TokenRequestBuilder();
                int flags = tokenRequestBuilder.flags;
                // Sets bit 2 (webViewRequestMode) and then bit 1 (cloudProjectNumber). Example:
                // starting flags 0 become 2 and then 3, so the check below passes.
                tokenRequestBuilder.flags = 2 | flags;
                long longValue = parsedNumber;
                int updatedFlags = tokenRequestBuilder.flags | 1;
                tokenRequestBuilder.flags = updatedFlags;
                // Both required properties (bit 1 and bit 2) have to be set.
                if (updatedFlags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((tokenRequestBuilder.flags & 1) == 0) {
                        sb.append(" cloudProjectNumber");
                    }
                    if ((tokenRequestBuilder.flags & 2) == 0) {
                        sb.append(" webViewRequestMode");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                ProjectRequest projectRequest = new ProjectRequest(longValue);
                Context applicationContext = callkitPlugin.activity.getApplicationContext();
                MultiplexedAdapter resourceHelper;
                // Creates the shared ResourceHelper instance once under the class lock, using the
                // application context of the given context, or the given context itself when that
                // is null.
                synchronized (ResourceHelper.class) {
                    if (ResourceHelper.instance == null) {
                        Context appContext = applicationContext.getApplicationContext();
                        Context context = appContext != null ? appContext : applicationContext;
                        ResourceHelper.instance = new MultiplexedAdapter(context, 14);
                    }
                    resourceHelper = ResourceHelper.instance;
                }
                // The helper's target supplies the TokenManager used in both branches.
                ManagerSource managerSource = (ManagerSource) resourceHelper.target;
                TokenManager manager = (TokenManager) managerSource.getManager();
                // TextUtils.isEmpty(null) is true, so this branch always runs: log, post the
                // warm-up runnable, then continue the task with TokenRequest.
                if (TextUtils.isEmpty(null)) {
                    TokenHelper tokenHelper = manager.helper;
                    Object[] objArr = new Object[1];
                    long projectNumber = projectRequest.projectNumber;
                    objArr[0] = Long.valueOf(projectNumber);
                    tokenHelper.logger.log("warmUpIntegrityToken(%s)", objArr);
                    TaskCompleter taskCompleter = new TaskCompleter();
                    WarmUpRunnable warmUpRunnable =
                            new WarmUpRunnable(tokenHelper, taskCompleter, projectNumber, taskCompleter);
                    IntegrityHandler integrityHandler = tokenHelper.handler;
                    integrityHandler
                            .getHandler()
                            .post(
                                    new HandlerPostRunnable(
                                            integrityHandler, taskCompleter, taskCompleter, warmUpRunnable));
                    // request completes only after the warm-up task and its TokenRequest
                    // continuation have both finished.
                    request = taskCompleter.task.continueWith(new TokenRequest(21, manager, projectRequest));
                } else {
                    try {
                        TokenRequester tokenRequester = manager.tokenRequester;
                        long projectNumber = projectRequest.projectNumber;
                        long parseLong = Long.parseLong(null);
                        request =
                                TaskUtils.supportTaskResult(new TokenRequestInfo(tokenRequester, projectNumber, parseLong));
                    } catch (NumberFormatException e) {
                        request = TaskUtils.forException(e);
                    }
                }
                MethodResultImpl methodResultImpl = (MethodResultImpl) result;
                MultiplexHandler multiplexHandler =
                        new MultiplexHandler(new PushActionRunner(4, callkitPlugin, methodResultImpl), 29);
                request.addSuccessListener(ListenerExecutors.DIRECT, multiplexHandler);
                request.addFailureListener(new ErrorForwarder(1, methodResultImpl, callkitPlugin));
                return;
            }
        }
    }
}
