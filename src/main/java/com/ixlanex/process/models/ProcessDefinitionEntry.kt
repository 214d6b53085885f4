/*
 * Holds one process definition's fields as mutable, optional properties that default to null, with
 * JSON names matching the property names and a Moshi adapter generated for the class, so a field
 * absent from the input stays null.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProcessDefinitionEntry(
    @Json(name = "id")
    public var id: String? = null,
    @Json(name = "name")
    public var name: String? = null,
    @Json(name = "description")
    public var description: String? = null,
    @Json(name = "key")
    public var key: String? = null,
    @Json(name = "category")
    public var category: String? = null,
    @Json(name = "version")
    public var version: Int? = null,
    @Json(name = "deploymentId")
    public var deploymentId: String? = null,
    @Json(name = "tenantId")
    public var tenantId: String? = null,
    @Json(name = "hasStartForm")
    public var hasStartForm: Boolean? = null
)
