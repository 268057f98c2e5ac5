/*
 * Routes messages arriving on a host channel to the translation plugin's language detection and
 * translation operations, choosing the operation by the kind fixed at construction. Each branch
 * unpacks the first element of the message list and wraps the channel reply in a ResultReply. It
 * then either resolves that reply at once with an error, or hands the work to the detector's or
 * translator's executor as a DispatchTask or TranslateTask. In the queued cases the reply is
 * answered on an executor thread after onMessage has returned.
 */
package app.callbacks

import channels.MessageHandler
import replies.MessageReply
import tasks.IndexedTask
import java.util.concurrent.ExecutorService

/**
 * Handles incoming channel messages for the translation API; [kind] selects the operation.
 */
class TranslationMessageHandler(api: TranslationApi, kind: Int) : MessageHandler {
    /**
     * Chooses the operation. Any value other than 0 to 3 is treated as a batch translation
     * request.
     */
    @JvmField
    val kind: Int = kind
    /**
     * The api is always cast to TranslationPlugin before use, so any other implementation fails
     * inside onMessage.
     */
    @JvmField
    val api: TranslationApi = api

    override fun onMessage(message: Any?, reply: MessageReply) {
        when (this.kind) {
            0 -> {
                // Kind 0 ignores the message content and queues an indexed task on the plugin's
                // executor, together with the wrapped reply.
                val callback = ResultReply(reply, 4)
                val plugin = api as TranslationPlugin
                plugin.executor.execute(IndexedTask(14, plugin, callback))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                // A message that is an empty list, or whose first element has the wrong type,
                // throws here before any reply is resolved.
                val text = args[0] as String
                val callback = ResultReply(reply, 3)
                val plugin = api as TranslationPlugin
                val detector = plugin.detector
                // With no detector, the reply is failed immediately as unsupported, instead of
                // queuing work.
                if (detector == null) {
                    callback.resolve(
                        Result.failure<Any?>(TranslationError("unsupportedPlatform", "Translation is not available"))
                    )
                } else {
                    (detector.executor as ExecutorService).execute(DispatchTask(callback, detector, text, 0))
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val texts = args[0] as List<String>
                val callback = ResultReply(reply, 2)
                val plugin = api as TranslationPlugin
                val detector = plugin.detector
                if (detector == null) {
                    callback.resolve(
                        Result.failure<Any?>(TranslationError("unsupportedPlatform", "Translation is not available"))
                    )
                } else {
                    (detector.executor as ExecutorService).execute(DispatchTask(callback, detector, texts, 1))
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val request = args[0] as HostTranslateRequest
                val callback = ResultReply(reply, 1)
                val plugin = api as TranslationPlugin
                val translator = plugin.translator
                if (translator == null) {
                    callback.resolve(
                        Result.failure<Any?>(TranslationError("unsupportedPlatform", "Translation is not available"))
                    )
                } else {
                    val text = request.text
                    val targetLanguage = request.targetLanguage
                    // Both fields must be non-null. A null in either one fails the reply with the
                    // unknown code and never reaches the translator.
                    if (text != null && targetLanguage != null) {
                        (translator.executor as ExecutorService).execute(
                            TranslateTask(translator, text, request, targetLanguage, callback)
                        )
                    } else {
                        callback.resolve(
                            Result.failure<Any?>(TranslationError("unknown", "Missing text or target language"))
                        )
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val request = args[0] as HostTranslateBatchRequest
                val callback = ResultReply(reply, 0)
                val plugin = api as TranslationPlugin
                val translator = plugin.translator
                if (translator == null) {
                    callback.resolve(
                        Result.failure<Any?>(TranslationError("unsupportedPlatform", "Translation is not available"))
                    )
                } else {
                    val texts = request.texts
                    val targetLanguage = request.targetLanguage
                    // Only nulls are rejected here; an empty texts list is still passed to the
                    // translator.
                    if (texts != null && targetLanguage != null) {
                        (translator.executor as ExecutorService).execute(
                            TranslateTask(translator, texts, request, targetLanguage, callback)
                        )
                    } else {
                        callback.resolve(
                            Result.failure<Any?>(TranslationError("unknown", "Missing texts or target language"))
                        )
                    }
                }
            }
        }
    }
}
