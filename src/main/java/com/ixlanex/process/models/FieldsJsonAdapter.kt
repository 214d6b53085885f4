/*
 * Converts Fields to and from a JSON object with the keys id and name, handing each value to
 * Moshi's nullable String adapter. While reading it records in mask0 which keys appeared, and that
 * mask picks the constructor.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter class for Fields
 */
class FieldsJsonAdapter(moshi: Moshi) : JsonAdapter<Fields>() {
    /**
     * The index order here must match the when branches, with 0 for id and 1 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Fields>? = null

    /**
     * "GeneratedJsonAdapter(Fields)" is exactly 28 characters long.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Fields").append(')')
    }

    override fun fromJson(reader: JsonReader): Fields {
        var id: String? = null
        var name: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1. Its name and value are skipped, nested content included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Example: {"id":"a"} clears only bit 0, which leaves 0xfffffffe, so the check
                    // below fails and name keeps its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared here even when a value was JSON null, because reading a null still
        // clears its bit.
        if (mask0 == 0xfffffffc.toInt()) {
            return Fields(id, name)
        }
        // The first partial read looks the constructor up by reflection and stores it, and later
        // reads reuse it.
        val localConstructor: Constructor<Fields> = this.constructorRef ?:
        Fields::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Each bit still set in mask0 makes the constructor use that property's default. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(id,
            name,
            mask0,
            null)
    }

    /**
     * Both keys are always written, in a fixed order. Whether a null value keeps its key depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Fields?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
