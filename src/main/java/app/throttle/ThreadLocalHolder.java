/*
 * Every kind, 1 or any other, gets a new Random. initialValue runs once per thread on its first
 * get, so threads never share one.
 */
package app.throttle;

import java.util.Random;

/**
 * A per-thread value; kind 1 gives each thread its own Random.
 */
public final class ThreadLocalHolder extends ThreadLocal {
    public final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (this.kind) {
            default:
                return new Random();
        }
    }
}
