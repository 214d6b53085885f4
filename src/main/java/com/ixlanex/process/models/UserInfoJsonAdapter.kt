/*
 * Converts UserInfo to and from a JSON object with the keys id, firstName, lastName and email.
 * fromJson reads each known key into a local and clears that key's bit in a mask. It then builds
 * the object through the primary constructor when every key appeared, or else through a reflected
 * default-argument constructor cached in constructorRef. toJson writes the four keys back in a
 * fixed order through the same Int and String adapters.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * The position of each name is the index selectName returns, and it picks both the when branch
     * and the mask bit in fromJson, so reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "firstName",
            "lastName",
            "email")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * This one String adapter serves firstName, lastName and email alike, whatever label is
     * passed.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Looked up on first need; Volatile makes a stored constructor visible to other threads, and
     * racing threads at worst each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        // Every bit starts set, and a bit still set at the end marks an absent key. A key present
        // with JSON null still clears its bit and passes null, not the default, and a repeated key
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, are consumed so
                    // the loop stays aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties present: use the primary constructor directly
        if (mask0 == 0xfffffff0.toInt()) {
            // Reached only when bits 0 to 3 were all cleared, leaving exactly 0xfffffff0.
            return UserInfo(
                    id = id,
                    firstName = firstName,
                    lastName = lastName,
                    email = email)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
                    UserInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the default-argument constructor which arguments to replace: with
            // only id and email read, bits 1 and 2 stay set (0xfffffff6), so firstName and
            // lastName take their declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(id,
                    firstName,
                    lastName,
                    email,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is handed to the writer in fixed order, and a null property reaches the writer
        // as a null rather than being skipped here.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
