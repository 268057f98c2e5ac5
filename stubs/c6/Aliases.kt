// Stands for the Flutter engine's basic message reply under this renamed name (Kotlin callers).
package c6

typealias k_2 = k5.c_2
