/*
 * Converts ProcessDefinitionEntry objects to and from JSON objects with nine fixed keys, using
 * Moshi. fromJson matches each key against a precomputed options table and reads its value with a
 * shared nullable String, Int or Boolean adapter. It also clears one bit of a mask for each key it
 * sees, and it skips unknown keys. If every key was present, it calls the primary constructor.
 * Otherwise it reflectively calls a constructor that takes the mask, so absent properties keep
 * their defaults, and toJson writes the nine keys back in the same order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur Moshi généré pour [ProcessDefinitionEntry].
 * - Les propriétés inconnues sont ignorées.
 * - Les propriétés absentes prennent leur valeur par défaut via le constructeur synthétique.
 */
class ProcessDefinitionEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProcessDefinitionEntry>() {

    /* ── options JSON <-> Kotlin ───────────────────────────── */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "key",
        "category",
        "version",
        "deploymentId",
        "tenantId",
        "hasStartForm"
    )

    /* ── adapters par propriété ────────────────────────────── */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    /**
     * The boxed Integer and Boolean classes let these adapters accept JSON null, which matches the
     * nullable properties.
     */
    private val nullableIntAdapter    = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")
    private val nullableBoolAdapter   = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasStartForm")

    /* ── constructeur synthétique avec valeurs par défaut ──── */
    private val constructorWithDefaults by lazy {
        // The lookup is lazy, so reflection runs only the first time a payload lacks some key. The
        // parameter types must match the nine properties, then the int mask, then the marker, in
        // exactly this order.
        ProcessDefinitionEntry::class.java.getDeclaredConstructor(
            String::class.java,      // id
            String::class.java,      // name
            String::class.java,      // description
            String::class.java,      // key
            String::class.java,      // category
            Int::class.javaObjectType,
            String::class.java,      // deploymentId
            String::class.java,      // tenantId
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, // mask
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    /* ---------------------------------------------------------------------- */
    override fun fromJson(reader: JsonReader): ProcessDefinitionEntry {
        // An absent key leaves its local null, just like an explicit JSON null, so only the mask
        // can tell the two cases apart.
        var id:           String? = null
        var name:         String? = null
        var description:  String? = null
        var key:          String? = null
        var category:     String? = null
        var version:      Int?    = null
        var deploymentId: String? = null
        var tenantId:     String? = null
        var hasStartForm: Boolean? = null

        // Every bit starts set, and each known key clears its own bit, from id at bit 0 to
        // hasStartForm at bit 8. For example, a payload with only id and name gives -1 and -2 and
        // -3 = -4, which leaves bits 2 to 8 set for defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given with an explicit null still clears its bit, so null is passed
                // instead of the default. A repeated key overwrites the value and leaves the mask
                // unchanged.
                0 -> { id           = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0002 }
                1 -> { name         = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0003 }
                2 -> { description  = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0005 }
                3 -> { key          = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0009 }
                4 -> { category     = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0011 }
                5 -> { version      = nullableIntAdapter.fromJson(reader);     mask = mask and -0x0021 }
                6 -> { deploymentId = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0041 }
                7 -> { tenantId     = nullableStringAdapter.fromJson(reader);  mask = mask and -0x0081 }
                8 -> { hasStartForm = nullableBoolAdapter.fromJson(reader);    mask = mask and -0x0101 }
                -1 -> {                                   // propriété inconnue
                    // On a miss, selectName consumes no name, so both the name and its value must
                    // be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -512 : les neuf propriétés ont été lues, le constructeur principal suffit
        return if (mask == -512) {
            ProcessDefinitionEntry(
                id,
                name,
                description,
                key,
                category,
                version,
                deploymentId,
                tenantId,
                hasStartForm
            )
        } else {
            // The trailing null fills the marker parameter. The synthetic constructor applies the
            // default for each property whose mask bit is still set.
            constructorWithDefaults.newInstance(
                id, name, description, key, category,
                version, deploymentId, tenantId,
                hasStartForm, mask, null
            )
        }
    }

    /* ---------------------------------------------------------------------- */
    override fun toJson(writer: JsonWriter, value_: ProcessDefinitionEntry?) {
        // Null is rejected here rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order as the options table, through the same shared
        // adapters used for reading.
        writer.name("id");          nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name");        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("key");         nullableStringAdapter.toJson(writer, value_.key)
        writer.name("category");    nullableStringAdapter.toJson(writer, value_.category)
        writer.name("version");     nullableIntAdapter.toJson(writer, value_.version)
        writer.name("deploymentId");nullableStringAdapter.toJson(writer, value_.deploymentId)
        writer.name("tenantId");    nullableStringAdapter.toJson(writer, value_.tenantId)
        writer.name("hasStartForm");nullableBoolAdapter.toJson(writer, value_.hasStartForm)

        writer.endObject()
    }

    /**
     * A fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProcessDefinitionEntry)"
}
