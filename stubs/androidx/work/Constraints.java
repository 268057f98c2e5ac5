// Stands for androidx.work's Constraints: the network the work waits for.
package androidx.work;

public final class Constraints {
    /**
     * Null until set, unlike androidx.work, whose default is NetworkType.NOT_REQUIRED.
     */
    public NetworkType requiredNetworkType;

    public static final class Builder {
        final Constraints constraints = new Constraints();

        public Builder setRequiredNetworkType(NetworkType type) {
            constraints.requiredNetworkType = type;
            return this;
        }

        public Constraints build() {
            return constraints;
        }
    }
}
