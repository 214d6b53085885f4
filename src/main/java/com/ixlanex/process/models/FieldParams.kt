/*
 * Holds the JSON-mapped settings of one field: a fraction length defaulting to 0, plus an optional
 * multiple flag, source, nested field and date format.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldParams(
    @Json(name="fractionLength")
    var fractionLength: Int = 0 ,
    @Json(name="multiple")
    var multiple: Boolean? = null,
    @Json(name="fileSource")
    var fileSource: FieldSource? = null,
    @Json(name="field")
    var field: Fields? = null,
    @Json(name="dateDisplayFormat")
    var dateDisplayFormat: String? = null
)
