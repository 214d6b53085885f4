/*
 * Decodes "{}" and a document of only unknown keys with each listed model's adapter and expects
 * both results to equal the instance from the no-argument constructor. Only the models in the list
 * are checked, and a listed model without that constructor fails at the lookup.
 */
package com.ixlanex.process.models

import com.ixlanex.process.example.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The rules every adapter rests on, checked for every model that has defaults for all its properties. */
class AdapterRulesTest {
    /**
     * Without the date adapter, Moshi refuses to build adapters for models with ZonedDateTime
     * fields.
     */
    private val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).build()

    private val models = listOf(AccountInfo::class.java, AuthConfiguration::class.java,
        CommentDataEntry::class.java, CommonOptionModel::class.java, ContentDataEntry::class.java,
        FieldParams::class.java, FieldSource::class.java, Fields::class.java, GroupInfo::class.java,
        Options::class.java, PriorityModel::class.java, ProcessDefinitionEntry::class.java,
        RequestCreateProcessInstance::class.java, RequestLinkContent::class.java, RequestOutcomes::class.java,
        RequestTaskFilters::class.java, ResultAccountInfo::class.java, ResultComments::class.java,
        ResultContents::class.java, ResultUserList::class.java, RuntimeProcessDefinitionEntry::class.java,
        UserInfo::class.java, ValuesModel::class.java)

    @Test
    fun `absent keys take the class defaults and unknown keys are skipped with their nested values`() {
        for (model in models) {
            // This finds the no-argument constructor Kotlin adds when every parameter has a
            // default. Otherwise it throws NoSuchMethodException.
            val defaults = model.getDeclaredConstructor().newInstance()
            val adapter = moshi.adapter(model)
            // The comparison uses data-class equals, and the simple name labels which model
            // failed.
            assertEquals(defaults, adapter.fromJson("{}"), model.simpleName)
            // Nested arrays, objects and nulls under unknown keys must be skipped whole, so the
            // reader lands on the next key or the end.
            assertEquals(defaults, adapter.fromJson("""{"extra":{"nested":[1,{"deep":null}],"more":"x"},"list":[[],{}]}"""),
                model.simpleName)
        }
    }
}
