/*
 * Converts AppointmentOnCallResponse to and from a JSON object keyed by "appointment". The nested
 * value goes to the item adapter, which Moshi resolves once when this adapter is built. Reading
 * leaves appointment null when the key is missing or its value is JSON null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentOnCallResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentOnCallResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appointment")

  private val nullableAppointmentOnCallItemResponseAdapter:
      JsonAdapter<AppointmentOnCallItemResponse?> =
      moshi.adapter(AppointmentOnCallItemResponse::class.java, emptySet(), "appointment")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AppointmentOnCallResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppointmentOnCallResponse {
    var appointment: AppointmentOnCallItemResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A repeated "appointment" key overwrites the earlier value, so the last one wins.
        0 -> appointment =
            this.nullableAppointmentOnCallItemResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the enclosing reader continues after this object.
    reader.endObject()
    return AppointmentOnCallResponse(
        appointment = appointment,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppointmentOnCallResponse?) {
    // Passing null throws; a caller that needs nullable output wraps this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appointment")
    this.nullableAppointmentOnCallItemResponseAdapter.toJson(writer, value_.appointment)
    writer.endObject()
  }
}
