/*
 * Converts CommonOptionModel to and from a JSON object with the keys id and name. One string
 * adapter serves both fields. fromJson reads the keys in any order. It calls the plain constructor
 * when both keys appeared. Otherwise it calls a cached reflective default-arguments constructor
 * driven by a bit mask. toJson writes both keys.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonOptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommonOptionModel>() {

    /**
     * Index 0 is id and 1 is name, matching the branches in fromJson.
     */
    private val options: Options = Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<CommonOptionModel>? = null

    /**
     * 39 is the exact length: 21 plus 17 for the type name plus 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommonOptionModel").append(')')
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun fromJson(reader: JsonReader): CommonOptionModel {
        var id: String? = null
        var name: String? = null
        // Bit 0 tracks id and bit 1 tracks name. Reading a key clears its bit, even when the value
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> name = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits are clear. An empty object leaves the mask at -1, so both
        // fields take their defaults.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return CommonOptionModel(
                id = id,
                name = name
            )
        } else {
            val localConstructor: Constructor<CommonOptionModel> = constructorRef ?:
            CommonOptionModel::class.java.
                getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            // For example, JSON with only "name" gives mask 0xFFFFFFFD, so id takes its default.
            return localConstructor.newInstance(
                id,
                name,
                mask0, null
            )
        }
    }

    /**
     * Writes id then name, passing nulls to the string adapter rather than omitting them.
     */
    override fun toJson(writer: JsonWriter, value_: CommonOptionModel?) {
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
