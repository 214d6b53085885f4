package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Authentication configuration data
 *
 * @property authUrl Authentication URL
 * @property realm Authentication Realm
 * @property clientId Authentication client id
 * @property useBrowserLogout Whether to use browser logout
 */
@JsonClass(generateAdapter = true)
data class AuthConfiguration(
    @Json(name = "authUrl")
    var authUrl: String? = null,
    @Json(name = "realm")
    var realm: String? = null,
    @Json(name = "clientId")
    var clientId: String? = null,
    @Json(name = "useBrowserLogout")
    var useBrowserLogout: Boolean? = null
) {
}
