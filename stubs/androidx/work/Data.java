// Stands for androidx.work's Data: the work's input values by key.
package androidx.work;

import java.util.HashMap;

public final class Data {
    public final HashMap<String, Object> values = new HashMap<>();

    public static final class Builder {
        final Data data = new Data();

        public Builder putString(String key, String value) {
            data.values.put(key, value);
            return this;
        }

        /**
         * Returns the builder's own Data, so later puts still change it; androidx.work builds a
         * separate Data and rejects one over its size limit.
         */
        public Data build() {
            return data;
        }
    }
}
