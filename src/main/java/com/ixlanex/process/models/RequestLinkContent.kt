/*
 * Four nullable strings describing linked content, each defaulting to null and read and written by
 * Moshi under the same JSON key.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestLinkContent (

    @Json(name = "source")
    var source : String? = null,
    @Json(name = "mimeType")
    var mimeType : String? = null,
    @Json(name = "sourceId")
    var sourceId : String? = null,
    @Json(name = "name")
    var name : String? = null
)
