/*
 * Holds one page of AccountInfo results: size, total and start counters, plus the entries under
 * the JSON key data, which defaults to an empty list.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultAccountInfo(@Json(name = "size") var size: Int? = null,
                             @Json(name = "total") var total: Int? = null,
                             @Json(name = "start") var start: Int? = null,
                             @Json(name = "data") var listAccountInfo: List<AccountInfo>? = emptyList())
