/*
 * Reads and writes ResultComments as a JSON object keyed size, total, start and data, using Moshi
 * adapters for a nullable Int and for a list of CommentDataEntry. While parsing, a bitmask tracks
 * which keys were seen, and it decides between the plain constructor and Kotlin's defaults
 * constructor. When writing, all four keys are emitted in a fixed order.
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
 * JsonAdapter for [ResultComments].
 */
class ResultCommentsJsonAdapter(moshi: Moshi) : JsonAdapter<ResultComments>() {
    /**
     * The position of each name here is the index selectName returns, and it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "total", "start", "data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")
    private val nullableListOfCommentDataEntryAdapter: JsonAdapter<List<CommentDataEntry>?> = moshi.adapter<List<CommentDataEntry>?>(Types.newParameterizedType(List::class.java, CommentDataEntry::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ResultComments>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResultComments)"
    }

    override fun fromJson(reader: JsonReader): ResultComments {
        var size: Int? = null
        var total: Int? = null
        var start: Int? = null
        var data: List<CommentDataEntry>? = null
        // Starts with every bit set, and each key read clears its bit: size bit 0, total bit 1,
        // start bit 2 and data bit 3.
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
                    data = this.nullableListOfCommentDataEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Names outside options give -1 from selectName, and the name and value are
                    // skipped so unknown keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -16 only when all four keys were present. Example: with only total present
        // the mask is -3, and bits 0, 2 and 3 tell the defaults constructor to use defaults for
        // size, start and data.
        return if (mask0 == -16) {
            ResultComments(size, total, start, data)
        } else {
            // Missing fields: use the synthetic defaults constructor
            var localConstructor = this.constructorRef
            // The reflective lookup runs only until a constructor has been cached, and the
            // volatile field lets other threads see the stored value.
            if (localConstructor == null) {
                localConstructor = ResultComments::class.java.getDeclaredConstructor(Integer::class.java,
                        Integer::class.java, Integer::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Every default here is null, so a missing key and an explicit JSON null give the same
            // field value.
            localConstructor.newInstance(size, total, start, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultComments?) {
        // Null input throws instead of writing JSON null, and callers needing nulls wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to the writer, which drops or keeps them according to its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("size")
        this.nullableIntAdapter.toJson(writer, value_.size)
        writer.name("total")
        this.nullableIntAdapter.toJson(writer, value_.total)
        writer.name("start")
        this.nullableIntAdapter.toJson(writer, value_.start)
        writer.name("data")
        this.nullableListOfCommentDataEntryAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
