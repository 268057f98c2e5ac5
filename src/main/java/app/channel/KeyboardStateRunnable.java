/*
 * A kind-switched Runnable whose one handled case, kind 1, casts target to KeyboardStateHandler
 * and sends value as a boolean success.
 */
package app.channel;

import app.media.KeyboardStateHandler;
import app.messaging.SensorCallback;

/**
 * Sends a keyboard state to the handler's sink on the main thread (kind 1). The sink is read when
 * the task runs, so a cancel in between drops the value.
 */
public final class KeyboardStateRunnable implements Runnable {
	public final Object target;
	public final boolean value;
	public final int kind;

	public KeyboardStateRunnable(Object target, boolean value, int kind) {
		this.target = target;
		this.value = value;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case 1:
				SensorCallback sink = ((KeyboardStateHandler) target).sink;
				if (sink != null) {
					sink.success(value);
				}
				return;
			default:
				// Any kind other than 1 throws IllegalStateException naming the kind, on whichever
				// thread runs the task.
				throw new IllegalStateException("KeyboardStateRunnable kind " + kind);
		}
	}
}
