/*
 * Converts ValuesModel to and from a JSON object with nine lower-case keys. fromJson walks the
 * object once and stores each recognised value in a local. It clears one bit per key seen in a
 * mask and picks the primary constructor when all nine appeared, or else a reflected
 * default-argument constructor cached in constructorRef. Nested values go through the
 * CommonOptionModel, UserInfo and GroupInfo adapters fetched from Moshi at construction, and
 * toJson writes the same keys back in the same order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValuesModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValuesModel>() {
    /**
     * The index of each key here is both the when branch taken in fromJson and the bit it clears.
     * Matching is exact, so a key spelled reviewGroups counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "due",
            "items",
            "priority",
            "status",
            "reviewer",
            "reviewgroups",
            "sendemailnotifications",
            "comment")

    /**
     * This single adapter is shared by message, due, items and comment.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * priority and status both use this adapter.
     */
    private val nullableCommonOptionModelAdapter: JsonAdapter<CommonOptionModel?> = moshi.adapter(CommonOptionModel::class.java, emptySet(), "priority")

    private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> = moshi.adapter(UserInfo::class.java, emptySet(), "reviewer")

    private val nullableGroupInfoAdapter: JsonAdapter<GroupInfo?> = moshi.adapter(GroupInfo::class.java, emptySet(), "reviewGroups")

    /**
     * The boxed Boolean type lets an absent or JSON-null value stay null instead of becoming
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sendEmailNotifications")

    /**
     * Filled on the first read that lacks a key and reused afterwards; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ValuesModel>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ValuesModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ValuesModel {
        var message: String? = null
        var due: String? = null
        var items: String? = null
        var priority: CommonOptionModel? = null
        var status: CommonOptionModel? = null
        var reviewer: UserInfo? = null
        var reviewGroups: GroupInfo? = null
        var sendEmailNotifications: Boolean? = null
        var comment: String? = null
        // Nine low bits track the nine keys; any still set at the end ask the constructor for that
        // parameter's default. A JSON null clears its bit as well, and a repeated key keeps its
        // last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    due = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    items = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    priority = nullableCommonOptionModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = nullableCommonOptionModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    reviewer = nullableUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    reviewGroups = nullableGroupInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    sendEmailNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, even when the value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine properties present: use the primary constructor directly
        if (mask0 == 0xfffffe00.toInt()) {
            // Reached only when all nine branches ran, clearing bits 0 through 8 to give
            // 0xfffffe00.
            return ValuesModel(
                    message = message,
                    due = due,
                    items = items,
                    priority = priority,
                    status = status,
                    reviewer = reviewer,
                    reviewGroups = reviewGroups,
                    sendEmailNotifications = sendEmailNotifications,
                    comment = comment)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            val localConstructor: Constructor<ValuesModel> = this.constructorRef ?:
                    ValuesModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, CommonOptionModel::class.java, CommonOptionModel::class.java,
                    UserInfo::class.java, GroupInfo::class.java, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Example: with only message and comment present, bits 0 and 8 are cleared, giving
            // 0xfffffefe, so the seven other parameters take their declared null defaults; the
            // final null fills the marker parameter.
            return localConstructor.newInstance(message,
                    due,
                    items,
                    priority,
                    status,
                    reviewer,
                    reviewGroups,
                    sendEmailNotifications,
                    comment,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValuesModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the lower-case JSON names, so a read-then-write round trip keeps
        // the same key spelling. Each null property is passed to the writer as null rather than
        // dropped here.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("due")
        nullableStringAdapter.toJson(writer, value_.due)
        writer.name("items")
        nullableStringAdapter.toJson(writer, value_.items)
        writer.name("priority")
        nullableCommonOptionModelAdapter.toJson(writer, value_.priority)
        writer.name("status")
        nullableCommonOptionModelAdapter.toJson(writer, value_.status)
        writer.name("reviewer")
        nullableUserInfoAdapter.toJson(writer, value_.reviewer)
        writer.name("reviewgroups")
        nullableGroupInfoAdapter.toJson(writer, value_.reviewGroups)
        writer.name("sendemailnotifications")
        nullableBooleanAdapter.toJson(writer, value_.sendEmailNotifications)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
