// Stands for kotlin.Result's compiled members (unbox-impl, exceptionOrNull-impl) that Java cannot
// name; each takes the boxed Result.
package runtime

object ResultCalls {
    @JvmStatic
    fun getOrNull(boxed: Any?): Any? = (boxed as Result<*>).getOrNull()

    @JvmStatic
    fun exceptionOrNull(boxed: Any?): Throwable? = (boxed as Result<*>).exceptionOrNull()
}
