/*
 * Reads and writes AppointmentDeleteCancelRequest as a flat JSON object of three strings, using
 * one String adapter for every field. fromJson collects each value into a nullable local and skips
 * unrecognized keys. It builds the object only after all three values were seen non-null. toJson
 * writes the keys in the fixed order patient, start, status.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

class AppointmentDeleteCancelRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AppointmentDeleteCancelRequest>() {
	/**
	 * The when branches 0, 1 and 2 rely on this index order, so reordering the names would assign
	 * values to the wrong property.
	 */
	private val options: Options = Options.of("patient", "start", "status")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patient")

	override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter").append('(').append("AppointmentDeleteCancelRequest").append(')') }

	override fun fromJson(reader: JsonReader): AppointmentDeleteCancelRequest {
		var patient: String? = null
		var start: String? = null
		var status: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated key overwrites the earlier value, while an explicit null throws
				// immediately.
				0 -> patient = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patient",
						"patient", reader)
				1 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
						"start", reader)
				2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
						"status", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"patient":"p","start":"s"} reaches this point and throws for status.
		return AppointmentDeleteCancelRequest(
				patient = patient ?: throw Util.missingProperty("patient", "patient",
						reader),
				start = start ?: throw Util.missingProperty("start", "start", reader),
				status = status ?: throw Util.missingProperty("status", "status", reader)
		)
	}

	/* 
	 * @throws NullPointerException if [value_] is null.
	 */
	override fun toJson(writer: JsonWriter, value_: AppointmentDeleteCancelRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("patient")
		stringAdapter.toJson(writer, value_.patient)
		writer.name("start")
		stringAdapter.toJson(writer, value_.start)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.endObject()
	}
}
