/*
 * Teaches Moshi to read and write ZonedDateTime as ISO-8601 text. main then decodes a sample page
 * of two comments, prints the author, date and message of each, and encodes a request value. The
 * adapter has to be on the builder before any model with date fields is adapted.
 */
package com.ixlanex.process.example

import com.ixlanex.process.models.RequestCreateProcessInstance
import com.ixlanex.process.models.ResultComments
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Moshi has no adapter for ZonedDateTime, so the caller's Moshi carries this one: ISO-8601 text
 * such as "2026-12-01T09:30:00Z".
 */
class ZonedDateTimeAdapter {
    /**
     * ISO_OFFSET_DATE_TIME keeps the offset but drops any region id, so a region zone reads back
     * as a fixed offset.
     */
    @ToJson
    fun toJson(value: ZonedDateTime): String = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * Accepts "Z" and "+01:00" alike. Malformed text throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(text: String): ZonedDateTime = ZonedDateTime.parse(text)
}

private const val COMMENTS = """{"size": 2, "total": 2, "start": 0, "data": [
  {"id": 1, "message": "Please review the draft.", "created": "2026-12-01T09:30:00Z",
   "createdBy": {"id": 7, "firstName": "Ada", "lastName": "Lovelace", "email": "ada@example.com"}},
  {"id": 2, "message": "Approved.", "created": "2026-12-02T14:05:00+01:00",
   "createdBy": {"id": 9, "firstName": "Alan", "lastName": "Turing"}}
]}"""

fun main() {
    val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).build()

    // The !! fails only when the text is the JSON literal null.
    val comments = moshi.adapter(ResultComments::class.java).fromJson(COMMENTS)!!
    for (comment in comments.data.orEmpty()) {
        val author = comment.createdBy
        // A missing author prints "null null". created prints through toString, so 09:30:00Z shows
        // as 09:30Z.
        println("${author?.firstName} ${author?.lastName}, ${comment.created}: ${comment.message}")
    }

    val request = RequestCreateProcessInstance(
        name = "Leave request",
        processDefinitionId = "leave:1:42",
        values = mapOf("days" to 3, "reason" to "holiday")
    )
    println(moshi.adapter(RequestCreateProcessInstance::class.java).toJson(request))
}
