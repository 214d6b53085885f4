/*
 * Holds nine optional values, each defaulting to null, with @Json names mapping lower-case keys
 * such as reviewgroups to camel-case properties; @JsonClass(generateAdapter = true) has Moshi use
 * ValuesModelJsonAdapter for this type.
 */
package com.ixlanex.process.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuesModel(
        @Json(name = "message") var message: String? = null,
        @Json(name = "due") var due: String? = null,
        @Json(name = "items") var items: String? = null,
        @Json(name = "priority") var priority: CommonOptionModel? = null,
        @Json(name = "status") var status: CommonOptionModel? = null,
        @Json(name = "reviewer") var reviewer: UserInfo? = null,
        @Json(name = "reviewgroups") var reviewGroups: GroupInfo? = null,
        @Json(name = "sendemailnotifications") var sendEmailNotifications: Boolean? = null,
        @Json(name = "comment") var comment: String? = null
)
