/*
 * Holds the network layer's settings. Only the disk-usage limit and the auto-start flag come from
 * the caller; the two-argument constructor sets every other field to a constant. HttpPolicy copies
 * these values when it is built, and its header check consults redactedHeaders. Equality, hashing
 * and the string form depend only on the two caller-supplied values.
 */
package app.network;

import collections.ListOfUtilsKt;

import hashing.HashOutlines;

import support.Outlines;

import java.util.List;

public final class Config {
    public final boolean autoStart;
    public final long cacheTtlMs;
    public final int batchSize;
    public final float sampleRate;
    public final int maxLevel;
    public final int minLevel;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    public final long idleTimeoutMs;
    public final List<String> redactedHeaders;
    public final String highlightColor;
    public final int maxDiskUsageInMb;
    public final int flushSize;
    public final int queueCapacity;
    public final int attemptLimit;
    public final int pageSize;
    public final int eventLimit;
    public final long retryDelayMs;
    public final String namePattern;
    public final int retryLimit;
    public final int bufferSize;

    /**
     * Defaults to a disk limit of 50 with auto-start enabled, by delegating to the two-argument
     * constructor.
     */
    public Config() {
        this(50, true);
    }

    /**
     * Every field other than the two parameters gets the same constant here, so two instances
     * built with equal arguments hold identical settings.
     */
    public Config(int maxDiskUsageInMb, boolean autoStart) {
        List<String> allowedHeaders;
        this.maxDiskUsageInMb = maxDiskUsageInMb;
        this.autoStart = autoStart;
        this.sampleRate = 24.516624f;
        this.namePattern = "^[a-zA-Z0-9_-]+$";
        this.highlightColor = "#222222";
        this.eventLimit = 100;
        this.minLevel = 2;
        this.maxLevel = 2;
        this.batchSize = 25;
        this.queueCapacity = 100;
        this.bufferSize = 256;
        this.pageSize = 256;
        this.attemptLimit = 64;
        this.flushSize = 64;
        this.connectTimeoutMs = 3000L;
        this.readTimeoutMs = 500L;
        this.idleTimeoutMs = 5000L;
        this.retryLimit = 30;
        this.retryDelayMs = 3000L;
        // HttpPolicy.isHeaderAllowed compares these names case-insensitively, so a key of "cookie"
        // is rejected because "Cookie" is listed.
        this.redactedHeaders = ListOfUtilsKt.listOf(new String[]{"Authorization", "Cookie", "Set-Cookie", "Proxy-Authorization", "WWW-Authenticate", "X-Api-Key"});
        this.cacheTtlMs = 30000L;
        allowedHeaders = HttpDefaults.allowedHeaders;
    }

    /**
     * Comparing only autoStart and maxDiskUsageInMb is enough because the constructor sets every
     * other field to a constant.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config)) {
            return false;
        }
        Config config = (Config) obj;
        config.getClass();
        if (this.autoStart == config.autoStart && this.maxDiskUsageInMb == config.maxDiskUsageInMb) {
            return true;
        }
        return false;
    }

    /**
     * Mixes autoStart and maxDiskUsageInMb with fixed false values through multipliers of 31 and
     * 961, so it depends on the same two fields that equals compares.
     */
    public final int hashCode() {
        int hash = Outlines.hashBoolean(Boolean.hashCode(false) * 31, 31, this.autoStart);
        int hash1 = Outlines.hashBoolean(Outlines.hashBoolean(HashOutlines.hashInt(this.maxDiskUsageInMb, hash, 31), 961, false), 31, false);
        return Boolean.hashCode(false) + hash1;
    }

    public final String toString() {
        return "Config(enableLogging=false, autoStart=" + this.autoStart + ", maxDiskUsageInMb=" + this.maxDiskUsageInMb + ", trackActivityIntentData=false, requestHeadersProvider=null, enableFullCollectionMode=false, enableDiagnosticMode=false)";
    }
}
