package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Every field defaults to null, so an absent key reads as null.
 */
@JsonClass(generateAdapter = true)
data class ContentDataEntry(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "created")
    var created: ZonedDateTime? = null,
    @Json(name = "createdBy")
    var createdBy: UserInfo? = null,
    @Json(name = "relatedContent")
    var relatedContent: Boolean? = null,
    @Json(name = "contentAvailable")
    var contentAvailable: Boolean? = null,
    @Json(name = "link")
    var link: Boolean? = null,
    @Json(name = "mimeType")
    var mimeType: String? = null,
    @Json(name = "source")
    var source: String? = null,
    @Json(name = "sourceId")
    var sourceId: String? = null,
    @Json(name = "simpleType")
    var simpleType: String? = null,
    @Json(name = "previewStatus")
    var previewStatus: String? = null,
    @Json(name = "thumbnailStatus")
    var thumbnailStatus: String? = null
)
