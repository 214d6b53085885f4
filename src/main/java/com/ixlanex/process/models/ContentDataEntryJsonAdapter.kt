/*
 * Converts ContentDataEntry objects to and from JSON objects with Moshi, delegating each value to
 * a nullable adapter for its type, obtained from the Moshi instance at construction. Reading
 * matches each key to an index in a fixed option list, stores the value in a local, and clears one
 * bit of a mask per key seen. The mask then selects either the plain constructor or a reflective
 * one that fills defaults for absent keys. Writing emits all thirteen keys in a fixed order. The
 * cached constructor is the only mutable state, and it is shared across calls.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class ContentDataEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentDataEntry>() {
  /**
   * Option indices follow this order, and both the when branches in fromJson and the bit each
   * branch clears depend on it, so inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "created",
      "createdBy", "relatedContent", "contentAvailable", "link", "mimeType", "source", "sourceId",
      "simpleType", "previewStatus", "thumbnailStatus")

  /**
   * One adapter serves every field of its type; for example, nullableStringAdapter reads seven
   * keys and nullableBooleanAdapter reads three.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

  private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> = moshi.adapter(UserInfo::class.java,
      emptySet(), "createdBy")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "relatedContent")

  @Volatile
  private var constructorRef: Constructor<ContentDataEntry>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContentDataEntry").append(')') }

  override fun fromJson(reader: JsonReader): ContentDataEntry {
    var id: Int? = null
    var name: String? = null
    var created: ZonedDateTime? = null
    var createdBy: UserInfo? = null
    var relatedContent: Boolean? = null
    var contentAvailable: Boolean? = null
    var link: Boolean? = null
    var mimeType: String? = null
    var source: String? = null
    var sourceId: String? = null
    var simpleType: String? = null
    var previewStatus: String? = null
    var thumbnailStatus: String? = null
    // Starts with all 32 bits set; reading the key at option index n clears bit n, so bit 0 tracks
    // id and bit 12 tracks thumbnailStatus.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Clearing bit 0 records that id was present even when its value was JSON null; a
          // repeated key overwrites the earlier value and leaves the bit cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          created = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          createdBy = nullableUserInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          relatedContent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          contentAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          link = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          mimeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          simpleType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          previewStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          thumbnailStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has bits 0 through 12 cleared, meaning every key appeared, so the primary
    // constructor runs directly. If only id and name arrive, mask0 is 0xfffffffc and the else
    // branch runs instead.
    return if (mask0 == 0xffffe000.toInt()) {
      ContentDataEntry(
        id = id,
        name = name,
        created = created,
        createdBy = createdBy,
        relatedContent = relatedContent,
        contentAvailable = contentAvailable,
        link = link,
        mimeType = mimeType,
        source = source,
        sourceId = sourceId,
        simpleType = simpleType,
        previewStatus = previewStatus,
        thumbnailStatus = thumbnailStatus
      )
    } else {
      // The trailing Int parameter receives mask0 and the marker type fills the final slot; each
      // bit still set tells this Kotlin default-argument constructor to use the declared default
      // for that parameter rather than the passed null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ContentDataEntry::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, ZonedDateTime::class.java, UserInfo::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          name,
          created,
          createdBy,
          relatedContent,
          contentAvailable,
          link,
          mimeType,
          source,
          sourceId,
          simpleType,
          previewStatus,
          thumbnailStatus,
          mask0,
          null
        )
    }
  }

  /**
   * A null value throws instead of producing JSON null; wrapping the adapter with nullSafe()
   * handles null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: ContentDataEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value_.created)
    writer.name("createdBy")
    nullableUserInfoAdapter.toJson(writer, value_.createdBy)
    writer.name("relatedContent")
    nullableBooleanAdapter.toJson(writer, value_.relatedContent)
    writer.name("contentAvailable")
    nullableBooleanAdapter.toJson(writer, value_.contentAvailable)
    writer.name("link")
    nullableBooleanAdapter.toJson(writer, value_.link)
    writer.name("mimeType")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("sourceId")
    nullableStringAdapter.toJson(writer, value_.sourceId)
    writer.name("simpleType")
    nullableStringAdapter.toJson(writer, value_.simpleType)
    writer.name("previewStatus")
    nullableStringAdapter.toJson(writer, value_.previewStatus)
    writer.name("thumbnailStatus")
    nullableStringAdapter.toJson(writer, value_.thumbnailStatus)
    writer.endObject()
  }
}
