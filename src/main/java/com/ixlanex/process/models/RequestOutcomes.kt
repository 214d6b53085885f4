/*
 * Pairs an optional outcome string with an optional map of values, both defaulting to null for
 * Moshi.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestOutcomes (

    @Json(name = "values")
    var values : Map<String, Any>? = null,
    @Json(name = "outcome")
    var outcome : String? = null
)
