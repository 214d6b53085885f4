package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so an absent key reads as null.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "firstName")
    var firstName: String? = null,
    @Json(name = "lastName")
    var lastName: String? = null,
    @Json(name = "email")
    var email: String? = null
)
