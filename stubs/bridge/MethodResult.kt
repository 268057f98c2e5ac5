// Stands for the Flutter engine's method call result under this renamed name (Kotlin callers).
package bridge

typealias MethodResult = app.messaging.MethodResult
