/*
 * Reads and writes the patient history JSON object, turning each of seven keys into a list of that
 * section's item objects. Each key gets its own list adapter from Moshi when this adapter is
 * constructed, and that list adapter hands every element to whatever adapter Moshi resolves for
 * the item type. fromJson collects the lists as their keys arrive and builds the response at the
 * end, while toJson emits all seven keys in name-table order. A key that never appears, or that
 * holds JSON null, leaves its list null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PatientAdvanceDetailProfileHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientAdvanceDetailProfileHistoryResponse>() {
    /**
     * Positions 0 to 6 are the values selectName returns and must line up with the when branches
     * in fromJson. The hyphen in personal-social_history is part of the key, so
     * personal_social_history would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allergies",
        "medical_history",
        "surgical_history",
        "medication_history",
        "immunization_history",
        "family_history",
        "personal-social_history",
    )

    /**
     * newParameterizedType describes List<PatientAdvanceDetailHistoryAllergyResponse> so Moshi can
     * build a list adapter with the right element adapter. Because this lookup runs at
     * construction, a missing element adapter fails when this adapter is created, not at the first
     * parse.
     */
    private val nullableListOfPatientAdvanceDetailHistoryAllergyResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistoryAllergyResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistoryAllergyResponse::class.java,
        ),
        emptySet(),
        "allergies",
    )

    private val nullableListOfPatientAdvanceDetailHistoryMedicalResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistoryMedicalResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistoryMedicalResponse::class.java,
        ),
        emptySet(),
        "medical",
    )

    private val nullableListOfPatientAdvanceDetailHistorySurgicalResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistorySurgicalResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistorySurgicalResponse::class.java,
        ),
        emptySet(),
        "surgical",
    )

    private val nullableListOfPatientAdvanceDetailHistoryMedicationResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistoryMedicationResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistoryMedicationResponse::class.java,
        ),
        emptySet(),
        "medication",
    )

    private val nullableListOfPatientAdvanceDetailHistoryImmunizationResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistoryImmunizationResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistoryImmunizationResponse::class.java,
        ),
        emptySet(),
        "immunization",
    )

    private val nullableListOfPatientAdvanceDetailHistoryFamilyResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistoryFamilyResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistoryFamilyResponse::class.java,
        ),
        emptySet(),
        "family",
    )

    /**
     * Follows the same pattern as the other list adapters; its label is personalSocial, while the
     * JSON key is the hyphenated form.
     */
    private val nullableListOfPatientAdvanceDetailHistoryPersonalSocialResponseAdapter:
        JsonAdapter<List<PatientAdvanceDetailHistoryPersonalSocialResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PatientAdvanceDetailHistoryPersonalSocialResponse::class.java,
        ),
        emptySet(),
        "personalSocial",
    )

    override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileHistoryResponse {
        // Each section must hold a JSON array; a value of another kind, such as a string, makes
        // the list adapter throw JsonDataException, and parsing of the whole object stops.
        reader.beginObject()
        var allergies: List<PatientAdvanceDetailHistoryAllergyResponse>? = null
        var medical: List<PatientAdvanceDetailHistoryMedicalResponse>? = null
        var surgical: List<PatientAdvanceDetailHistorySurgicalResponse>? = null
        var medication: List<PatientAdvanceDetailHistoryMedicationResponse>? = null
        var immunization: List<PatientAdvanceDetailHistoryImmunizationResponse>? = null
        var family: List<PatientAdvanceDetailHistoryFamilyResponse>? = null
        var personalSocial: List<PatientAdvanceDetailHistoryPersonalSocialResponse>? = null
        // A duplicate key reassigns its local, so the last array seen for a section wins; arrays
        // are not merged.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped first; skipValue
                    // then discards the value whole, including any nested content.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> allergies =
                    nullableListOfPatientAdvanceDetailHistoryAllergyResponseAdapter.fromJson(
                        reader,
                    )

                1 -> medical = nullableListOfPatientAdvanceDetailHistoryMedicalResponseAdapter.fromJson(
                    reader,
                )

                2 -> surgical =
                    nullableListOfPatientAdvanceDetailHistorySurgicalResponseAdapter.fromJson(
                        reader,
                    )

                3 -> medication =
                    nullableListOfPatientAdvanceDetailHistoryMedicationResponseAdapter.fromJson(
                        reader,
                    )

                4 -> immunization =
                    nullableListOfPatientAdvanceDetailHistoryImmunizationResponseAdapter.fromJson(
                        reader,
                    )

                5 -> family = nullableListOfPatientAdvanceDetailHistoryFamilyResponseAdapter.fromJson(
                    reader,
                )

                6 -> personalSocial =
                    nullableListOfPatientAdvanceDetailHistoryPersonalSocialResponseAdapter.fromJson(
                        reader,
                    )
            }
        }
        // Consumes the closing brace once hasNext is false, which leaves the reader positioned
        // after this object.
        reader.endObject()
        return PatientAdvanceDetailProfileHistoryResponse(
            allergies = allergies,
            medical = medical,
            surgical = surgical,
            medication = medication,
            immunization = immunization,
            family = family,
            personalSocial = personalSocial,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PatientAdvanceDetailProfileHistoryResponse?,
    ) {
        // Only the outer object is rejected here; null lists inside it pass through their own list
        // adapters instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are emitted in table order. An empty list writes [], while a null list
        // becomes null or is dropped, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("allergies")
        nullableListOfPatientAdvanceDetailHistoryAllergyResponseAdapter.toJson(
            writer,
            value.allergies,
        )
        writer.name("medical_history")
        nullableListOfPatientAdvanceDetailHistoryMedicalResponseAdapter.toJson(
            writer,
            value.medical,
        )
        writer.name("surgical_history")
        nullableListOfPatientAdvanceDetailHistorySurgicalResponseAdapter.toJson(
            writer,
            value.surgical,
        )
        writer.name("medication_history")
        nullableListOfPatientAdvanceDetailHistoryMedicationResponseAdapter.toJson(
            writer,
            value.medication,
        )
        writer.name("immunization_history")
        nullableListOfPatientAdvanceDetailHistoryImmunizationResponseAdapter.toJson(
            writer,
            value.immunization,
        )
        writer.name("family_history")
        nullableListOfPatientAdvanceDetailHistoryFamilyResponseAdapter.toJson(
            writer,
            value.family,
        )
        // Uses the hyphenated key so the output matches what fromJson expects.
        writer.name("personal-social_history")
        nullableListOfPatientAdvanceDetailHistoryPersonalSocialResponseAdapter.toJson(
            writer,
            value.personalSocial,
        )
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; this is what appears when the adapter is
     * printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(PatientAdvanceDetailProfileHistoryResponse)"
}
