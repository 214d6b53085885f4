package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a missing key and an explicit null both end
 * up as null.
 */
@JsonClass(generateAdapter = true)
data class RuntimeProcessDefinitionEntry(
        // Id of the process definition.
        @Json(name = "id") var id: Int? = null,
        // The default app id.
        @Json(name = "defaultAppId") var defaultAppId: String? = null,
        // Name of the process definition.
        @Json(name = "name") var name: String? = null,
        // Description of this process definition.
        @Json(name = "description") var description: String? = null,
        // Model Id.
        @Json(name = "modelId") var modelId: Int? = null,
        // The theme.
        @Json(name = "theme") var theme: String? = null,
        // The icon.
        @Json(name = "icon") var icon: String? = null,
        // Id of the deployment.
        @Json(name = "deploymentId") var deploymentId: String? = null,
        // Id of the tenant.
        @Json(name = "tenantId") var tenantId: Int? = null
)
