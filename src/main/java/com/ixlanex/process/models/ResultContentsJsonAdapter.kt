/*
 * Converts ResultContents to and from JSON with Moshi. Reading walks the object once and routes
 * each known key, by its position in options, to a nullable Int adapter or a list adapter. It
 * clears one bit in mask0 for each key it sees, and it skips unknown keys. When every key
 * appeared, the constructor is called directly; otherwise a cached reflective constructor gets the
 * mask so absent fields keep their defaults. Writing always emits all four keys, nulls included.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultContentsJsonAdapter(moshi: Moshi) : JsonAdapter<ResultContents>() {
  /**
   * The order of these names fixes the indexes 0 to 3 that fromJson matches on, so a reorder here
   * needs the same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size", "total", "start", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "size")

  private val nullableListOfContentDataEntryAdapter: JsonAdapter<List<ContentDataEntry>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentDataEntry::class.java),
      emptySet(), "data")

  /**
   * It is looked up lazily on the first read that lacks a key; if two threads race, the lookup is
   * only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<ResultContents>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultContents").append(')') }

  override fun fromJson(reader: JsonReader): ResultContents {
    var size: Int? = null
    var total: Int? = null
    var start: Int? = null
    var data: List<ContentDataEntry>? = null
    // Holds one bit per field, which stays set while that key is unseen; a key that is present
    // with a null value still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          start = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          data = nullableListOfContentDataEntryAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means all four low bits are cleared. For example, if only size and data are seen, the
    // mask is -1 & ~1 & ~8 = -10, which takes the else branch.
    if (mask0 == -16) {
      return ResultContents(
          size = size,
          total = total,
          start = start,
          data = data
      )
    } else {
      val localConstructor: Constructor<ResultContents> = this.constructorRef ?:
          ResultContents::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the default-argument constructor which arguments to replace with defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          size,
          total,
          start,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResultContents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    nullableIntAdapter.toJson(writer, value_.size)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("data")
    nullableListOfContentDataEntryAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
