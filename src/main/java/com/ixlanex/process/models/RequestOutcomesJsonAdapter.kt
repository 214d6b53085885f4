/*
 * Serializes RequestOutcomes as a JSON object with keys values and outcome, using a map adapter
 * and a string adapter obtained from the Moshi instance at construction. fromJson clears one mask
 * bit per key seen. It uses the reflected default-applying constructor, cached in constructorRef,
 * only when a key is absent.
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
 * JSON adapter for [RequestOutcomes].
 */
class RequestOutcomesJsonAdapter(moshi: Moshi) : JsonAdapter<RequestOutcomes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values",
      "outcome")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "outcome")

  @Volatile
  private var constructorRef: Constructor<RequestOutcomes>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RequestOutcomes)"

  override fun fromJson(reader: JsonReader): RequestOutcomes {
    var values: Map<String, Any>? = null
    var outcome: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          values = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          outcome = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits are cleared, so both keys were read; a body with only outcome gives mask0
    // = -3 and falls through.
    if (mask0 == -4) {
      return RequestOutcomes(
          values = values,
          outcome = outcome
      )
    }
    // Some properties are missing, use the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<RequestOutcomes> = this.constructorRef
        ?: RequestOutcomes::class.java.getDeclaredConstructor(Map::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With mask0 = -3, bit 1 is set, so values takes its null default and outcome keeps the read
    // string; null is passed for the marker parameter.
    return localConstructor.newInstance(values, outcome, mask0, null)
  }

  /**
   * A null object is refused here; adapter.nullSafe() is the way to write JSON null. Whether null
   * properties appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RequestOutcomes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.values)
    writer.name("outcome")
    nullableStringAdapter.toJson(writer, value_.outcome)
    writer.endObject()
  }
}
