/*
 * Converts AccountInfo objects to and from JSON objects with twelve nullable keys, using one Moshi
 * adapter per value type. While reading, each matched key stores its decoded value and clears that
 * key's bit in a mask. The mask then decides whether the plain constructor is called or a
 * reflected default-arguments constructor is used. Writing emits the same twelve keys in the same
 * order. The reflected constructor is looked up once and kept in a field shared by all later
 * reads.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class AccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfo>() {

    /**
     * Each name's position here is the index selectName returns and the when branches in fromJson
     * match on, so reordering or inserting names must be mirrored there; unlisted names come back
     * as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tenantId", "created", "lastUpdated", "alfrescoTenantId", "repositoryUrl", "shareUrl", "name", "secret", "authenticationType", "version", "sitesFolder")

    /**
     * Shared by id and tenantId; because the type is nullable, a JSON null yields null instead of
     * an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "alfrescoTenantId")

    @Volatile
    private var constructorRef: Constructor<AccountInfo>? = null

    /**
     * Capacity 33 is the length of "GeneratedJsonAdapter(AccountInfo)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccountInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountInfo {
        var id: Int? = null
        var tenantId: Int? = null
        var created: ZonedDateTime? = null
        var lastUpdated: ZonedDateTime? = null
        var alfrescoTenantId: String? = null
        var repositoryUrl: String? = null
        var shareUrl: String? = null
        var name: String? = null
        var secret: String? = null
        var authenticationType: String? = null
        var version: String? = null
        var sitesFolder: String? = null
        // Starts with every bit set, and bit n is cleared when the key at options index n is read,
        // even if its value is null, so an explicit null still overrides a default; reading only
        // id and name clears 1 and 128, leaving 0xFFFFFF7E.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tenantId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    created = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lastUpdated = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    alfrescoTenantId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    repositoryUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    secret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    authenticationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    sitesFolder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value are skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All twelve properties were present in the JSON
        if (mask0 == 0xfffff000.toInt()) {
            // Every key was seen, so no default is needed and the public constructor is called
            // directly.
            return AccountInfo(
                id = id,
                tenantId = tenantId,
                created = created,
                lastUpdated = lastUpdated,
                alfrescoTenantId = alfrescoTenantId,
                repositoryUrl = repositoryUrl,
                shareUrl = shareUrl,
                name = name,
                secret = secret,
                authenticationType = authenticationType,
                version = version,
                sitesFolder = sitesFolder
            )
        } else {
            // This constructor takes the twelve values, an int mask and a marker, and Kotlin
            // applies a parameter's default value for each bit still set in the mask, ignoring the
            // null passed in that slot.
            val localConstructor = constructorRef
                    ?: AccountInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart.
            return localConstructor.newInstance(
                    id,
                    tenantId,
                    created,
                    lastUpdated,
                    alfrescoTenantId,
                    repositoryUrl,
                    shareUrl,
                    name,
                    secret,
                    authenticationType,
                    version,
                    sitesFolder,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written in options order, null values included; whether a null pair reaches
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("tenantId")
        nullableIntAdapter.toJson(writer, value_.tenantId)
        writer.name("created")
        nullableZonedDateTimeAdapter.toJson(writer, value_.created)
        writer.name("lastUpdated")
        nullableZonedDateTimeAdapter.toJson(writer, value_.lastUpdated)
        writer.name("alfrescoTenantId")
        nullableStringAdapter.toJson(writer, value_.alfrescoTenantId)
        writer.name("repositoryUrl")
        nullableStringAdapter.toJson(writer, value_.repositoryUrl)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("secret")
        nullableStringAdapter.toJson(writer, value_.secret)
        writer.name("authenticationType")
        nullableStringAdapter.toJson(writer, value_.authenticationType)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("sitesFolder")
        nullableStringAdapter.toJson(writer, value_.sitesFolder)
        writer.endObject()
    }
}
