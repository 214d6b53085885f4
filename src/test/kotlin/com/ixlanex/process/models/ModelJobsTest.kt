/*
 * Round-trips one filled value of each model through the adapter Moshi finds for it and compares
 * both directions with literal JSON. It also checks how absent, null and required keys behave.
 * assertJson does the core work: it decodes the text and compares the result with the expected
 * value, then encodes the value and compares the two texts as parsed trees. The shared ada and
 * adaJson stand in wherever a nested user is expected.
 */
package com.ixlanex.process.models

import com.ixlanex.process.example.ZonedDateTimeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.ZonedDateTime

/** One test for each job of the library, through the adapters that Moshi finds by name. */
class ModelJobsTest {
    /**
     * All tests build adapters from this Moshi, so models with ZonedDateTime fields need the date
     * adapter added here.
     */
    private val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).build()

    /**
     * Uses the erased Class, so generic types such as lists go through listAdapter instead. The
     * result is null only for the JSON literal null.
     */
    private inline fun <reified T> read(json: String): T? = moshi.adapter(T::class.java).fromJson(json)

    /** Reads the JSON to the value, and writes the value back to the same JSON, key order aside. */
    private fun <T> assertJson(adapter: JsonAdapter<T>, value: T, json: String) {
        assertEquals(value, adapter.fromJson(json))
        // Parsing both texts into generic maps and lists ignores key order and whitespace. Every
        // number becomes a Double on both sides, so the comparison stays fair.
        val tree = moshi.adapter(Any::class.java)
        // toJson drops null properties by default. An expected text must therefore leave out every
        // key whose value is null, or the trees differ.
        assertEquals(tree.fromJson(json), tree.fromJson(adapter.toJson(value)))
    }

    /**
     * The reified overload picks the model's own adapter from T, so a test passes only the value
     * and the text.
     */
    private inline fun <reified T> assertJson(value: T, json: String) =
        assertJson(moshi.adapter(T::class.java), value, json)

    /**
     * Builds the parameterized List<element> type, because a plain Class would lose the element
     * type needed to read a top-level array.
     */
    private fun <T> listAdapter(element: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, element))

    private val ada = UserInfo(7, "Ada", "Lovelace", "ada@example.com")
    /**
     * The exact JSON form of ada, spliced into larger documents wherever ada is the expected
     * nested value.
     */
    private val adaJson = """{"id":7,"firstName":"Ada","lastName":"Lovelace","email":"ada@example.com"}"""

    @Test
    fun `account list with dates, empty when data is absent and null when data is null`() {
        // The two offsets, Z and +01:00, check that a round trip keeps each date's offset.
        // ISO_OFFSET_DATE_TIME writes the same text back, so the tree comparison matches the
        // strings exactly.
        val json = """{"size":2,"total":2,"start":0,"data":[
            {"id":1,"tenantId":10,"created":"2026-01-02T03:04:05Z","lastUpdated":"2026-02-03T04:05:06+01:00",
             "alfrescoTenantId":"t1","repositoryUrl":"http://repo/1","shareUrl":"http://share/1","name":"one",
             "secret":"s1","authenticationType":"basic","version":"4.2","sitesFolder":"Sites"},
            {"id":2,"tenantId":20,"created":"2026-03-04T05:06:07Z","lastUpdated":"2026-04-05T06:07:08Z",
             "alfrescoTenantId":"t2","repositoryUrl":"http://repo/2","shareUrl":"http://share/2","name":"two",
             "secret":"s2","authenticationType":"oauth","version":"5.0","sitesFolder":"Shared"}]}"""
        val one = AccountInfo(1, 10, ZonedDateTime.parse("2026-01-02T03:04:05Z"),
            ZonedDateTime.parse("2026-02-03T04:05:06+01:00"), "t1", "http://repo/1", "http://share/1", "one",
            "s1", "basic", "4.2", "Sites")
        val two = AccountInfo(2, 20, ZonedDateTime.parse("2026-03-04T05:06:07Z"),
            ZonedDateTime.parse("2026-04-05T06:07:08Z"), "t2", "http://repo/2", "http://share/2", "two",
            "s2", "oauth", "5.0", "Shared")
        assertJson(ResultAccountInfo(2, 2, 0, listOf(one, two)), json)
        // The list property is named listAccountInfo while its key is data. The test expects an
        // empty list when data is absent, but null when data is JSON null.
        assertEquals(emptyList<AccountInfo>(), read<ResultAccountInfo>("""{"size":0}""")!!.listAccountInfo)
        assertNull(read<ResultAccountInfo>("""{"data":null}""")!!.listAccountInfo)
    }

    @Test
    fun `auth configuration`() {
        // useBrowserLogout must stay a JSON boolean, not a string, for the trees to match.
        assertJson(AuthConfiguration("http://auth", "process", "app", true),
            """{"authUrl":"http://auth","realm":"process","clientId":"app","useBrowserLogout":true}""")
    }

    @Test
    fun `comments with their date and author`() {
        // Alan's entry has only id and firstName, so the expected UserInfo leaves lastName and
        // email null and the written JSON omits them.
        val json = """{"size":2,"total":2,"start":0,"data":[
            {"id":1,"message":"Please review.","created":"2026-12-01T09:30:00Z","createdBy":$adaJson},
            {"id":2,"message":"Done.","created":"2026-12-02T14:05:00+01:00","createdBy":{"id":9,"firstName":"Alan"}}]}"""
        // The zero seconds survive the trip because ISO_OFFSET_DATE_TIME writes 14:05:00+01:00,
        // matching the input text.
        assertJson(ResultComments(2, 2, 0, listOf(
            CommentDataEntry(1, "Please review.", ZonedDateTime.parse("2026-12-01T09:30:00Z"), ada),
            CommentDataEntry(2, "Done.", ZonedDateTime.parse("2026-12-02T14:05:00+01:00"), UserInfo(9, "Alan")))),
            json)
    }

    @Test
    fun `content list`() {
        // Each entry sets all thirteen ContentDataEntry properties, so no key is dropped on
        // writing.
        val json = """{"size":2,"total":2,"start":0,"data":[
            {"id":5,"name":"plan.pdf","created":"2026-05-06T07:08:09Z","createdBy":$adaJson,"relatedContent":true,
             "contentAvailable":false,"link":true,"mimeType":"application/pdf","source":"repo","sourceId":"abc",
             "simpleType":"pdf","previewStatus":"created","thumbnailStatus":"queued"},
            {"id":6,"name":"photo.png","created":"2026-06-07T08:09:10Z","createdBy":$adaJson,"relatedContent":false,
             "contentAvailable":true,"link":false,"mimeType":"image/png","source":"upload","sourceId":"def",
             "simpleType":"image","previewStatus":"unsupported","thumbnailStatus":"created"}]}"""
        // The positional arguments follow ContentDataEntry's declared order: relatedContent,
        // contentAvailable and link, then the six strings from mimeType to thumbnailStatus.
        assertJson(ResultContents(2, 2, 0, listOf(
            ContentDataEntry(5, "plan.pdf", ZonedDateTime.parse("2026-05-06T07:08:09Z"), ada, true, false, true,
                "application/pdf", "repo", "abc", "pdf", "created", "queued"),
            ContentDataEntry(6, "photo.png", ZonedDateTime.parse("2026-06-07T08:09:10Z"), ada, false, true, false,
                "image/png", "upload", "def", "image", "unsupported", "created"))),
            json)
    }

    @Test
    fun `link content request`() {
        // Key order in the expected text does not have to follow the constructor order, since
        // trees are compared.
        assertJson(RequestLinkContent("repo", "text/plain", "abc", "notes.txt"),
            """{"source":"repo","mimeType":"text/plain","sourceId":"abc","name":"notes.txt"}""")
    }

    @Test
    fun `process definitions`() {
        // The JSON fixes the types: version is a number and deploymentId a string here, while the
        // next entry expects id, modelId and tenantId as numbers.
        assertJson(ProcessDefinitionEntry("leave:1:42", "Leave", "Ask for leave", "leave", "hr", 1, "42", "t1", true),
            """{"id":"leave:1:42","name":"Leave","description":"Ask for leave","key":"leave",
            "category":"hr","version":1,"deploymentId":"42","tenantId":"t1","hasStartForm":true}""")
        assertJson(RuntimeProcessDefinitionEntry(3, "app", "Leave", "Ask for leave", 8, "blue", "plane", "42", 1),
            """{"id":3,"defaultAppId":"app","name":"Leave","description":"Ask for leave","modelId":8,
            "theme":"blue","icon":"plane","deploymentId":"42","tenantId":1}""")
    }

    @Test
    fun `start a process instance`() {
        // A JSON number in values would read back as Double, so an Int entry such as 3 would not
        // equal it. This map holds only a String and a Boolean, which read back unchanged.
        assertJson(RequestCreateProcessInstance("Leave request", "leave:1:42", mapOf("reason" to "holiday", "paid" to true)),
            """{"name":"Leave request","processDefinitionId":"leave:1:42","values":{"reason":"holiday","paid":true}}""")
    }

    @Test
    fun `task query`() {
        // size goes in as the string "25", while page and start are numbers, matching the types
        // RequestTaskFilters declares.
        assertJson(RequestTaskFilters("1", "involved", 2, "leave:1:42", "99", "25", "created-desc", 50, "open",
            "leave", "2026-12-31", "2026-12-01"),
            """{"appDefinitionId":"1","assignment":"involved","page":2,"processDefinitionId":"leave:1:42",
            "processInstanceId":"99","size":"25","sort":"created-desc","start":50,"state":"open","text":"leave",
            "dueBefore":"2026-12-31","dueAfter":"2026-12-01"}""")
    }

    @Test
    fun `complete a task with an outcome`() {
        // The values map follows the same rule as above, holding only a String and a Boolean so
        // that equals holds after reading.
        assertJson(RequestOutcomes(mapOf("comment" to "ok", "approved" to true), "approve"),
            """{"values":{"comment":"ok","approved":true},"outcome":"approve"}""")
    }

    @Test
    fun `assign a task, and an assignee is required`() {
        // Unlike the models whose properties default to null, assignee is required.
        assertJson(AssignUserBody("ada"), """{"assignee":"ada"}""")
        // The test expects a missing assignee to throw JsonDataException.
        assertThrows<JsonDataException> { read<AssignUserBody>("{}") }
        // The test expects an explicit null assignee to throw as well.
        assertThrows<JsonDataException> { read<AssignUserBody>("""{"assignee":null}""") }
    }

    @Test
    fun `users`() {
        // The counts need not agree with the list: size 2, total 3 and start 1 round-trip as
        // given.
        assertJson(ResultUserList(2, 3, 1, listOf(ada, UserInfo(9, "Alan", "Turing"))),
            """{"size":2,"total":3,"start":1,"data":[$adaJson,{"id":9,"firstName":"Alan","lastName":"Turing"}]}""")
    }

    @Test
    fun `form field params, fractionLength 0 when absent and never null`() {
        // The nested field object goes through FieldsJsonAdapter, so this also covers its path
        // where every key is present.
        assertJson(FieldParams(2, true, FieldSource("repo", "Repository"), Fields("amount", "Amount"), "D-M-YYYY"),
            """{"fractionLength":2,"multiple":true,"fileSource":{"serviceId":"repo","name":"Repository"},
            "field":{"id":"amount","name":"Amount"},"dateDisplayFormat":"D-M-YYYY"}""")
        // The test expects an absent fractionLength to read as 0.
        assertEquals(0, read<FieldParams>("""{"multiple":false}""")!!.fractionLength)
        // The test expects an explicit null for fractionLength to throw JsonDataException instead
        // of reading as null.
        assertThrows<JsonDataException> { read<FieldParams>("""{"fractionLength":null}""") }
    }

    @Test
    fun `form options`() {
        // One array text serves all three option types, so each must read and write id and name
        // the same way.
        val json = """[{"id":"1","name":"Low"},{"id":"2","name":"High"}]"""
        assertJson(listAdapter(Options::class.java), listOf(Options("1", "Low"), Options("2", "High")), json)
        assertJson(listAdapter(CommonOptionModel::class.java),
            listOf(CommonOptionModel("1", "Low"), CommonOptionModel("2", "High")), json)
        assertJson(listAdapter(PriorityModel::class.java),
            listOf(PriorityModel("1", "Low"), PriorityModel("2", "High")), json)
    }

    @Test
    fun `form values with lowercase keys`() {
        // The positional arguments follow GroupInfo's declared order. users, capabilities, groups
        // and manager are plain strings, not lists.
        val group = GroupInfo(4, "Reviewers", 40, "active", 1, 2, 3, "2026-12-01", 5, "ada", "review", "none", "bob")
        // ValuesModel uses lowercase keys such as reviewgroups and sendemailnotifications. Its
        // reviewer and reviewgroups nest whole UserInfo and GroupInfo objects.
        assertJson(ValuesModel("hello", "2026-12-24", "3", CommonOptionModel("1", "Low"), CommonOptionModel("s", "Open"),
            ada, group, true, "thanks"),
            """{"message":"hello","due":"2026-12-24","items":"3","priority":{"id":"1","name":"Low"},
            "status":{"id":"s","name":"Open"},"reviewer":$adaJson,"reviewgroups":{"id":4,"name":"Reviewers",
            "externalId":40,"status":"active","parentGroupId":1,"tenantId":2,"type":3,"lastSyncTimeStamp":"2026-12-01",
            "userCount":5,"users":"ada","capabilities":"review","groups":"none","manager":"bob"},
            "sendemailnotifications":true,"comment":"thanks"}""")
    }
}
