/*
 * Reads and writes RuntimeProcessDefinitionEntry as a JSON object with nine keys, using two shared
 * Moshi adapters, one for the Int fields and one for the String fields. fromJson collects each
 * known key into a local variable and clears one bit per key in a mask. The mask then decides
 * between the direct constructor and a cached reflective one that applies defaults for absent
 * keys. toJson writes all nine keys in declaration order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RuntimeProcessDefinitionEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<RuntimeProcessDefinitionEntry>() {
  /**
   * Each name's position is the branch number that selectName returns in fromJson, so this order
   * and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "defaultAppId", "name",
      "description", "modelId", "theme", "icon", "deploymentId", "tenantId")

  /**
   * This one adapter serves id, modelId and tenantId; the "id" argument only names the field for
   * Moshi.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter serves all six String fields, not just defaultAppId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultAppId")

  /**
   * Set on the first fromJson call that takes the reflective path. If two threads race, each looks
   * up the constructor and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<RuntimeProcessDefinitionEntry>? = null

  /**
   * The capacity 51 is the exact length of "GeneratedJsonAdapter(RuntimeProcessDefinitionEntry)".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RuntimeProcessDefinitionEntry").append(')') }

  public override fun fromJson(reader: JsonReader): RuntimeProcessDefinitionEntry {
    var id: Int? = null
    var defaultAppId: String? = null
    var name: String? = null
    var description: String? = null
    var modelId: Int? = null
    var theme: String? = null
    var icon: String? = null
    var deploymentId: String? = null
    var tenantId: Int? = null
    // All bits start set. Keys clear bits 1, 2, 4 and so on up to 256 in options order. A repeated
    // key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, name and value alike, so extra fields in the input don't cause
      // an error.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          defaultAppId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          modelId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          theme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          deploymentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          tenantId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
      }
    }
    reader.endObject()
    // The value 0xfffffe00 means all nine bits were cleared. Example: {"id":3,"name":"x"} clears
    // bits 1 and 4, giving 0xfffffffa, so the reflective path is taken.
    if (mask0 == 0xfffffe00.toInt()) {
      return RuntimeProcessDefinitionEntry(
        id = id,
        defaultAppId = defaultAppId,
        name = name,
        description = description,
        modelId = modelId,
        theme = theme,
        icon = icon,
        deploymentId = deploymentId,
        tenantId = tenantId
      )
    }
    // The parameter types must match the data class's constructor in order, followed by
    // Integer.TYPE for the mask and the marker type.
    val localConstructor: Constructor<RuntimeProcessDefinitionEntry> = this.constructorRef ?:
        RuntimeProcessDefinitionEntry::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in the mask make the constructor use the declared defaults, which are all
    // null in RuntimeProcessDefinitionEntry, so missing keys end up null.
    return localConstructor.newInstance(
      id,
      defaultAppId,
      name,
      description,
      modelId,
      theme,
      icon,
      deploymentId,
      tenantId,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RuntimeProcessDefinitionEntry?) {
    // A null value is refused here; wrapping the adapter with nullSafe() is how nulls get written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are passed through as well; whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("defaultAppId")
    nullableStringAdapter.toJson(writer, value_.defaultAppId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("modelId")
    nullableIntAdapter.toJson(writer, value_.modelId)
    writer.name("theme")
    nullableStringAdapter.toJson(writer, value_.theme)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("deploymentId")
    nullableStringAdapter.toJson(writer, value_.deploymentId)
    writer.name("tenantId")
    nullableIntAdapter.toJson(writer, value_.tenantId)
    writer.endObject()
  }
}
