/*
 * Holds an optional id and name that Moshi converts through FieldsJsonAdapter.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fields(
        @Json(name="id")
        var id: String? = null,
        @Json(name="name")
        var name: String? = null
)
