/*
 * Converts a JSON statistics object to and from StatisticsResponse with Moshi. fromJson walks the
 * object once, matches each key against the options table, and sends the value to one of two
 * shared adapters: a double adapter or an int adapter. It builds the response only after the whole
 * object has been read, so a missing key fails at the end rather than partway through. toJson
 * writes the same seven keys in a fixed order through the same two adapters.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatisticsResponse>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson; inserting a name shifts every later index.
     */
    private val options: Options = Options.of("totalEarnings",
            "totalEarningMonth", "totalConsultations", "totalScheduledConsultations",
            "totalCompletedConsultations", "totalPendingNutritionPlans",
            "totalCompletedNutritionPlans")

    /**
     * One adapter serves both double fields and intAdapter serves all five int fields; the last
     * argument only labels lookup errors.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "totalEarnings")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalConsultations")

    /**
     * A capacity of 40 is the exact length of the built text: 21 characters for the prefix, 18 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StatisticsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StatisticsResponse {
        // Each local stays null until its key is seen, which is how a missing key is detected
        // after the loop; a repeated key overwrites the earlier value.
        var totalEarnings: Double? = null
        var totalEarningMonth: Double? = null
        var totalConsultations: Int? = null
        var totalScheduledConsultations: Int? = null
        var totalCompletedConsultations: Int? = null
        var totalPendingNutritionPlans: Int? = null
        var totalCompletedNutritionPlans: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key totalScheduledConsultations matches index 3 and its value goes
            // to intAdapter; a key not in options gives -1.
            when (reader.selectName(options)) {
                0 -> totalEarnings = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalEarnings", "totalEarnings", reader)
                1 -> totalEarningMonth = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalEarningMonth", "totalEarningMonth",
                                reader)
                2 -> totalConsultations = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalConsultations", "totalConsultations",
                                reader)
                3 -> totalScheduledConsultations = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalScheduledConsultations",
                                "totalScheduledConsultations", reader)
                4 -> totalCompletedConsultations = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalCompletedConsultations",
                                "totalCompletedConsultations", reader)
                5 -> totalPendingNutritionPlans = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPendingNutritionPlans",
                                "totalPendingNutritionPlans", reader)
                6 -> totalCompletedNutritionPlans = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalCompletedNutritionPlans",
                                "totalCompletedNutritionPlans", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name has to be skipped
                    // before its value, whatever shape that value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the seven keys is absent, missingProperty fires here; for example, an object
        // without totalEarningMonth is read completely and then rejected.
        return StatisticsResponse(
                totalEarnings ?: throw Util.missingProperty("totalEarnings",
                        "totalEarnings", reader),
                totalEarningMonth ?: throw Util.missingProperty("totalEarningMonth",
                        "totalEarningMonth", reader),
                totalConsultations ?: throw Util.missingProperty("totalConsultations",
                        "totalConsultations", reader),
                totalScheduledConsultations ?: throw Util.missingProperty(
                        "totalScheduledConsultations", "totalScheduledConsultations", reader),
                totalCompletedConsultations ?: throw Util.missingProperty(
                        "totalCompletedConsultations", "totalCompletedConsultations", reader),
                totalPendingNutritionPlans ?: throw Util.missingProperty(
                        "totalPendingNutritionPlans", "totalPendingNutritionPlans", reader),
                totalCompletedNutritionPlans ?: throw Util.missingProperty(
                        "totalCompletedNutritionPlans", "totalCompletedNutritionPlans", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatisticsResponse?) {
        if (value_ == null) {
            // Null can't be written as an object here; callers that need null output wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalEarnings")
        doubleAdapter.toJson(writer, value_.totalEarnings)
        writer.name("totalEarningMonth")
        doubleAdapter.toJson(writer, value_.totalEarningMonth)
        writer.name("totalConsultations")
        intAdapter.toJson(writer, value_.totalConsultations)
        writer.name("totalScheduledConsultations")
        intAdapter.toJson(writer, value_.totalScheduledConsultations)
        writer.name("totalCompletedConsultations")
        intAdapter.toJson(writer, value_.totalCompletedConsultations)
        writer.name("totalPendingNutritionPlans")
        intAdapter.toJson(writer, value_.totalPendingNutritionPlans)
        writer.name("totalCompletedNutritionPlans")
        intAdapter.toJson(writer, value_.totalCompletedNutritionPlans)
        writer.endObject()
    }
}
