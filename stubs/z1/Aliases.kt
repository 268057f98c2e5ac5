// Stands for Glide's model loader types under these renamed names (Kotlin callers).
package z1

typealias G_2 = MultiModelLoaderFactory
typealias z_2 = ModelLoader
