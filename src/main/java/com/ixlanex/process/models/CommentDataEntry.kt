/*
 * Holds a comment's id, message, creation time and author, each nullable, mutable and null by
 * default, with an adapter generated for JSON.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CommentDataEntry(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "created")
    var created: ZonedDateTime? = null,
    @Json(name = "createdBy")
    var createdBy: UserInfo? = null
)
