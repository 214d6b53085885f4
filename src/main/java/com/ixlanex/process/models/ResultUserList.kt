/*
 * Holds size, total and start counts with a list of UserInfo under the key data. Each is null when
 * its key is absent.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultUserList(@Json(name = "size") var size: Int? = null,
                          @Json(name = "total") var total: Int? = null,
                          @Json(name = "start") var start: Int? = null,
                          @Json(name = "data") var data: List<UserInfo>? = null)
