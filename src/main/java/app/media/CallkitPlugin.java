/*
 * Holds the activity and the cached token request state that the method channel handlers share,
 * and turns task exceptions into channel replies. toStatusMap builds the status map for an
 * availability check, and reportError sends an error code to a pending result and may clear the
 * cached token.
 */
package app.media;

import app.collections.MapUtils;

import com.telsalor.MainActivity;

import app.results.MethodResultImpl;

import app.tuples.ValuePair;

import app.errors.StatusException;
import app.verification.IntegrityException;
import app.integrity.TokenException;
import app.integrity.TokenRequestInfo;

import java.util.Map;

public final class CallkitPlugin {
    /**
     * MethodCallRouter reads this: a non-null value makes a repeated prepare reply at once and is
     * required by requestToken.
     */
    public TokenRequestInfo token;
    public final MainActivity activity;

    public CallkitPlugin(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Only an IntegrityException with status -9 or -2 maps to not_installed_from_play; every other
     * exception or status maps to unavailable.
     */
    public static Map toStatusMap(Exception e) {
        boolean isIntegrityError = e instanceof IntegrityException;
        Integer num = null;
        StatusException statusException;
        if (isIntegrityError) {
            statusException = (IntegrityException) e;
        } else {
            statusException = null;
        }
        if (statusException != null) {
            num = statusException.status.code;
        }
        if ((num == null || num.intValue() != -9) && (num == null || num.intValue() != -2)) {
            return MapUtils.mapOf(new ValuePair("status", "unavailable"));
        }
        return MapUtils.mapOf(new ValuePair("status", "not_installed_from_play"));
    }

    /**
     * A TokenException with status -3, -8, -12, -18, -100 or -19 gives the code transient; any
     * other status or exception type gives unavailable. Example: status -19 clears token and
     * replies transient, so later requestToken calls reply unavailable until prepare runs again.
     */
    public final void reportError(Exception e, MethodResultImpl methodResultImpl) {
        StatusException statusException;
        if (e instanceof TokenException) {
            statusException = (TokenException) e;
        } else {
            statusException = null;
        }
        Integer num;
        if (statusException != null) {
            num = statusException.status.code;
        } else {
            num = null;
        }
        if (num != null && num.intValue() == -19) {
            this.token = null;
        }
        String errorCode;
        if ((num == null || num.intValue() != -3) && ((num == null || num.intValue() != -8) && ((num == null || num.intValue() != -12) && ((num == null || num.intValue() != -18) && ((num == null || num.intValue() != -100) && (num == null || num.intValue() != -19)))))) {
            errorCode = "unavailable";
        } else {
            errorCode = "transient";
        }
        methodResultImpl.error(errorCode, null, null);
    }
}
