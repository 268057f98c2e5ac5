// Stands for Firebase's request to a bound service: the intent and the completion it answers.
package shared;

import android.content.Intent;

import tasks.TaskSource;

public class ServiceBindRequest {
    public final Intent intent;
    public final TaskSource completion;

    public ServiceBindRequest(Intent intent, TaskSource completion) {
        this.intent = intent;
        this.completion = completion;
    }
}
