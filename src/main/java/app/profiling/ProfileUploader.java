/*
 * Schedules the upload of a profile attachment as background work. The attachment's headers are
 * encoded to JSON, and the size of the work input is estimated and checked against a limit. A
 * one-time request for UploadWorker is then enqueued with WorkManager. The returned EnqueueResult
 * is one of three outcomes: the attachment was dropped (DROP), the work was scheduled (ENQUEUED),
 * or enqueueing threw and can be tried again (RETRY). Each failure is logged at error level.
 */
package app.profiling;

import android.app.Application;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;

import logging.LogLevel;

import app.notification.NotificationReplyHandler;

import attachments.ProfileAttachment;

public final class ProfileUploader {

    public final Application application;

    public final NotificationReplyHandler logger;

    public ProfileUploader(Application application, NotificationReplyHandler logger) {
        this.application = application;
        this.logger = logger;
    }

    public final EnqueueResult enqueueUpload(ProfileAttachment attachment) {
        KSerializer headersSerializer = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        String headersJson = Json.Default.encodeToString(headersSerializer, attachment.headers);
        // The estimate sums string lengths in characters, counts a null contentEncoding as 0, and
        // adds 256 of slack. For example, a URL of 100, a path of 80, headers JSON of 60, a
        // content type of 16 and an encoding of 4 give 260 + 256 = 516, well under the 8192 limit.
        int length = attachment.uploadUrl.length() + attachment.filePath.length() + headersJson.length() + attachment.contentType.length();
        String contentEncoding = attachment.contentEncoding;
        int size = (contentEncoding != null ? contentEncoding.length() : 0) + length + 256;
        if (size > 8192) {
            this.logger.logWithLevel(LogLevel.Error, "Profile upload descriptor too large (" + size + "B) for " + attachment.id, null);
            return EnqueueResult.DROP;
        }
        // The work runs only while a network is connected. Retries back off exponentially,
        // starting from 30 seconds.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadWorker.class).setInputData(new Data.Builder().putString("file_path", attachment.filePath).putString("upload_url", attachment.uploadUrl).putString("content_type", attachment.contentType).putString("content_encoding", attachment.contentEncoding).putString("headers", headersJson).build()).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS).build();
        try {
            WorkManager instance = WorkManager.getInstance(this.application);
            // The unique name is built from the attachment id with the KEEP policy. Enqueueing the
            // same id again while that work exists leaves the existing request in place instead of
            // adding a second one.
            instance.enqueueUniqueWork("sh.measure.android.profile-upload-".concat(attachment.id), ExistingWorkPolicy.KEEP, request);
            return EnqueueResult.ENQUEUED;
        } catch (Exception e) {
            this.logger.logWithLevel(LogLevel.Error, "Failed to enqueue profile upload for ".concat(attachment.id), e);
            return EnqueueResult.RETRY;
        }
    }
}
