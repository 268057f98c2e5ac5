/*
 * Groups many small single-argument callbacks in one class, with the behaviour picked by the index
 * fixed at construction. invoke casts the argument to the type its case expects and either returns
 * a derived value or performs a side effect. The cases prune daily-usage preference sets and build
 * SQL ordering text from a SortOrder or a map. Others mask URL paths, hosts and file names for
 * logs, describe a call connection's state, build JSON serial descriptors and entries, and log
 * errors from billing and quick-action results. An argument of the wrong type throws
 * ClassCastException.
 */
package app.distributor

import android.content.Context
import android.telecom.CallAudioState
import android.telecom.Connection
import android.util.Log
import app.media.LogRedactor
import androidx.fragment.app.HashAndStringOutlines
import callbacks.Signal
import com.hiennv.flutter_callkit_incoming.CallkitConnection
import com.hiennv.flutter_callkit_incoming.Utils
import coroutines.ContextElement
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import factories.IndexedSupplier
import files.FilePath
import handlers.Payload
import java.io.File
import java.lang.ref.WeakReference
import jobs.TargetElement
import kotlinx.serialization.json.JsonElement
import json.LazyDescriptor
import jsonio.Quoting
import org.unifiedpush.android.connector.internal.LinkActivity
import preferences.Key
import preferences.PreferencesCallback
import results.Outcome
import sorting.SortOrder
import storage.DailyUsage

/**
 * Any index not matched below, including negative ones and those above 28, falls to the else case.
 */
class SwitchFunction(@JvmField val index: Int) : (Any?) -> Any? {
    /**
     * The first argument is discarded, so SwitchFunction(x, 3) behaves like SwitchFunction(3).
     */
    constructor(ignored: Any?, index: Int) : this(index)

    override fun invoke(o: Any?): Any? =
        when (index) {
            0 ->
                run {
                    // Case 0 only checks that the argument is a Boolean, reads a member and
                    // returns Unit.
                    o as Boolean
                    LinkActivity.n
                    Unit
                }

            1 ->
                run {
                        val preferences = o as PreferencesCallback
                        val countKey = DailyUsage.countKey
                        // Counts the sets that keep today's entry; the total is stored under
                        // countKey.
                        var changes = 0L
                        // One day for every set, even when the run crosses midnight.
                        val today = DailyUsage.dayOf(System.currentTimeMillis())
                        // Keep only today's entry in each set and count the sets that still have one
                        for (entry in preferences.asMap().entries) {
                            // Entries whose value is not a set are left untouched.
                            if (entry.value is Set<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val key = entry.key as Key<Set<String>>
                                val value = entry.value as Set<*>
                                // Example: a set holding an older day and today becomes just today
                                // and adds 1 to changes, while a set without today is removed
                                // outright.
                                if (value.contains(today)) {
                                    preferences.set(
                                        key,
                                        java.util.Set.of(today),
                                    )
                                    changes += 1L
                                    continue
                                }
                                preferences.remove(key)
                            }
                        }
                        // When no set kept today's entry, the count key is removed rather than
                        // stored as 0.
                        if (changes == 0L) {
                            preferences.remove(countKey)
                        } else {
                            preferences.set(
                                countKey,
                                changes,
                            )
                        }
                        null
                    }

            // Case 2 is true only for a null argument.
            2 -> o == null

            // The first cast throws for a non-ContextElement, while the safe cast yields null for
            // a ContextElement that is not a TargetElement.
            3 -> (o as ContextElement) as? TargetElement

            4 ->
                run {
                    // Whatever the string holds, cases 4, 9, 10 and 11 all return "?".
                    o as String
                    "?"
                }

            5 -> Utils.a(o as WeakReference<*>)

            // canonicalFile resolves "." and ".." segments and symbolic links, and can throw
            // IOException.
            6 -> FilePath((o as File).canonicalFile.absolutePath)

            7 ->
                run {
                    // Example: column "name" with ascending false gives "name desc"; case 8
                    // produces the same shape in upper case.
                    val sortOrder = o as SortOrder
                    "${sortOrder.column} ${if (sortOrder.ascending) "asc" else "desc"}"
                }

            8 ->
                run {
                    o as Map<*, *>
                    // The map needs a String under "column" and a Boolean under "isAsc". A missing
                    // key yields null and the cast throws. Example: "date" with true gives "date
                    // ASC".
                    val columnAsString = o["column"] as String
                    val isAscendingOrderForColumn = o["isAsc"] as Boolean
                    "$columnAsString ${if (isAscendingOrderForColumn) "ASC" else "DESC"}"
                }

            9 ->
                run {
                    o as String
                    "?"
                }

            10 ->
                run {
                    o as String
                    "?"
                }

            11 ->
                run {
                    o as String
                    "?"
                }

            12 ->
                HashAndStringOutlines.prefixed(o as Int, "media_type = ")

            13 ->
                run {
                    o as Context
                    // Case 13 returns a new empty list for any Context.
                    emptyList<Any>()
                }

            14 ->
                run {
                        val entry = o as Map.Entry<*, *>
                        val value = entry.value
                        val text =
                            if (value is ByteArray) {
                                // Byte arrays are printed element by element, for example [1, 2,
                                // 3], rather than by the array's identity string.
                                value.joinToString(prefix = "[", postfix = "]")
                            } else {
                                entry.value.toString()
                            }
                        // The key must be a Key, and the line starts with two spaces, as in "
                        // name = value"; a null value prints as "null".
                        HashAndStringOutlines.appendAndBuild(StringBuilder("  "), (entry.key as Key<*>).name, " = ", text)
                    }

            15 ->
                run {
                    // Replaces path segments that look like ids or values with placeholders
                    val match = o as MatchResult
                    // Group 1 is the scheme, lowercased. Group 3 is the path, which may be absent
                    // and is then treated as empty.
                    val scheme = match.groupValues[1].lowercase()
                    val path = match.groupValues.getOrNull(3)
                    // A leading slash gives an empty first segment, which is kept so that joining
                    // restores the slash: "/a/b" splits to "", "a", "b".
                    val segments = (path ?: "").split('/')
                    val masked = ArrayList<String>()
                    var previous: String? = null
                    for (segment in segments) {
                        if (segment.length == 0) {
                            masked.add(segment)
                        } else if (previous != null && LogRedactor.RESERVED_SEGMENTS.contains(previous)) {
                            masked.add(":value")
                        } else if (LogRedactor.NUMERIC_SEGMENT_PATTERN.matches(segment)) {
                            masked.add(":id")
                        } else if (LogRedactor.SEGMENT_PATTERN.matches(segment)) {
                            masked.add(segment)
                        } else {
                            masked.add(":value")
                        }
                        previous = segment
                    }
                    "$scheme://instance${masked.joinToString("/")}"
                }

            16 ->
                run {
                    o as MatchResult
                    "${o.groupValues[1]}instance"
                }

            17 ->
                run {
                    o as MatchResult
                    val name = o.groupValues[1]
                    // With no dot, lastIndexOf gives -1 and substring(0) returns the whole name as
                    // the extension.
                    val ext = name.substring(name.lastIndexOf('.') + 1)
                    if (LogRedactor.FILE_EXTENSIONS.contains(ext)) name else "instance"
                }

            18 ->
                run {
                    val connection: Connection = o as CallkitConnection
                    // A connection with no audio state reports route "unknown"; the result reads
                    // as state/route.
                    val audioRoute =
                        connection.callAudioState?.let {
                            CallAudioState.audioRouteToString(
                                it.route,
                            )
                        } ?: "unknown"
                    "${Connection.stateToString(connection.state)}/$audioRoute"
                }

            19 ->
                run {
                    val builder = o as ClassSerialDescriptorBuilder
                    builder.annotations = emptyList()
                    Unit
                }

            20 ->
                run {
                    val builder = o as ClassSerialDescriptorBuilder
                    // The order of the element calls fixes the element indexes 0 to 4, each
                    // descriptor coming from an IndexedSupplier with index 4 to 8.
                    builder.element("JsonPrimitive", LazyDescriptor(IndexedSupplier(4)))
                    builder.element("JsonNull", LazyDescriptor(IndexedSupplier(5)))
                    builder.element("JsonLiteral", LazyDescriptor(IndexedSupplier(6)))
                    builder.element("JsonObject", LazyDescriptor(IndexedSupplier(7)))
                    builder.element("JsonArray", LazyDescriptor(IndexedSupplier(8)))
                    Unit
                }

            21 ->
                run {
                    val entry = o as Map.Entry<*, *>
                    val key = entry.key as String
                    val value = entry.value as JsonElement
                    val json = StringBuilder()
                    // The key is written through Quoting and the value through its toString,
                    // giving a member such as "a":1.
                    Quoting.appendQuoted(json, key)
                    json.append(':').append(value).toString()
                }

            22 ->
                run {
                    o as Payload
                    // Cases 22 and 26 only check the argument's type and return Unit.
                    Unit
                }

            23 ->
                run {
                    val error = (o as Outcome).error
                    if (error != null) {
                        // A log line is written only when the outcome carries an error; cases 23
                        // to 25 differ only in their message.
                        Log.e(
                            "IN_APP_PURCHASE",
                            "userSelectedalternativeBilling handler error: $error",
                        )
                    }
                    Unit
                }

            24 ->
                run {
                    val error = (o as Outcome).error
                    if (error != null) {
                        Log.e(
                            "IN_APP_PURCHASE",
                            "onBillingServiceDisconnected handler error: $error",
                        )
                    }
                    Unit
                }

            25 ->
                run {
                    val error = (o as Outcome).error
                    if (error != null) {
                        Log.e(
                            "IN_APP_PURCHASE",
                            "onPurchaseUpdated handler error: $error",
                        )
                    }
                    Unit
                }

            26 ->
                run {
                    o as Signal
                    Unit
                }

            27 ->
                run {
                    // Only a failed Result is logged, with its exception message; a success is
                    // ignored.
                    val error = (o as Result<*>).exceptionOrNull()
                    if (error != null) {
                        Log.e("QuickActionsAndroid", "Failed to handle launch action: ${error.message}")
                    }
                    Unit
                }

            28 ->
                run {
                    // Case 28 and the else case both only check for a Throwable and return Unit.
                    o as Throwable
                    Unit
                }

            else ->
                run {
                    o as Throwable
                    Unit
                }
        }
}
