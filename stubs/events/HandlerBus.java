// Stands for Firebase's event bus: handlers kept with the executor they run on; publish hands each
// the event (TaskRunnable kind 1).
package events;

import app.channel.TaskRunnable;

import eventbus.BusEvent;

import handlers.HandlerHost;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import shared.AutoInitHandler;

public class HandlerBus implements HandlerHost {
    public final ConcurrentHashMap<AutoInitHandler, Executor> handlers = new ConcurrentHashMap<>();
    public final Executor executor;

    public HandlerBus(Executor executor) {
        this.executor = executor;
    }

    public void subscribe(AutoInitHandler handler) {
        handlers.put(handler, executor);
    }

    public void publish(BusEvent event) {
        for (Map.Entry<AutoInitHandler, Executor> entry : handlers.entrySet()) {
            entry.getValue().execute(new TaskRunnable(entry, event));
        }
    }
}
