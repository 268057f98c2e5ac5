/*
 * Callback taking a ConfigState. It first hands the state to the stored CallbackHandler. Only
 * after that call returns does it submit a TaskRunnable built from the AppConfig to that config's
 * executor, so the task is queued after the handler has run; it then returns Unit.
 */
package app.network;

import app.window.CallbackHandler;

import app.core.AppConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.channel.TaskRunnable;

public final class ProfilingCallback extends Lambda implements Function1 {
    public final CallbackHandler $callbackHandler;
    public final AppConfig $promoCodeProvider;

    public ProfilingCallback(CallbackHandler callbackHandler, AppConfig appConfig) {
        super(1);
        this.$callbackHandler = callbackHandler;
        this.$promoCodeProvider = appConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ConfigState fails this cast before the handler is called.
        ConfigState httpResult = (ConfigState) obj;
        this.$callbackHandler.invoke(httpResult);
        AppConfig appConfig = this.$promoCodeProvider;
        appConfig.executor.submit(new TaskRunnable(appConfig, 3));
        return Unit.INSTANCE;
    }
}
