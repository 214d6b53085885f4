/*
 * Pairs an optional id with an optional name, both null by default.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonOptionModel(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "name")
    var name: String? = null
)
