/*
 * Reads and writes FieldSource JSON objects, sending both string values through one shared
 * nullable String adapter. fromJson skips unknown keys and clears one mask bit for each property
 * it sees. It uses the plain constructor when both properties were present. Otherwise it calls
 * Kotlin's default-argument constructor, which is looked up once by reflection and cached. toJson
 * writes both keys in a fixed order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter class for FieldSource
 */
class FieldSourceJsonAdapter(moshi: Moshi) : JsonAdapter<FieldSource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "name")
    /**
     * A single adapter serves both properties, since both are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceId")

    @Volatile
    private var constructorRef: Constructor<FieldSource>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FieldSource").append(')')
    }

    override fun fromJson(reader: JsonReader): FieldSource {
        var serviceId: String? = null
        var name: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. JSON with only name leaves 0xfffffffe instead, so
        // serviceId takes its default through the reflective constructor.
        if (mask0 == 0xfffffffc.toInt()) {
            return FieldSource(serviceId, name)
        }
        // The parameters are the two strings, the default mask and a marker that the trailing null
        // fills. The constructor is cached in constructorRef after the first lookup.
        val localConstructor: Constructor<FieldSource> = this.constructorRef ?:
        FieldSource::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(serviceId,
            name,
            mask0,
            null)
    }

    /**
     * A null value is rejected here rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FieldSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value_.serviceId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
