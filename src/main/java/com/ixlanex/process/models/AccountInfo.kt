package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Every field defaults to null, so an absent key reads as null.
 */
@JsonClass(generateAdapter = true)
data class AccountInfo(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "tenantId")
    var tenantId: Int? = null,
    @Json(name = "created")
    var created: ZonedDateTime? = null,
    @Json(name = "lastUpdated")
    var lastUpdated: ZonedDateTime? = null,
    @Json(name = "alfrescoTenantId")
    var alfrescoTenantId: String? = null,
    @Json(name = "repositoryUrl")
    var repositoryUrl: String? = null,
    @Json(name = "shareUrl")
    var shareUrl: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "secret")
    var secret: String? = null,
    @Json(name = "authenticationType")
    var authenticationType: String? = null,
    @Json(name = "version")
    var version: String? = null,
    @Json(name = "sitesFolder")
    var sitesFolder: String? = null
)
