/*
 * Converts between JSON objects and RequestTaskFilters using the Moshi reader and writer. fromJson
 * matches each key against a fixed name table, reads it with a shared String or Int adapter and
 * clears that field's bit in a mask. If every field was present it calls the primary constructor;
 * otherwise it calls the constructor that takes a default mask, found by reflection and cached.
 * toJson writes all twelve fields in table order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestTaskFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTaskFilters>() {
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RequestTaskFilters").append(')')
    }

    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches in fromJson; names not in the list yield -1.
     */
    private val options =
            JsonReader.Options.of("appDefinitionId", "assignment", "page", "processDefinitionId",
            "processInstanceId", "size", "sort", "start", "state", "text", "dueBefore",
            "dueAfter")

    /**
     * One adapter is shared by all ten String fields and reads JSON null as a Kotlin null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "appDefinitionId")

    /**
     * Used for both page and start; Int::class.javaObjectType is the boxed Integer, so null can be
     * read and written.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "page")

    @Volatile
    private var constructorRef: Constructor<RequestTaskFilters>? = null

    override fun fromJson(reader: JsonReader): RequestTaskFilters {
        var appDefinitionId: String? = null
        var assignment: String? = null
        var page: Int? = null
        var processDefinitionId: String? = null
        var processInstanceId: String? = null
        var size: String? = null
        var sort: String? = null
        var start: Int? = null
        var state: String? = null
        var text: String? = null
        var dueBefore: String? = null
        var dueAfter: String? = null
        // All 32 bits start set, and bit n stands for the nth name in options; a set bit means
        // that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key whose value is JSON null still clears its bit, so the null replaces
                    // any default. A repeated key overwrites the earlier value.
                    appDefinitionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    assignment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    processDefinitionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    processInstanceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sort = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    start = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    dueBefore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    dueAfter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low 12 bits are ever cleared, so this value means all twelve keys were read and
        // no default is needed. With only page present, mask0 is -1 and 0x4.inv(), which is
        // 0xfffffffb, and the branch below is taken.
        if (mask0 == 0xfffff000.toInt()) {
            return RequestTaskFilters(
                appDefinitionId = appDefinitionId,
                assignment = assignment,
                page = page,
                processDefinitionId = processDefinitionId,
                processInstanceId = processInstanceId,
                size = size,
                sort = sort,
                start = start,
                state = state,
                text = text,
                dueBefore = dueBefore,
                dueAfter = dueAfter
            )
        } else {
            // The parameter list is the twelve field types, then a primitive int for the mask,
            // then the marker type; getDeclaredConstructor fails if the class has no constructor
            // with exactly this signature.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RequestTaskFilters::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor applies each property's default where its bit in mask0 is set and
            // uses the passed value where it is clear; the marker argument is passed as null.
            return localConstructor.newInstance(
                appDefinitionId,
                assignment,
                page,
                processDefinitionId,
                processInstanceId,
                size,
                sort,
                start,
                state,
                text,
                dueBefore,
                dueAfter,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestTaskFilters?) {
        if (value_ == null) {
            // Null input is rejected instead of being written as JSON null; nullSafe() wraps the
            // adapter to handle null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, even when the property is null, so the output always lists the
        // same keys in the same order as options.
        writer.beginObject()
        writer.name("appDefinitionId")
        nullableStringAdapter.toJson(writer, value_.appDefinitionId)
        writer.name("assignment")
        nullableStringAdapter.toJson(writer, value_.assignment)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("processDefinitionId")
        nullableStringAdapter.toJson(writer, value_.processDefinitionId)
        writer.name("processInstanceId")
        nullableStringAdapter.toJson(writer, value_.processInstanceId)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("sort")
        nullableStringAdapter.toJson(writer, value_.sort)
        writer.name("start")
        nullableIntAdapter.toJson(writer, value_.start)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("dueBefore")
        nullableStringAdapter.toJson(writer, value_.dueBefore)
        writer.name("dueAfter")
        nullableStringAdapter.toJson(writer, value_.dueAfter)
        writer.endObject()
    }
}
