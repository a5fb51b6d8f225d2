/*
 * Maps AppointmentPaymentPenaltyDeductionResponse to and from a two-key JSON object with "percent"
 * and "netDeduction". fromJson matches each name against the options table by index. Index 0 goes
 * to the Int adapter, index 1 goes to the Double adapter, and any other name is skipped.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentPaymentPenaltyDeductionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentPaymentPenaltyDeductionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percent", "netDeduction")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null; a fractional
   * value such as 12.5 fails instead of being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percent")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "netDeduction")

  /**
   * 64 is 21 prefix characters plus 42 for the type name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AppointmentPaymentPenaltyDeductionResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): AppointmentPaymentPenaltyDeductionResponse {
    var percent: Int? = null
    var netDeduction: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> percent = this.nullableIntAdapter.fromJson(reader)
        1 -> netDeduction = this.nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppointmentPaymentPenaltyDeductionResponse(
        percent = percent,
        netDeduction = netDeduction,
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AppointmentPaymentPenaltyDeductionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percent")
    this.nullableIntAdapter.toJson(writer, value_.percent)
    writer.name("netDeduction")
    // With Moshi's default writer settings a null field drops its key, so a value with both fields
    // null writes {}.
    this.nullableDoubleAdapter.toJson(writer, value_.netDeduction)
    writer.endObject()
  }
}
