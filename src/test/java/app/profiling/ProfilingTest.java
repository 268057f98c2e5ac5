/*
 * Covers profile uploads, profiling triggers and several serializers. ProfileUploader turns a
 * ProfileAttachment into unique WorkManager work keyed by the attachment id, answering ENQUEUED,
 * DROP or RETRY. ProfilingTriggerManager registers its supported trigger levels with the profiling
 * manager in a single call and keeps their types as pending. Several kotlinx serializers must
 * round-trip their JSON exactly and refuse input lacking required fields. The WorkManager used
 * here exposes its unique work map and each request's input data, so queued requests can be
 * inspected directly.
 */
package app.profiling;

import static org.junit.Assert.*;

import android.app.Application;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.bugreport.BugReportData;
import app.bugreport.BugReportDataSerializer;
import app.monitoring.SessionSerializers;
import app.notification.NotificationReplyHandler;
import attachments.ProfileAttachment;
import compat.ProfilingManager;
import java.util.Arrays;
import java.util.Collections;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfilingTest {
    final Application app = RuntimeEnvironment.getApplication();

    ProfileAttachment attachment(String id, String path) {
        // Every attachment shares the same URL, content type and X-Id header, so cases differ only
        // by id and file path.
        return new ProfileAttachment(id, path, "http://127.0.0.1/p", "application/octet-stream", null, Collections.singletonMap("X-Id", "7"));
    }

    @Test
    public void uploadIsQueuedOncePerAttachment() {
        ProfileUploader uploader = new ProfileUploader(app, NotificationReplyHandler.instance);
        assertEquals(EnqueueResult.ENQUEUED, uploader.enqueueUpload(attachment("p1", "/a.trace")));
        // KEEP: the pending work keeps its first input.
        assertEquals(EnqueueResult.ENQUEUED, uploader.enqueueUpload(attachment("p1", "/b.trace")));
        // The unique name is a fixed prefix plus the attachment id, so both enqueues target one
        // entry and only one request exists.
        OneTimeWorkRequest work = WorkManager.getInstance(app).uniqueWork.get("sh.measure.android.profile-upload-p1");
        assertEquals(1, WorkManager.getInstance(app).uniqueWork.size());
        assertEquals("/a.trace", work.inputData.values.get("file_path"));
        // Headers travel in the input data as a JSON object string.
        assertEquals("{\"X-Id\":\"7\"}", work.inputData.values.get("headers"));
        // Uploads wait for any connected network and back off exponentially, starting from 30
        // seconds.
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType);
        assertEquals(BackoffPolicy.EXPONENTIAL, work.backoffPolicy);
        assertEquals(30_000L, work.backoffDelayMillis);
    }

    @Test
    public void oversizedDescriptorIsDroppedAndFailedEnqueueRetries() {
        // A path of 8000 characters is answered with DROP, and nothing is queued.
        char[] path = new char[8000];
        Arrays.fill(path, 'a');
        assertEquals(EnqueueResult.DROP, new ProfileUploader(app, NotificationReplyHandler.instance).enqueueUpload(attachment("big", new String(path))));
        assertTrue(WorkManager.getInstance(app).uniqueWork.isEmpty());
        // With a null context the enqueue answers RETRY rather than throwing.
        assertEquals(EnqueueResult.RETRY, new ProfileUploader(null, NotificationReplyHandler.instance).enqueueUpload(attachment("p2", "/c.trace")));
    }

    @Test
    public void triggersAreRegisteredInOneCallThenRecorded() {
        ProfilingTriggerManager manager = new ProfilingTriggerManager(NotificationReplyHandler.instance, null, null, null, null, null, null);
        ProfilingManager system = new ProfilingManager();
        // All supported levels reach the system manager at once. The third registered trigger has
        // type 10, and the pending list holds 7, 9 and 10 in that order.
        manager.registerTriggers(system, ProfilingTriggerManager.SUPPORTED_TRIGGER_LEVELS);
        assertEquals(3, system.triggers.size());
        assertEquals(10, system.triggers.get(2).triggerType);
        assertEquals(Arrays.asList(7, 9, 10), manager.pendingTriggers);
    }

    /**
     * Encodes value and compares the text to json exactly, decodes json back to an equal value,
     * then requires decoding missing to throw SerializationException.
     */
    void assertRoundTrip(KSerializer serializer, Object value, String json, String missing) {
        assertEquals(json, Json.Default.encodeToString(serializer, value));
        assertEquals(value, Json.Default.decodeFromString(serializer, json));
        try {
            Json.Default.decodeFromString(serializer, missing);
            fail();
        } catch (SerializationException expected) {
        }
    }

    @Test
    public void serializersRoundTripAndRefuseMissingFields() {
        assertRoundTrip(BugReportDataSerializer.instance, new BugReportData("crash"), "{\"description\":\"crash\"}", "{}");
        assertRoundTrip(ProfileData.Companion.serializer(), new ProfileData("anr", "perfetto"), "{\"reason\":\"anr\",\"format\":\"perfetto\"}", "{\"reason\":\"anr\"}");
        // SessionSerializers encodes as an empty object, and input carrying an unknown id key is
        // refused.
        assertRoundTrip(SessionSerializers.INSTANCE.serializer(), SessionSerializers.INSTANCE, "{}", "{\"id\":1}");
        try {
            // Decoding through the serializer directly reports which field is absent, via
            // MissingFieldException's field list.
            Json.Default.decodeFromString(ProfileDataSerializer.INSTANCE, "{\"format\":\"f\"}");
            fail();
        } catch (MissingFieldException e) {
            assertEquals(Arrays.asList("reason"), e.getMissingFields());
        }
    }
}
