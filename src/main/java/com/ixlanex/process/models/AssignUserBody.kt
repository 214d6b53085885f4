package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Assign user body
 * @property assignee  (required)
 */
@JsonClass(generateAdapter = true)
data class AssignUserBody(

    @Json(name = "assignee")
    var assignee: String

)
