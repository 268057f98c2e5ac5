/*
 * Thrown by FallbackUpdateTask when a stored token's distributor matches the requested fallback.
 */
package app.distributor;

import android.util.AndroidException;

public final class DuplicateDistributorException extends AndroidException {
}
