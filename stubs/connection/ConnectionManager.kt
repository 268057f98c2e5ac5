// Stands for a connection library's manager: its pending connection attempt and the release of one.
package connection

import outcomes.Source

class ConnectionManager {
    @JvmField
    var pending: Pending? = null

    class Pending(@JvmField val source: Source) {
        @JvmField
        var released = false
    }

    /** Marks the attempt released, then runs onComplete. */
    fun release(pending: Pending, cause: Throwable?, onComplete: Runnable) {
        pending.released = true
        onComplete.run()
    }
}
