/*
 * Converts Options to and from a JSON object with two optional string fields, id and name, reading
 * both through one shared nullable-string adapter and skipping any other name. fromJson records in
 * a bit mask which fields appeared. When both appeared it calls the Kotlin constructor directly;
 * otherwise it passes the mask to a defaults-aware constructor that is found by reflection once
 * and kept in constructorRef.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OptionsJsonAdapter(moshi: Moshi) : JsonAdapter<Options>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Options>? = null

  /**
   * The capacity 29 is exactly the length of "GeneratedJsonAdapter(Options)".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Options").append(')')
  }

  public override fun fromJson(reader: JsonReader): Options {
    var id: String? = null
    var name: String? = null
    // All bits start set; bit 0 is cleared when id is read and bit 1 when name is read, even if
    // the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value of 0xfffffffc means both fields came from JSON. If only id was present, mask0 stays
    // -2, and the set bit 1 tells the reflective constructor to default name.
    if (mask0 == 0xfffffffc.toInt()) {
      return Options(
        id = id,
        name = name
      )
    }
    val localConstructor: Constructor<Options>? = this.constructorRef
    return (localConstructor ?: Options::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }).newInstance(
        id, 
        name, 
        mask0, 
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Options?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Both names are always written; whether a null value is emitted depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
