// Stands for androidx.work's OneTimeWorkRequest: the worker class, its input, constraints and backoff.
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    public final Class workerClass;
    public Data inputData;
    public Constraints constraints;
    /**
     * Policy and delay stay null and 0 until set; androidx.work defaults to EXPONENTIAL with 30
     * seconds.
     */
    public BackoffPolicy backoffPolicy;
    public long backoffDelayMillis;

    OneTimeWorkRequest(Class workerClass) {
        this.workerClass = workerClass;
    }

    public static final class Builder {
        final OneTimeWorkRequest request;

        public Builder(Class workerClass) {
            request = new OneTimeWorkRequest(workerClass);
        }

        public Builder setInputData(Data data) {
            request.inputData = data;
            return this;
        }

        public Builder setConstraints(Constraints constraints) {
            request.constraints = constraints;
            return this;
        }

        public Builder setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
            request.backoffPolicy = policy;
            // Kept unclamped, unlike androidx.work, which holds the delay between 10 seconds and 5
            // hours.
            request.backoffDelayMillis = unit.toMillis(delay);
            return this;
        }

        public OneTimeWorkRequest build() {
            return request;
        }
    }
}
