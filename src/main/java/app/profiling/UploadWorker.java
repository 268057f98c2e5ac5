package app.profiling;

/**
 * The work a profile upload is queued as; its input data holds file_path, upload_url,
 * content_type, content_encoding and the headers as JSON.
 */
public final class UploadWorker {
}
