// The tasks this package's runnables stand for under other names (Kotlin callers).
package tasks

/**
 * IndexedTask is ValueTask itself, so either name takes the same objects.
 */
typealias IndexedTask = ValueTask
