package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a missing key reads as null. size is a String, while page
 * and start are Int.
 */
@JsonClass(generateAdapter = true)
data class RequestTaskFilters(
    @Json(name = "appDefinitionId")
    var appDefinitionId: String? = null,
    @Json(name = "assignment")
    var assignment: String? = null,
    @Json(name = "page")
    var page: Int? = null,
    @Json(name = "processDefinitionId")
    var processDefinitionId: String? = null,
    @Json(name = "processInstanceId")
    var processInstanceId: String? = null,
    @Json(name = "size")
    var size: String? = null,
    @Json(name = "sort")
    var sort: String? = null,
    @Json(name = "start")
    var start: Int? = null,
    @Json(name = "state")
    var state: String? = null,
    @Json(name = "text")
    var text: String? = null,
    @Json(name = "dueBefore")
    var dueBefore: String? = null,
    @Json(name = "dueAfter")
    var dueAfter: String? = null
)
