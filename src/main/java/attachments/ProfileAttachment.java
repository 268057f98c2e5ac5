/*
 * Plain value object for one pending profile upload: every field is final and is set once by the
 * constructor. headers holds the very Map reference passed in, so later changes made by the caller
 * stay visible here.
 */
package attachments;

import java.util.Map;

/** A recorded profile waiting for upload: its file, where it goes and the request's headers. */
public final class ProfileAttachment {
    public final String id;
    public final String filePath;
    public final String uploadUrl;
    public final String contentType;
    public final String contentEncoding;
    public final Map<String, String> headers;

    public ProfileAttachment(String id, String filePath, String uploadUrl, String contentType, String contentEncoding, Map<String, String> headers) {
        this.id = id;
        this.filePath = filePath;
        this.uploadUrl = uploadUrl;
        this.contentType = contentType;
        this.contentEncoding = contentEncoding;
        this.headers = headers;
    }
}
