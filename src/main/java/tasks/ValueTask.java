/*
 * run casts target and value to the types its kind expects, so each kind needs matching arguments
 * or the cast throws ClassCastException.
 */
package tasks;

import app.callbacks.TranslationContinuation;
import app.callbacks.TranslationPlugin;
import app.channel.MainThreadResult;
import runtime.ResultCalls;

/**
 * Runs one small task with a value, chosen by kind.
 */
public final class ValueTask implements Runnable {
	public final int kind;
	public final Object target;
	public final Object value;

	public ValueTask(int kind, Object target, Object value) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	@Override
	public void run() {
		switch (kind) {
			case 3:
				// Hands the value to the wrapped result of a MainThreadResult.
				((MainThreadResult) target).messenger.success(value);
				return;
			case 14:
				// isSupported on the translation plugin's executor, answered through its reply.
				((TranslationContinuation) value).onResult(ResultCalls.success(((TranslationPlugin) target).isSupported()));
				return;
			default:
				// For example, kind 7 fails with "ValueTask kind 7".
				throw new IllegalStateException("ValueTask kind " + kind);
		}
	}
}
