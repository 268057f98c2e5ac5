/*
 * Adapter for P6.b_2 whose h hands whatever object it receives to result.success and returns null.
 * Both fields are fixed at construction.
 */
package app.wrappers;

import app.results.MethodResultImpl;

/**
 * Success of the token request (kind 2): the token goes back to the caller.
 */
public final class ResultWrapper implements P6.b_2 {
    public final MethodResultImpl result;
    public final int kind;

    public ResultWrapper(MethodResultImpl result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object h(Object token) {
        result.success(token);
        return null;
    }
}
