// Stands for emoji2's font request metadata loader under this renamed name (Kotlin callers).
package emoji

typealias FontRequestMetadataLoader = EmojiFontLoader
