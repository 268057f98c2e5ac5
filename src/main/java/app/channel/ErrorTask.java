/*
 * Captures the code, message and details when constructed and passes them unchanged to
 * owner.messenger.error when run. The messenger is read at run time, not when the task is posted.
 */
package app.channel;

/**
 * Hands an error to the wrapped result of a MainThreadResult; posted so it runs on the main thread.
 */
public final class ErrorTask implements Runnable {
	public final int kind;
	public final MainThreadResult owner;
	public final String code;
	public final String message;
	public final Object details;

	public ErrorTask(MainThreadResult owner, String code, String message, Object details, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.code = code;
		this.message = message;
		this.details = details;
	}

	@Override
	public void run() {
		owner.messenger.error(code, message, details);
	}
}
