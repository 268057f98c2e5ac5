/*
 * Turns a Kotlin Result into the list that the reply expects, picking the failure fields by
 * exception type. A TranslatorException sends its code and message with null details, and a
 * ShortcutException also sends its details. Any other throwable sends its simple class name and
 * its toString, plus a string holding its cause and stack trace.
 */
package app.callbacks

import android.util.Log
import errors.ShortcutException
import replies.MessageReply

/**
 * Answers one call on a local translation channel (the pigeon reply): a success is `[value]`, a
 * failure `[code, message, details]`. [kind] names the call (0 translateBatch, 1 translate,
 * 2 detectLanguages, 3 detectLanguage, 4 isSupported); all answer alike.
 */
class TranslationContinuation(@JvmField val reply: MessageReply, @JvmField val kind: Int) {
    fun resolve(result: Result<Any?>) {
        // Failure is checked first. A successful Result that holds null still takes the success
        // branch and answers [null].
        val error = result.exceptionOrNull()
        if (error == null) {
            // A call that returns nothing answers [null].
            reply.reply(listOf(result.getOrNull().takeUnless { it == Unit }))
        } else if (error is TranslatorException) {
            reply.reply(listOf(error.code, error.message, null))
        } else if (error is ShortcutException) {
            reply.reply(listOf(error.code, error.message, error.details))
        } else {
            reply.reply(listOf(error.javaClass.simpleName, error.toString(),
                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)))
        }
    }

    /** Java callers hand in the boxed Result. */
    @Suppress("UNCHECKED_CAST")
    fun onResult(result: Any?) = resolve(result as Result<Any?>)
}
