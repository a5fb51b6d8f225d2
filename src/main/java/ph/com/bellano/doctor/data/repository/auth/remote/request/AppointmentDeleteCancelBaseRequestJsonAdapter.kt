package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import kotlin.collections.unsigned.a_2

import rd.TypesHelper

import xb.JsonWriter
import xb.Moshi
import xb.Options

import yb.Util

class AppointmentDeleteCancelBaseRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AppointmentDeleteCancelBaseRequest>() {
	/**
	 * Name positions must match the when branches below: 0 is "appointments".
	 */
	private val options: Options = Options.of("appointments")

	private val listOfAppointmentDeleteCancelRequestAdapter: JsonAdapter<List<AppointmentDeleteCancelRequest>> =
			a_2.j(moshi, TypesHelper.newParameterizedType(List::class.java, AppointmentDeleteCancelRequest::class.java),
					"appointments", "adapter(...)")

	override fun toString(): String = buildString(56) {
		append("GeneratedJsonAdapter").append('(').append("AppointmentDeleteCancelBaseRequest").append(')') }

	override fun fromJson(reader: JsonReader): AppointmentDeleteCancelBaseRequest {
		var appointments1: List<AppointmentDeleteCancelRequest>? = null
		reader.b()
		while (reader.e()) {
			when (reader.q(options)) {
				// An explicit JSON null for appointments throws rather than yielding a null list.
				0 -> appointments1 = listOfAppointmentDeleteCancelRequestAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("appointments",
								"appointments", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.s()
					reader.t()
				}
			}
		}
		reader.d()
		// A missing "appointments" key throws only here, after the whole object is consumed.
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
		writer.b()
		writer.f("appointments")
		listOfAppointmentDeleteCancelRequestAdapter.toJson(writer, value_.appointments)
		writer.e()
	}
}
