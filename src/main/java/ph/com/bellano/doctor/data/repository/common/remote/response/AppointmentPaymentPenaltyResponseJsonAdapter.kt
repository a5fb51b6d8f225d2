/*
 * Reads and writes AppointmentPaymentPenaltyResponse as a JSON object with a single "deductions"
 * array. The list adapter is built once from a parameterized List type. It passes each array
 * element to the deduction adapter, so fromJson and toJson only handle the surrounding object.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppointmentPaymentPenaltyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentPaymentPenaltyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deductions")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class would lose to
   * erasure; Moshi needs that type to pick the per-element deduction adapter.
   */
  private val nullableListOfAppointmentPaymentPenaltyDeductionResponseAdapter:
      JsonAdapter<List<AppointmentPaymentPenaltyDeductionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AppointmentPaymentPenaltyDeductionResponse::class.java),
      emptySet(), "deductions")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AppointmentPaymentPenaltyResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppointmentPaymentPenaltyResponse {
    var deductions: List<AppointmentPaymentPenaltyDeductionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null leaves deductions null, while [] gives an empty list, so callers can tell a
        // null array from an empty one.
        0 -> deductions =
            this.nullableListOfAppointmentPaymentPenaltyDeductionResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppointmentPaymentPenaltyResponse(
        deductions = deductions,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppointmentPaymentPenaltyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deductions")
    this.nullableListOfAppointmentPaymentPenaltyDeductionResponseAdapter.toJson(writer,
        value_.deductions)
    writer.endObject()
  }
}
