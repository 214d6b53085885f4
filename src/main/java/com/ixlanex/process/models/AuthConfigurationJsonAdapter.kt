/*
 * Converts AuthConfiguration to and from a JSON object with four keys, through string and boolean
 * adapters taken from the Moshi instance at construction. fromJson reads the keys in any order
 * into locals and tracks which keys it saw in a bit mask. If any key is missing, it builds the
 * object through the Kotlin default-arguments constructor, found by reflection and cached. toJson
 * always writes all four keys in a fixed order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<AuthConfiguration>() {

    /**
     * selectName returns the index in this list, so the branch numbers 0 to 3 in fromJson must
     * stay in the same order.
     */
    private val options: Options = Options.of(
        "authUrl", "realm", "clientId",
        "useBrowserLogout"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useBrowserLogout")

    /**
     * Filled on the first object that lacks a key; Volatile makes the cached constructor visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AuthConfiguration>? = null

    /**
     * The capacity is the exact length: 21 for the prefix, 17 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AuthConfiguration").append(')')
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun fromJson(reader: JsonReader): AuthConfiguration {
        var authUrl: String? = null
        var realm: String? = null
        var clientId: String? = null
        var useBrowserLogout: Boolean? = null
        // Starts with all bits set; each key read clears its own bit, bit 0 for authUrl to bit 3
        // for useBrowserLogout. A JSON null still clears the bit, so an explicit null overrides
        // the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authUrl = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> realm = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> clientId = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> useBrowserLogout = nullableBooleanAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown keys give -1 and are dropped along with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xFFFFFFF0 only when all four low bits were cleared. With just authUrl and realm
        // the mask is 0xFFFFFFFC, so bits 2 and 3 make clientId and useBrowserLogout take their
        // defaults.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return AuthConfiguration(
                authUrl = authUrl,
                realm = realm,
                clientId = clientId,
                useBrowserLogout = useBrowserLogout
            )
        } else {
            val localConstructor: Constructor<AuthConfiguration> = constructorRef ?:
                AuthConfiguration::class.java.
                getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // Set bits in the mask select defaulted parameters; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                authUrl,
                realm,
                clientId,
                useBrowserLogout,
                mask0, null
            )
        }
    }

    /**
     * Null properties are passed to their adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: AuthConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authUrl")
        nullableStringAdapter.toJson(writer, value_.authUrl)
        writer.name("realm")
        nullableStringAdapter.toJson(writer, value_.realm)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("useBrowserLogout")
        nullableBooleanAdapter.toJson(writer, value_.useBrowserLogout)
        writer.endObject()
    }
}
