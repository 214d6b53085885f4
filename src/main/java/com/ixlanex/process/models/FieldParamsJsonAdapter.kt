/*
 * Converts FieldParams to and from JSON, passing each property's value to a per-type adapter
 * obtained from Moshi. fromJson accepts keys in any order and records which of the five it saw in
 * a bit mask. It then builds the object with the plain constructor when all five were present.
 * Otherwise it uses Kotlin's default-argument constructor, found by reflection and cached. toJson
 * always writes all five keys in one fixed order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter class for FieldParams
 */
class FieldParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FieldParams>() {
    /**
     * The order of these names sets the indices that selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fractionLength",
            "multiple",
            "fileSource",
            "field",
            "dateDisplayFormat")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "fractionLength")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "multiple")
    private val nullableFieldSourceAdapter: JsonAdapter<FieldSource?> =
            moshi.adapter(FieldSource::class.java, emptySet(), "fileSource")
    private val nullableFieldsAdapter: JsonAdapter<Fields?> =
            moshi.adapter(Fields::class.java, emptySet(), "field")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dateDisplayFormat")

    @Volatile
    private var constructorRef: Constructor<FieldParams>? = null

    /**
     * Capacity 33 is the exact result length: 21 for the prefix, 11 for FieldParams and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FieldParams").append(')')
    }

    override fun fromJson(reader: JsonReader): FieldParams {
        // These locals start at the constructor's default values; for an absent property the local
        // is still passed below, but its mask bit makes the constructor use the default.
        var fraction = 0
        var multiple: Boolean? = null
        var fileSource: FieldSource? = null
        var field: Fields? = null
        var dateDisplayFormat: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1, and both the name and its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // fractionLength is a non-null Int, so a null result becomes an error instead
                    // of being stored.
                    fraction = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fractionLength", "fractionLength", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    multiple = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fileSource = nullableFieldSourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    field = nullableFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    dateDisplayFormat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all five bits leaves 0xffffffe0, which means every property was present.
        if (mask0 == 0xffffffe0.toInt()) {
            return FieldParams(fraction, multiple, fileSource, field, dateDisplayFormat)
        }
        // The synthetic constructor takes the five values, then an int mask, then a marker
        // parameter.
        val localConstructor: Constructor<FieldParams> = this.constructorRef ?:
        FieldParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                FieldSource::class.java,
                Fields::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Each bit still set in mask0 selects that parameter's default. For example, JSON with
        // only fractionLength and multiple leaves 0xfffffffc, so fileSource, field and
        // dateDisplayFormat get defaults; the trailing null fills the marker.
        return localConstructor.newInstance(fraction,
                multiple,
                fileSource,
                field,
                dateDisplayFormat,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: FieldParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All names are written every time, and null properties are still handed to their
        // adapters.
        writer.beginObject()
        writer.name("fractionLength")
        intAdapter.toJson(writer, value_.fractionLength)
        writer.name("multiple")
        nullableBooleanAdapter.toJson(writer, value_.multiple)
        writer.name("fileSource")
        nullableFieldSourceAdapter.toJson(writer, value_.fileSource)
        writer.name("field")
        nullableFieldsAdapter.toJson(writer, value_.field)
        writer.name("dateDisplayFormat")
        nullableStringAdapter.toJson(writer, value_.dateDisplayFormat)
        writer.endObject()
    }
}
