/*
 * Holds a paged JSON result of size, total, start and an entry list, each nullable and defaulting
 * to null.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultContents (
	@Json(name = "size")
	var size: Int? = null,

	@Json(name = "total")
	var total: Int? = null,

	@Json(name = "start")
	var start: Int? = null,

	@Json(name = "data")
	var data: List<ContentDataEntry>? = null
	)
