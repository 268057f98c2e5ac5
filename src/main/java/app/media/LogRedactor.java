/*
 * Scrubs log text with a fixed chain of regex replacements and applies the same scrubbing to each
 * message in an exception's cause chain. redact() replaces URLs, e-mail addresses, values after
 * known host prefixes, IPv4 and IPv6 literals, bare domain names and 15 to 20 digit numbers, in
 * that order. URL, host and domain matches go through SwitchFunction callbacks, while the others
 * get fixed replacement text. sanitizeThrowable() feeds each message through redact() and builds
 * new exceptions only where something changed.
 */
package app.media;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import app.distributor.SwitchFunction;

public abstract class LogRedactor {
    public static final Set RESERVED_SEGMENTS = SetsKt.setOf(new String[]{"invite", "invites", "gift", "gifts", "template", "templates", "reactions", "vanity-url"});
    public static final Set FILE_EXTENSIONS = SetsKt.setOf(new String[]{"aab", "apk", "arb", "cc", "cpp", "css", "dart", "db", "dll", "dylib", "exe", "framework", "gif", "html", "ipa", "java", "jpeg", "jpg", "js", "json", "kt", "log", "m4a", "mjs", "mov", "mp3", "mp4", "plist", "png", "so", "sqlite", "svg", "swift", "txt", "wasm", "webp", "xml", "yaml", "yml", "zip"});
    public static final Regex SEGMENT_PATTERN = new Regex("^(?:[a-z][a-z-]*|@me|v\\d+)$");
    public static final Regex NUMERIC_SEGMENT_PATTERN = new Regex("^\\d+$");
    public static final Regex URL_PATTERN = new Regex("\\b([a-z][a-z0-9+.\\-]*)://([^\\s/?#'\"<>()\\[\\]{}|\\\\^`]+)([^\\s?#'\"<>()\\[\\]{}|\\\\^`]*)(?:\\?[^\\s#'\"<>()]*)?(?:#[^\\s'\"<>()]*)?", RegexOption.IGNORE_CASE);
    public static final Regex EMAIL_PATTERN = new Regex("[a-z0-9._%+\\-]+@[a-z0-9.\\-]+\\.[a-z]{2,}", RegexOption.IGNORE_CASE);
    public static final Regex HOST_PATTERN = new Regex("(host lookup: '|address = |host: |CN=)([^\\s',)/]+)", RegexOption.IGNORE_CASE);
    public static final Regex IPV4_PATTERN = new Regex("(?<![\\d.])(?:\\d{1,3}\\.){3}\\d{1,3}(?![\\d.])");
    public static final Regex IPV6_PATTERN = new Regex("(?<![\\w.:])\\[?(?=[0-9a-f:]*::)[0-9a-f]{0,4}(?::[0-9a-f]{0,4}){2,7}\\]?(?![\\w.:])", RegexOption.IGNORE_CASE);
    /**
     * The lookbehind skips names right after '@', '/', ':', '-' or a dot, and the lookahead
     * rejects a match followed by '(' or '[', so a call such as foo.bar( is left as it is.
     */
    public static final Regex DOMAIN_PATTERN = new Regex("(?<![\\w./@:\\-])((?:[a-z0-9](?:[a-z0-9\\-]{0,61}[a-z0-9])?\\.)+[a-z][a-z0-9\\-]{0,61}[a-z0-9])(?![\\w(\\[\\-]|\\.[\\w])", RegexOption.IGNORE_CASE);
    public static final Regex NUMERIC_ID_PATTERN = new Regex("(?<!\\d)\\d{15,20}(?!\\d)");

    // Rebuilds the throwable chain with redacted messages; returns the original when nothing changed
    public static final Throwable sanitizeThrowable(Throwable throwable) {
        Throwable mapped = null;
        String message = throwable.getMessage();
        // An empty message counts as missing, so both null and "" fall back to toString(), which
        // also puts the class name into the redacted text.
        String message2 = message == null ? throwable.toString() : message.length() > 0 ? message : null;
        if (message2 == null) {
            message2 = throwable.toString();
        }
        String string = redact(message2);
        Throwable cause = throwable.getCause();
        if (cause != null) {
            mapped = sanitizeThrowable(cause);
        }
        // The cause is compared by identity: unchanged text plus an untouched cause chain returns
        // the very same object, so nothing is copied.
        if (string.equals(message2) && mapped == throwable.getCause()) {
            return throwable;
        }
        // The replacement is always a plain Exception, so the original class is not kept as the
        // type; copying the stack trace keeps the throw location.
        Exception exception = new Exception(string, mapped);
        exception.setStackTrace(throwable.getStackTrace());
        return exception;
    }

    public static final String redact(String value) {
        if (value.length() == 0) {
            return value;
        }
        // URLs are matched first, so the later host, IP and domain passes run on whatever this
        // callback returns rather than on the raw URL.
        String redacted = URL_PATTERN.replace(value, (Function1) new SwitchFunction(15));
        String redacted1 = EMAIL_PATTERN.replace(redacted, "email");
        String redacted2 = HOST_PATTERN.replace(redacted1, (Function1) new SwitchFunction(16));
        String redacted3 = IPV4_PATTERN.replace(redacted2, "instance");
        String redacted4 = IPV6_PATTERN.replace(redacted3, "instance");
        String redacted5 = DOMAIN_PATTERN.replace(redacted4, (Function1) new SwitchFunction(17));
        // A 17-digit number becomes ":id", while a 14-digit run is kept; a 21-digit run is also
        // kept, because the lookarounds forbid matching a slice of a longer digit run.
        String redacted6 = NUMERIC_ID_PATTERN.replace(redacted5, ":id");
        return redacted6;
    }
}
