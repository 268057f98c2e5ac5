// Stands for the host's concrete method result under this renamed name (Kotlin callers).
package results

typealias MethodResultImpl = app.results.MethodResultImpl
