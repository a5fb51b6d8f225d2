/*
 * Converts AppointmentDeleteCancelBaseRequest to and from JSON with Moshi. The list under
 * "appointments" is handed to an element adapter, which is fetched from the Moshi instance once,
 * at construction. Reading walks the object's names through a precomputed Options table and skips
 * unknown keys. It fails when the list is null or absent. Writing always emits the single key.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


import com.squareup.moshi.Types

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

class AppointmentDeleteCancelBaseRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AppointmentDeleteCancelBaseRequest>() {
	/**
	 * selectName returns 0 for "appointments" by its position in this table, and -1 for any other
	 * name.
	 */
	private val options: Options = Options.of("appointments")

	private val listOfAppointmentDeleteCancelRequestAdapter: JsonAdapter<List<AppointmentDeleteCancelRequest>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentDeleteCancelRequest::class.java), emptySet(),
					"appointments")

	override fun toString(): String = buildString(56) {
		append("GeneratedJsonAdapter").append('(').append("AppointmentDeleteCancelBaseRequest").append(')') }

	override fun fromJson(reader: JsonReader): AppointmentDeleteCancelBaseRequest {
		var appointments1: List<AppointmentDeleteCancelRequest>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null here throws at once instead of being treated as an absent key.
				0 -> appointments1 = listOfAppointmentDeleteCancelRequestAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("appointments",
								"appointments", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An object without the key throws here, so an empty object {} fails.
		return AppointmentDeleteCancelBaseRequest(
				appointments = appointments1 ?: throw Util.missingProperty("appointments",
						"appointments", reader)
		)
	}

	/* 
	 * @throws NullPointerException if [value_] is null.
	 */
	override fun toJson(writer: JsonWriter, value_: AppointmentDeleteCancelBaseRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("appointments")
		listOfAppointmentDeleteCancelRequestAdapter.toJson(writer, value_.appointments)
		writer.endObject()
	}
}
