package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so an absent key reads as null.
 */
@JsonClass(generateAdapter = true)
data class GroupInfo(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "externalId")
    var externalId: Int? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "parentGroupId")
    var parentGroupId: Int? = null,
    @Json(name = "tenantId")
    var tenantId: Int? = null,
    @Json(name = "type")
    var type: Int? = null,
    @Json(name = "lastSyncTimeStamp")
    var lastSyncTimeStamp: String? = null,
    @Json(name = "userCount")
    var userCount: Int? = null,
    @Json(name = "users")
    var users: String? = null,
    @Json(name = "capabilities")
    var capabilities: String? = null,
    @Json(name = "groups")
    var groups: String? = null,
    @Json(name = "manager")
    var manager: String? = null
)
