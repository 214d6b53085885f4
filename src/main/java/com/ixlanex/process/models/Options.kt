/*
 * Holds an optional id and name, each read from and written to its same-named JSON key.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Options(

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "name")
        var name: String? = null


)
