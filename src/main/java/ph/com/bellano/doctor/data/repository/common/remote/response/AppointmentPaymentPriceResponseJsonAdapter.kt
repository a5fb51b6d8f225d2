/*
 * Converts AppointmentPaymentPriceResponse to and from a JSON object holding one "consultationFee"
 * number. Unknown names are skipped while reading. A missing or null fee leaves consultationFee
 * null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentPaymentPriceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentPaymentPriceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consultationFee")

  /**
   * The boxed Double type lets a JSON null map to null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "consultationFee")

  /**
   * 53 is 21 prefix characters, 31 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AppointmentPaymentPriceResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppointmentPaymentPriceResponse {
    var consultationFee: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> consultationFee = this.nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppointmentPaymentPriceResponse(
        consultationFee = consultationFee,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppointmentPaymentPriceResponse?) {
    // Null input throws; wrap the adapter with nullSafe() when a null price must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consultationFee")
    this.nullableDoubleAdapter.toJson(writer, value_.consultationFee)
    writer.endObject()
  }
}
