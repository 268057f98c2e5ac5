// Stands for the Flutter engine's method channel types under these renamed names (Kotlin callers).
package k5

typealias p_2 = app.messaging.ChannelCall
typealias q_2 = app.messaging.CallHandler
typealias r_2 = app.messaging.MethodResult
