/*
 * Reads and writes RequestLinkContent as a JSON object with four string keys, all handled by one
 * shared nullable string adapter. fromJson tracks present keys in mask0. It then chooses between
 * the primary constructor and a cached reflected constructor that fills defaults for absent keys.
 * toJson emits all four keys in a fixed order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [RequestLinkContent].
 */
class RequestLinkContentJsonAdapter(moshi: Moshi) : JsonAdapter<RequestLinkContent>() {
  /**
   * selectName returns each key's position here, 0 to 3, which the when branches in fromJson
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source",
      "mimeType",
      "sourceId",
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "source")

  /**
   * Looked up once, on the first object missing a key, then reused; volatile so later calls on
   * other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<RequestLinkContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RequestLinkContent)"

  override fun fromJson(reader: JsonReader): RequestLinkContent {
    var source: String? = null
    var mimeType: String? = null
    var sourceId: String? = null
    var name: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          mimeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          sourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the loop would next meet a value where it expects a
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, so every key was read; a body holding only source
    // and name leaves mask0 = -10, with bits 2 and 4 still set.
    if (mask0 == -16) {
      return RequestLinkContent(
          source = source,
          mimeType = mimeType,
          sourceId = sourceId,
          name = name
      )
    }
    // Some properties are missing, use the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<RequestLinkContent> = this.constructorRef
        ?: RequestLinkContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // In that example mimeType and sourceId, whose bits are still set, take their null defaults,
    // while the read values are used for source and name.
    return localConstructor.newInstance(source, mimeType, sourceId, name, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RequestLinkContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("mimeType")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("sourceId")
    nullableStringAdapter.toJson(writer, value_.sourceId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
