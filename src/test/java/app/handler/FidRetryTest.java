/*
 * Checks that the kind-0 `MultiplexHandler` continuation, given a failed installation task, clears
 * the persisted id and retries only when the failure message starts with FID_ALREADY_USED. Any
 * other failed task is passed back unchanged.
 */
package app.handler;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FidRetryTest {
    @Test
    public void fidAlreadyUsedClearsTheCachedIdAndRetries() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PersistedInstallation");
        // Seeds the persisted installation with "old", so the retry's new id can be told apart.
        Files.write(file.toPath(), "old".getBytes());
        A2.t_2 rpc = new A2.t_2(null, null, null, null, null);
        rpc.p = new T3.FirebaseInstallations(new T3.PersistedInstallation(file));
        MultiplexHandler handler = new MultiplexHandler(rpc, 0);
        // The retried task has completed and carries an id other than "old", showing the cached
        // one was cleared before retrying.
        s3.h_2 retried = (s3.h_2) handler.n(k1.Tasks.forException(new IOException("FID_ALREADY_USED: stale id")));
        assertTrue(retried.k());
        assertNotEquals("old", retried.g());
        s3.h_2 other = k1.Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        // Any other failure is returned as the same task instance, with no retry.
        assertSame(other, handler.n(other));
    }
}
