/*
 * Handles a direct reply typed into a notification and holds small static helpers.
 * handleReplyIntent reads the RemoteInput text and reply extras, then looks up the stored account
 * for the target user. It builds an endpoint and JSON body from that account, and hands the
 * request to ReplySender. On success the original notification is cancelled; otherwise a failure
 * notification path runs. A thrown send error is also reported as a handled exception event when
 * monitoring is initialized. The other statics map error strings to credential responses, copy a
 * content Uri into the cache and pack ResultReceiver bundles.
 */
package app.notification;

import reporting.ErrorReporter;

import iterators.ArrayIterator;

import maputil.MapUtils;

import plugins.Plugin;

import callbacks.Callback;
import callbacks.Listener;

import startup.Initializer;

import credentials.CreateCanceled;
import credentials.CreateInterrupted;
import credentials.CreateUnknown;
import credentials.CredentialResponse;
import credentials.GetCanceled;
import credentials.GetInterrupted;
import credentials.GetNoCredentials;
import credentials.GetResponse;
import credentials.GetUnknown;

import attributes.AttributeMap;
import attributes.StringAttribute;

import text.StringLimits;
import text.StringOps;
import text.StringUtils;
import text.CharsetHolder;

import events.EventCategory;
import events.FileStore;

import time.Clock;

import app.events.Event;
import capture.EventFactory;
import capture.HandledStatus;

import dispatch.EventSender;

import stacks.StackTraceProvider;

import logging.LogLevel;
import logging.Logger;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;


import taskutil.TaskUtils;

import tasks.PendingResult;
import tasks.ResultConverter;

import notifier.ErrorNotifier;

import handlers.DataSourceSetter;

import interceptors.Interceptor;

import app.messaging.MethodResult;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import app.media.LogRedactor;
import app.media.NotificationBuilder;
import app.media.NotificationReplyAccount;
import app.media.NotificationReplyInput;
import app.media.NotificationReplyRequest;
import app.media.ReplyFailureNotifier;
import app.media.ReplySender;

import app.monitoring.Measurement;
import app.monitoring.Monitor;

import app.ui.JsonUtils;
import app.ui.Registrar;

import app.messaging.ChannelCall;
import app.messaging.CallHandler;

public final class NotificationReplyHandler implements CallHandler, Registrar, DataSourceSetter, Interceptor, Logger, ResultConverter, Listener, Callback, Plugin, Initializer {
    /**
     * Shared singleton; the class declares no instance fields, so each call's state comes only
     * from its arguments.
     */
    public static final NotificationReplyHandler instance = new NotificationReplyHandler();

    /**
     * Maps an error type string to a GetResponse subclass carrying message; a null or unrecognized
     * type yields GetUnknown.
     */
    public static GetResponse createGetResponse(String type, String message) {
        if (type == null) {
            return new GetUnknown(message);
        }
        // Branches on the hash first and confirms each match with equals, so a different string
        // that happens to share one of these hashes still ends in GetUnknown.
        int hashCode = type.hashCode();
        if (hashCode != -1567968963) {
            if (hashCode != -154594663) {
                if (hashCode == 1996705159 && type.equals("GET_NO_CREDENTIALS")) {
                    return new GetNoCredentials(message);
                }
            } else if (type.equals("GET_INTERRUPTED")) {
                return new GetInterrupted(message);
            }
        } else if (type.equals("GET_CANCELED_TAG")) {
            return new GetCanceled(message);
        }
        return new GetUnknown(message);
    }

    /**
     * Returns without any user feedback when notification_id is missing or not positive, since no
     * notification can be updated. Every later failure goes to errorNotifier.showFailure or
     * failureNotifier.postReplyFailure.
     */
    public static void handleReplyIntent(Context context, Intent intent) {
        // Stays empty when the intent has no RemoteInput results or no telsalor_reply_text entry;
        // the empty text is then rejected at the validation step below.
        String text = "";

        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) {
            CharSequence charSequence = remoteInput.getCharSequence("telsalor_reply_text");
            if (charSequence != null) {
                text = charSequence.toString();
            }
        }

        String stringExtra = intent.getStringExtra("channel_id");
        // Missing extras become empty strings rather than null, so the later length checks need no
        // null tests.
        String replyChannelId = stringExtra != null ? stringExtra : "";
        stringExtra = intent.getStringExtra("message_id");
        String replyMessageId = stringExtra != null ? stringExtra : "";
        stringExtra = intent.getStringExtra("target_user_id");
        String replyUserId = stringExtra != null ? stringExtra : "";
        // Defaults to 0 when absent, which the positive check below treats as no reply to handle.
        int notificationId = intent.getIntExtra("notification_id", 0);

        NotificationReplyInput input = null;
        if (notificationId > 0) {
            String replyTag = intent.getStringExtra("notification_tag");
            // An empty tag is normalized to null, so the cancel step later uses the id-only form
            // for it.
            if (replyTag != null && replyTag.length() <= 0) {
                replyTag = null;
            }
            String features = intent.getStringExtra("telsalor_features");
            input = new NotificationReplyInput(
                notificationId,
                text,
                replyChannelId,
                replyMessageId,
                replyUserId,
                replyTag,
                features
            );
        }
        NotificationReplyInput reply = input;
        if (reply == null) {
            return;
        }

        // Failure title and body come from the intent extras and may be null if the sender did not
        // supply them.
        ErrorNotifier errorNotifier = new ErrorNotifier(
            context,
            intent.getStringExtra("telsalor_failure_title"),
            intent.getStringExtra("telsalor_failure_body")
        );
        NotificationBuilder accountStore = new NotificationBuilder(context, 0);
        ReplySender sender = new ReplySender();
        // The failure notifier shares the same account store, sender and error notifier used on
        // the success path.
        ReplyFailureNotifier failureNotifier = new ReplyFailureNotifier(
            accountStore,
            sender,
            errorNotifier
        );

        // Trimmed reply text; whitespace-only input such as two spaces becomes empty and fails the
        // next check.
        String commaSeparated = StringUtils.trim(reply.text).toString();
        // Any empty piece fails at once via showFailure, before any account lookup or network work
        // is attempted.
        if (commaSeparated.length() == 0 || reply.channelId.length() == 0 || reply.messageId.length() == 0 || reply.userId.length() == 0) {
            errorNotifier.showFailure(reply.notificationId, reply.tag);
            return;
        }

        NotificationReplyAccount account = null;
        if (reply.userId.length() != 0) {
            Object lock = NotificationBuilder.LOCK;
            // The account store is read while holding NotificationBuilder.LOCK, so the lookup does
            // not interleave with other code synchronized on that object.
            synchronized (lock) {
                account = accountStore.findAccount(reply.userId);
            }
        }

        NotificationReplyRequest request = null;
        NotificationReplyAccount currentAccount = account;
        if (currentAccount != null) {
            String channelUrl = reply.channelId;
            String messageId = reply.messageId;
            String apiUrl = StringUtils.trim(currentAccount.apiBaseUrl).toString();
            // Trailing slashes are cut so appending "/channels/" cannot produce a double slash; a
            // base ending in "api/" becomes "api".
            String baseUrl = StringUtils.trimEnd(apiUrl, '/');
            String token = currentAccount.token;
            String currentToken = StringUtils.trim(token).toString();
            // Drop an optional "Bearer " prefix from the stored token
            if (StringOps.startsWith(currentToken, "Bearer ", false)) {
                // "Bearer " is seven characters long, so "Bearer abc" becomes "abc" after the cut
                // and the trim.
                String substring = currentToken.substring(7);
                currentToken = StringUtils.trim(substring).toString();
            }

            // Without a usable base URL, token, channel or message id, request stays null and the
            // failure branch below runs.
            if (baseUrl.length() != 0 && currentToken.length() != 0 && channelUrl.length() != 0 && messageId.length() != 0) {
                String encodedChannelId;
                try {
                    encodedChannelId = URLEncoder.encode(channelUrl, CharsetHolder.charset.name());
                } catch (java.io.UnsupportedEncodingException e) {
                    // UTF-8 is always there; Java asks for the catch.
                    throw new IllegalStateException(e);
                }
                // URLEncoder uses form encoding and turns a space into "+"; swapping it for "%20"
                // gives path encoding, so "a b" becomes "a+b" and then "a%20b". A literal "+" was
                // already encoded as "%2B" and is left alone.
                String replacedChannelId = StringOps.replace(encodedChannelId, "+", "%20");
                StringBuilder sb = new StringBuilder();
                sb.append(baseUrl);
                sb.append("/channels/");
                sb.append(replacedChannelId);
                String endpointString = sb.toString();
                // Final endpoint is base + "/channels/" + encoded channel id + "/messages".
                String endpoint = endpointString + "/messages";

                // The JSON body is assembled by concatenation, with the reply text and message id
                // each passed through JsonUtils.quote. The message_reference object ties the post
                // to the original message id.
                String payload = "{\"content\":" + JsonUtils.quote(commaSeparated) + ",\"message_reference\":{\"message_id\":" + JsonUtils.quote(messageId) + "},\"allowed_mentions\":{\"replied_user\":true}}";
                String features = reply.features;
                // Stays null for a missing or blank features extra, so the request only carries a
                // features value that has content.
                String trimmedFeatures = null;
                if (features != null) {
                    String trimmed = StringUtils.trim(features).toString();
                    if (trimmed.length() > 0) {
                        trimmedFeatures = trimmed;
                    }
                }
                request = new NotificationReplyRequest(endpoint, currentToken, payload, trimmedFeatures);
            }
        }

        boolean sent = false;
        NotificationReplyRequest finalRequest = request;
        // No matching account, or incomplete account data: the failure is posted without
        // attempting a send.
        if (finalRequest == null) {
            failureNotifier.postReplyFailure(reply);
            return;
        }

        try {
            // If send throws, sent keeps its false value, so the exception path also ends in
            // postReplyFailure below.
            sent = sender.send(finalRequest);
        } catch (Exception err) {
            // Both the source label and the context label are fixed literals, so their emptiness
            // checks pass on every error. The context is redacted and passed through
            // StringLimits.take with 256 before being attached.
            String formatted = StringUtils.trim("notification_reply").toString();
            if (formatted.length() != 0) {
                AttributeMap extras = new AttributeMap();
                extras.attributes.put("exception.source", new StringAttribute(formatted));

                String ctxStr = StringUtils.trim("http post").toString();
                if (ctxStr != null && ctxStr.length() <= 0) {
                    ctxStr = null;
                }
                if (ctxStr != null) {
                    String redactedCtx = LogRedactor.redact(ctxStr);
                    int max = 256;
                    String truncated = StringLimits.take(max, redactedCtx);
                    extras.attributes.put("exception.context", new StringAttribute(truncated));
                }

                // The throwable is passed through LogRedactor.sanitizeThrowable, and the attribute
                // map is converted by MapUtils into the LinkedHashMap given to the event sender.
                Throwable cleanErr = LogRedactor.sanitizeThrowable(err);
                LinkedHashMap attributesMap = MapUtils.toLinkedHashMap(extras.attributes);

                // Report the failed send as a handled exception when monitoring is running
                if (Measurement.isInitialized) {
                    // An initialized flag paired with a null measure goes to
                    // Checks.throwUninitialized. The throw null after it keeps control from
                    // continuing past that branch.
                    Monitor monitor = Measurement.measure;
                    if (monitor == null) {
                        Checks.throwUninitialized("measure");
                        throw null;
                    }

                    ErrorReporter reporter = monitor.core.errorReporter;

                    // An event is only built and sent when the reporter's enabled flag is set;
                    // otherwise the send error is dropped without a trace.
                    if (reporter.enabled.get()) {
                        Thread currentThread = Thread.currentThread();
                        FileStore eventWriter = (FileStore) reporter.eventStore;
                        HandledStatus status = HandledStatus.Handled;

                        // The event is marked Handled and captures the current thread together
                        // with the stack traces returned by the reporter's provider.
                        Event event = EventFactory.create(
                            cleanErr,
                            status,
                            currentThread,
                            ((StackTraceProvider) reporter.stackTraceProvider).current(),
                            16
                        );

                        long ts = ((Clock) reporter.clock).now();
                        // Writes to the reporter's FileStore, stamped with the reporter clock and
                        // the EXCEPTION category. The custom attributes go in the second map
                        // argument, and the remaining arguments are fixed.
                        EventSender.send(
                            eventWriter,
                            event,
                            ts,
                            EventCategory.EXCEPTION,
                            new LinkedHashMap(),
                            attributesMap,
                            new ArrayList(),
                            null,
                            null,
                            true,
                            false,
                            512
                        );

                        // logWithLevel on this class has an empty body, so this debug message
                        // produces no output.
                        LogLevel level = LogLevel.Debug;
                        ((NotificationReplyHandler) reporter.logger).logWithLevel(
                            level,
                            "Unhandled exception event received",
                            null
                        );
                    }
                }
            }
        }

        // A false result or a caught exception leads to postReplyFailure; only a true result
        // cancels the notification.
        if (!sent) {
            failureNotifier.postReplyFailure(reply);
        } else {
            // The reply went through, so remove the original notification
            ErrorNotifier owner = (ErrorNotifier) failureNotifier.owner;
            int id = reply.notificationId;
            String tag = reply.tag;
            // getSystemService can return null, and in that case nothing is cancelled.
            NotificationManager manager = ((Context) owner.context).getSystemService(NotificationManager.class);
            if (manager != null) {
                // A notification posted with a tag can only be cancelled with that same tag and
                // id, so the tagged form is used whenever a non-empty tag arrived.
                if (tag != null && tag.length() != 0) {
                    manager.cancel(tag, id);
                } else {
                    manager.cancel(id);
                }
            }
        }
    }

    /**
     * Maps a create error type to a CredentialResponse. Intrinsics.areEqual tolerates a null str,
     * which falls through to CreateUnknown like any other unmatched value.
     */
    public static CredentialResponse createErrorFor(String str, String str2) {
        if (Intrinsics.areEqual(str, "CREATE_CANCELED")) {
            return new CreateCanceled(str2);
        }
        if (Intrinsics.areEqual(str, "CREATE_INTERRUPTED")) {
            return new CreateInterrupted(str2);
        }
        return new CreateUnknown(str2);
    }

    public void logWithLevel(LogLevel logLevel, String message, Throwable throwable) {
    }

    /**
     * Keeps only the part after the last "/" and replaces each ".." with "_"; for example
     * "dir/..x.png" becomes "..x.png" and then "_x.png". Null input returns null.
     */
    public static String sanitizeFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String[] illegalPatterns = { "..", "/" };
        String[] pathSegments = fileName.split("/");
        String base = pathSegments[pathSegments.length - 1];
        for (String pattern : illegalPatterns) {
            base = base.replace(pattern, "_");
        }
        return base;
    }

    /**
     * Copies the content behind uri into a fresh folder under the cache dir and returns the copy's
     * path. It returns null when the stream cannot be opened or on any IOException,
     * SecurityException or IllegalArgumentException, including a rejected path.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            try {
                String uuid = UUID.randomUUID().toString();
                // A new UUID-named folder per call keeps two copies of same-named files from
                // overwriting each other.
                File tempFolder = new File(context.getCacheDir(), uuid);
                tempFolder.mkdir();
                tempFolder.deleteOnExit();
                String fileName = null;
                // Asks the provider for DISPLAY_NAME only; the cursor is closed in finally whether
                // or not a name was read.
                Cursor cursor = context.getContentResolver()
                        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
                        fileName = sanitizeFileName(cursor.getString(0));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                String extension = getFileExtension(context, uri);
                // Without a name, the fallback is "image_picker" plus the MIME extension, or
                // ".jpg" when that is also unknown. With both known, the MIME extension replaces
                // the last one: "photo.jpeg" with ".png" gives "photo.png", and "photo" gives
                // "photo.png".
                if (fileName == null) {
                    Log.w("FileUtils", "Cannot get file name for " + uri);
                    fileName = "image_picker" + (extension == null ? ".jpg" : extension);
                } else if (extension != null) {
                    String nameWithoutExtension = fileName.lastIndexOf('.') < 0
                            ? fileName
                            : fileName.substring(0, fileName.lastIndexOf('.'));
                    fileName = nameWithoutExtension + extension;
                }

                // Rejects a name whose canonical path falls outside the temp folder. The
                // IllegalArgumentException thrown for that is caught at the bottom and turns into
                // null.
                File cachedFile = validateWithin(
                        new File(tempFolder, fileName).getPath(),
                        tempFolder.getCanonicalPath()
                );
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(cachedFile);
                    // Copies in 4096-byte chunks until read returns -1 at end of stream; both
                    // streams are closed by the nested finally blocks.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                    return cachedFile.getPath();
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException | SecurityException | IllegalArgumentException ignored) {
            return null;
        }
    }

    /**
     * Packs a success result: FAILURE_RESPONSE false, the request code and the result Intent, sent
     * with the caller's resultCode.
     */
    public static void sendSuccess(ResultReceiver resultReceiver, int activityRequestCode, int resultCode, Intent data) {
        Bundle resultData = new Bundle();
        resultData.putBoolean("FAILURE_RESPONSE", false);
        resultData.putInt("ACTIVITY_REQUEST_CODE", activityRequestCode);
        resultData.putParcelable("RESULT_DATA", data);
        resultReceiver.send(resultCode, resultData);
    }

    /**
     * Resolves path canonically, which folds ".." and symlinks, then requires it to start with
     * directory. directory must already be canonical, as copyUriToCache passes it.
     */
    public static File validateWithin(String path, String directory) throws IOException {
        File file = new File(path);
        if (!file.getCanonicalPath().startsWith(directory)) {
            throw new IllegalArgumentException("Trying to open path outside of the expected directory. " +
                    "File: " + file.getCanonicalPath() + " was expected to be within directory: " +
                    directory + ".");
        }
        return file;
    }

    /**
     * Returns the extension with a leading dot, or null. content Uris use the resolver's MIME
     * type, so image/png gives ".png"; other schemes read it from the path. A null scheme or any
     * lookup error is caught and gives null.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension;
        try {
            if (uri.getScheme().equals("content")) {
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                extension = mimeTypeMap.getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception unused) {
            return null;
        }
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        // The extension also goes through sanitizeFileName before it is appended to a file name.
        return "." + sanitizeFileName(extension);
    }

    /**
     * Failure results always use Integer.MAX_VALUE as the result code and set FAILURE_RESPONSE
     * true, along with the exception type and message.
     */
    public static void sendFailure(ResultReceiver resultReceiver, String exceptionType, String errorMessage) {
        Bundle resultData = new Bundle();
        resultData.putBoolean("FAILURE_RESPONSE", true);
        resultData.putString("EXCEPTION_TYPE", exceptionType);
        resultData.putString("EXCEPTION_MESSAGE", errorMessage);
        resultReceiver.send(Integer.MAX_VALUE, resultData);
    }

    /**
     * Linear scan that returns the first EventCategory whose key equals s. It returns null when
     * none match, including for a null s.
     */
    public static EventCategory findByKey(String s) {
        EventCategory match = null;
        ArrayIterator entries = new ArrayIterator(EventCategory.entries, 4);
        while (entries.hasNext()) {
            EventCategory category = (EventCategory) entries.next();
            if (category.key.equals(s)) {
                match = category;
                break;
            }
        }
        return match;
    }

    @Override
    public void onChanged(boolean enabled, int first, int second, int third) {}

    @Override
    public void attach(FragmentActivity activity) {}

    @Override
    public Object create() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object data) throws IOException {
        // Passing the start offset and length restricts the extractor to the asset's own slice of
        // the file behind the descriptor.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) data;
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public PendingResult convert(Object value) {
        // A bundle holding the google.messenger key resolves to null. Any other bundle, or null
        // itself, becomes the completed result unchanged.
        BaseBundle bundle = (Bundle) value;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskUtils.completed(null);
        }
        return TaskUtils.completed(bundle);
    }

    @Override
    public void onCleared() {}

    @Override
    public void onResult(int code, Object value) {}

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object data) {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) data;
        // Same slicing as for the extractor: only the asset's offset and length are exposed to the
        // retriever.
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void onMethodCall(ChannelCall call, MethodResult result) {
        // Answers every channel call with success and a null value, whatever method it names.
        result.success(null);
    }

    @Override
    public void onScrollProgress(int first, int second, int third, int fourth) {}
}
