/*
 * Holds a priority's optional id and name, both defaulting to null, with a generated Moshi
 * adapter.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PriorityModel(
    @Json(name = "id")
    public var id: String? = null,
    @Json(name = "name")
    public var name: String? = null
)
