// Stands for Play services' TaskCompletionSource under this renamed name (Kotlin callers).
package completion

typealias ResultCallback = tasks.TaskSource
