/*
 * Converts AssignUserBody to and from a JSON object with one required, non-null string key,
 * assignee.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignUserBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AssignUserBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("assignee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assignee")

    /**
     * 36 is the length of "GeneratedJsonAdapter(AssignUserBody)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AssignUserBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AssignUserBody {
        var assignee: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The string adapter here is non-nullable, so a JSON null fails at once
                    // through unexpectedNull; a repeated key keeps the last value.
                    assignee = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("assignee", "assignee", reader)
                }
                -1 -> {
                    // selectName leaves unknown names unconsumed, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, assignee is still null and missingProperty is thrown instead
        // of building the object.
        return AssignUserBody(
                assignee = assignee ?: throw Util.missingProperty("assignee", "assignee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssignUserBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignee")
        stringAdapter.toJson(writer, value_.assignee)
        writer.endObject()
    }
}
