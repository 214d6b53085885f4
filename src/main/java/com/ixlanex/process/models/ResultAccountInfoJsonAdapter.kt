/*
 * Converts ResultAccountInfo to and from JSON objects keyed size, total, start and data, handing
 * each value to a Moshi adapter for a nullable Int or a list of AccountInfo. fromJson records
 * which keys appeared in a bitmask and picks a constructor from it, while toJson writes all four
 * keys in a fixed order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ResultAccountInfo].
 */
class ResultAccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResultAccountInfo>() {
    /**
     * The order of these names sets the indexes selectName returns, and the when branches in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "total", "start", "data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")
    private val nullableListOfAccountInfoAdapter: JsonAdapter<List<AccountInfo>?> = moshi.adapter<List<AccountInfo>?>(Types.newParameterizedType(List::class.java, AccountInfo::class.java), emptySet(), "listAccountInfo")

    @Volatile
    private var constructorRef: Constructor<ResultAccountInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResultAccountInfo)"
    }

    override fun fromJson(reader: JsonReader): ResultAccountInfo {
        var size: Int? = null
        var total: Int? = null
        var start: Int? = null
        var listAccountInfo: List<AccountInfo>? = null
        // All bits start set, and reading key i clears bit i, so any bit still set marks a missing
        // key whose Kotlin default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    size = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    start = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    listAccountInfo = this.nullableListOfAccountInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options, and both the name and its
                    // whole value are skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four keys were read, bits 0 to 3 are cleared and the mask is -16. Example: with
        // only size and data present the mask is -10, so bits 1 and 2 stay set and total and start
        // take their defaults.
        return if (mask0 == -16) {
            ResultAccountInfo(size, total, start, listAccountInfo)
        } else {
            // Missing fields: use the synthetic defaults constructor
            var localConstructor = this.constructorRef
            // The defaults constructor is looked up once and cached. Threads racing on the first
            // call may each look it up, and the volatile field makes the stored reference visible
            // to other threads.
            if (localConstructor == null) {
                localConstructor = ResultAccountInfo::class.java.getDeclaredConstructor(Integer::class.java,
                        Integer::class.java, Integer::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // A missing data key gets emptyList() from the default, but an explicit JSON null
            // stores null, because reading it cleared bit 3.
            localConstructor.newInstance(size, total, start, listAccountInfo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultAccountInfo?) {
        // A null value is rejected here instead of being written, and nullSafe() is the way to
        // accept nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and whether those null entries show up
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("start")
        nullableIntAdapter.toJson(writer, value_.start)
        writer.name("data")
        nullableListOfAccountInfoAdapter.toJson(writer, value_.listAccountInfo)
        writer.endObject()
    }
}
