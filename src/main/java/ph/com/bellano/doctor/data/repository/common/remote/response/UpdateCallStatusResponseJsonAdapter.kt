package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import kotlin.collections.unsigned.a_2

import xb.AppointmentRepository2
import xb.DatePickerBinder
import xb.Moshi

/**
 * Adapter for UpdateCallStatusResponse, which has a single "encounter" property.
 */
class UpdateCallStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCallStatusResponse>() {

    /**
     * The position of each name here is its branch number in fromJson, so "encounter" is 0.
     */
    private val options: DatePickerBinder =
        DatePickerBinder.a("encounter")

    private val nullableUserEncounterResponseAdapter: JsonAdapter<UserEncounterResponse?> =
        a_2.i(moshi, UserEncounterResponse::class.java, "encounter", "adapter(...)")

    override fun fromJson(reader: JsonReader): UpdateCallStatusResponse {
        reader.b()
        // This stays null if "encounter" never appears, so a missing key gives a response with a
        // null encounter, not an error.
        var encounter: UserEncounterResponse? = null

        while (reader.e()) {
            when (reader.q(options)) {
                0 -> encounter = nullableUserEncounterResponseAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.s()
                    reader.t()
                }
            }
        }

        reader.d()
        return UpdateCallStatusResponse(
            encounter = encounter
        )
    }

    override fun toJson(
        writer: AppointmentRepository2,
        value_: UpdateCallStatusResponse?
    ) {
        // Only a null top-level value is refused; a null encounter is passed to the nullable
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()

        // The name is written even when encounter is null.
        writer.f("encounter")
        nullableUserEncounterResponseAdapter.toJson(writer, value_.encounter)

        writer.e()
    }

    override fun toString(): String =
        a_2.m(46, "GeneratedJsonAdapter(UpdateCallStatusResponse)", "toString(...)")
}
