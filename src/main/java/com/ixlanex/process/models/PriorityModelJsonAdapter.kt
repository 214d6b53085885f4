/*
 * Reads and writes PriorityModel as a JSON object with nullable string fields id and name, sharing
 * one string adapter for both. fromJson keeps a bit mask of the fields it saw. A complete object
 * is built by the plain constructor, and a partial one by a cached reflective constructor that
 * receives the mask and uses it to pick defaults.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PriorityModelJsonAdapter(moshi: Moshi) : JsonAdapter<PriorityModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<PriorityModel>? = null

  /**
   * The capacity 35 matches the length of "GeneratedJsonAdapter(PriorityModel)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PriorityModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): PriorityModel {
    var id: String? = null
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the field's index in options, or -1 for a name not listed there.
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
          // Unknown fields are consumed, name and value, so the reader stays aligned for the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return PriorityModel(
        id = id,
        name = name
      )
    }
    // The lookup runs only while constructorRef is null; the trailing null argument fills the
    // marker parameter.
    val localConstructor: Constructor<PriorityModel>? = this.constructorRef
    return (localConstructor ?: PriorityModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }).newInstance(
        id, 
        name, 
        mask0, 
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriorityModel?) {
    // A null value is rejected here rather than written as JSON null.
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
