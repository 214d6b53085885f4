/*
 * Converts RequestCreateProcessInstance to and from a JSON object keyed name, processDefinitionId
 * and values. fromJson notes in a bitmask which keys appeared and builds through the primary
 * constructor when all three did. Otherwise it builds through a reflected default-applying
 * constructor cached in constructorRef. toJson writes the three properties in a fixed order.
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
 * JSON adapter for [RequestCreateProcessInstance].
 */
class RequestCreateProcessInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<RequestCreateProcessInstance>() {
  /**
   * Each key's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "processDefinitionId",
      "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * With Any as the element type, map values arrive as Moshi's generic values, such as Double for
   * numbers and lists for arrays.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "values")

  @Volatile
  private var constructorRef: Constructor<RequestCreateProcessInstance>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RequestCreateProcessInstance)"

  override fun fromJson(reader: JsonReader): RequestCreateProcessInstance {
    var name: String? = null
    var processDefinitionId: String? = null
    var values: Map<String, Any?>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is kept rather than the property's
          // default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          processDefinitionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          values = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, meaning every key appeared; with only name present,
    // mask0 is -2 and this check fails.
    if (mask0 == -8) {
      return RequestCreateProcessInstance(
          name = name,
          processDefinitionId = processDefinitionId,
          values = values
      )
    }
    // Some properties are missing, use the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<RequestCreateProcessInstance> = this.constructorRef
        ?: RequestCreateProcessInstance::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Map::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell this constructor to use the declared default for that parameter, so
    // -2 keeps name and defaults the other two; the trailing null fills the marker slot.
    return localConstructor.newInstance(name, processDefinitionId, values, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RequestCreateProcessInstance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("processDefinitionId")
    nullableStringAdapter.toJson(writer, value_.processDefinitionId)
    writer.name("values")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
