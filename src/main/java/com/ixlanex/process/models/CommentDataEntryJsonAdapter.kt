/*
 * Converts CommentDataEntry to and from a JSON object with the keys id, message, created and
 * createdBy. Each value is read or written by its own delegate adapter, taken from the Moshi
 * instance at construction. The created and createdBy types therefore need adapters registered
 * with that Moshi, or construction fails. fromJson records in a bit mask which keys appeared. When
 * a key is absent, it uses the reflective default-arguments constructor so that field keeps its
 * default. toJson writes every key, in order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class CommentDataEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataEntry>() {

    /**
     * The order here fixes the indices that selectName returns to fromJson.
     */
    private val options: Options = Options
        .of("id", "message", "created", "createdBy")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

    /**
     * The third argument is the property name that Moshi uses in its error messages.
     */
    private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
        moshi.adapter(UserInfo::class.java, emptySet(), "createdBy")

    @Volatile
    private var constructorRef: Constructor<CommentDataEntry>? = null

    /**
     * 38 is the exact length: 21 plus 16 for the type name plus 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CommentDataEntry").append(')')
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun fromJson(reader: JsonReader): CommentDataEntry {
        var id: Int? = null
        var message: String? = null
        var created: ZonedDateTime? = null
        var createdBy: UserInfo? = null
        // Bits 0 to 3 stand for id, message, created and createdBy. A bit stays set only if that
        // key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> message = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> created = nullableZonedDateTimeAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> createdBy = nullableUserInfoAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Both the unknown name and its whole value, nested objects included, are
                    // consumed so the loop stays aligned. A repeated key overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only createdBy is missing, the mask is 0xFFFFFFF8. It differs from 0xFFFFFFF0, so the
        // else branch runs and bit 3 leaves createdBy at its default of null.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return CommentDataEntry(
                id = id,
                message = message,
                created = created,
                createdBy = createdBy
            )
        } else {
            // The lookup runs once per adapter. Later calls reuse the cached constructor.
            val localConstructor: Constructor<CommentDataEntry> = constructorRef ?:
            CommentDataEntry::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java,
                ZonedDateTime::class.java,
                UserInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            // The synthetic constructor takes the mask and a null marker after the four values.
            return localConstructor.newInstance(
                id,
                message,
                created,
                createdBy,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null object instead of writing JSON null. nullSafe() wraps the adapter to allow
     * null objects.
     */
    override fun toJson(writer: JsonWriter, value_: CommentDataEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("created")
        nullableZonedDateTimeAdapter.toJson(writer, value_.created)
        writer.name("createdBy")
        nullableUserInfoAdapter.toJson(writer, value_.createdBy)
        writer.endObject()
    }
}
