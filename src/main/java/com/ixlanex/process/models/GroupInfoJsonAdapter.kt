/*
 * Converts GroupInfo to and from a JSON object with thirteen nullable integer and string
 * properties, each under a fixed key name. fromJson looks up each key in the options table and
 * reads its value with one of two shared adapters. Each key it finds clears one bit in a mask, and
 * it skips unknown keys. If every key appeared, it calls the plain constructor. Otherwise it uses
 * a reflected defaults constructor, cached after first use, which fills the absent properties with
 * their declared defaults.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfo>() {
  /**
   * The capacity 31 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GroupInfo").append(')')
    }


  /**
   * A name's position here is both the index selectName returns and the bit cleared in mask0, so
   * reordering it breaks the when branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "externalId",
      "status", "parentGroupId", "tenantId", "type", "lastSyncTimeStamp", "userCount", "users",
      "capabilities", "groups", "manager")

  /**
   * One adapter serves all six integer properties, and the "id" name passed here does not tie it
   * to that key.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The first fromJson call that lacks some key fills this field. Volatile makes the stored
   * constructor visible to other threads, and concurrent first calls may each look it up and store
   * equivalent values.
   */
  @Volatile
  private var constructorRef: Constructor<GroupInfo>? = null

  public override fun fromJson(reader: JsonReader): GroupInfo {
    var id: Int? = null
    var name: String? = null
    var externalId: Int? = null
    var status: String? = null
    var parentGroupId: Int? = null
    var tenantId: Int? = null
    var type: Int? = null
    var lastSyncTimeStamp: String? = null
    var userCount: Int? = null
    var users: String? = null
    var capabilities: String? = null
    var groups: String? = null
    var manager: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Bit 0 belongs to index 0, and each later branch clears the bit equal to its index. A
          // JSON null also clears the bit, so an explicit null replaces the declared default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          externalId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          parentGroupId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tenantId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          lastSyncTimeStamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          userCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          users = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          capabilities = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          groups = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          manager = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()

    // Clearing the thirteen low bits leaves 0xffffe000, so every key appeared and no defaults are
    // needed. For example, a body with only "id" and "name" leaves 0xfffffffc and takes the
    // reflective branch.
    return if (mask0 == 0xffffe000.toInt()) {
        GroupInfo(id, name, externalId, status, parentGroupId, tenantId, type, lastSyncTimeStamp,
            userCount, users, capabilities, groups, manager)
    } else {
        // The defaults constructor takes the thirteen values plus an int mask and a marker. Kotlin
        // substitutes the declared default for each parameter whose mask bit is still set.
        val localConstructor = this.constructorRef ?:
            GroupInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
        // Absent keys pass null here, but their bits remain set, so the constructor discards those
        // nulls in favour of defaults.
        localConstructor.newInstance(
            id,
            name,
            externalId,
            status,
            parentGroupId,
            tenantId,
            type,
            lastSyncTimeStamp,
            userCount,
            users,
            capabilities,
            groups,
            manager,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All thirteen keys are written, even null ones. Moshi's writer drops a null-valued name
    // unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("externalId")
    nullableIntAdapter.toJson(writer, value_.externalId)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("parentGroupId")
    nullableIntAdapter.toJson(writer, value_.parentGroupId)

    writer.name("tenantId")
    nullableIntAdapter.toJson(writer, value_.tenantId)

    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)

    writer.name("lastSyncTimeStamp")
    nullableStringAdapter.toJson(writer, value_.lastSyncTimeStamp)

    writer.name("userCount")
    nullableIntAdapter.toJson(writer, value_.userCount)

    writer.name("users")
    nullableStringAdapter.toJson(writer, value_.users)

    writer.name("capabilities")
    nullableStringAdapter.toJson(writer, value_.capabilities)

    writer.name("groups")
    nullableStringAdapter.toJson(writer, value_.groups)

    writer.name("manager")
    nullableStringAdapter.toJson(writer, value_.manager)

    writer.endObject()
  }
}
