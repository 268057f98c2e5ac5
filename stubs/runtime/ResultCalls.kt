// Stands for kotlin.Result's compiled members (box-impl, unbox-impl, exceptionOrNull-impl) that
// Java cannot name; each takes or gives the boxed Result.
package runtime

object ResultCalls {
    @JvmStatic
    fun getOrNull(boxed: Any?): Any? = (boxed as Result<*>).getOrNull()

    @JvmStatic
    fun exceptionOrNull(boxed: Any?): Throwable? = (boxed as Result<*>).exceptionOrNull()

    @JvmStatic
    fun success(value: Any?): Any? = Result.success(value)

    @JvmStatic
    fun failure(exception: Throwable): Any? = Result.failure<Any?>(exception)
}
