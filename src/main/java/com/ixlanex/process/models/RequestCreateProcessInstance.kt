/*
 * Holds a name, a definition id and a map of named values, which Moshi writes as a nested object.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestCreateProcessInstance(
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "processDefinitionId")
    var processDefinitionId: String? = null,
    @Json(name = "values")
    var values: Map<String, Any?>? = null
)
