// Names the translation channel's files use for the types in this package.
package app.callbacks

/**
 * Each alias only renames its type, so values under either name are interchangeable without
 * conversion.
 */
typealias ResultReply = TranslationContinuation
typealias TranslationError = TranslatorException
typealias DetectedLanguage = HostLanguageDetection
typealias TranslateTask = TranslationTask
typealias TranslationApi = LocalTranslationHandler
