/*
 * Reads and writes AppointmentPaymentResponse by combining the price and penalty adapters.
 * fromJson looks each name up in a four-entry options table and sends the value to the adapter for
 * that index, filling one local per field. It builds the response only after endObject. toJson
 * writes the same four keys in a fixed order and passes nested objects to their adapters, so
 * reading and then writing keeps the "_id" spelling.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentPaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentPaymentResponse>() {
  /**
   * The order matters: selectName returns the position in this list, 0 to 3, and the when branches
   * in fromJson depend on it, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("_id", "amount", "price", "penalty")

  /**
   * The "id" label names the Kotlin property in Moshi's error messages; the JSON key itself stays
   * "_id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  private val nullableAppointmentPaymentPriceResponseAdapter:
      JsonAdapter<AppointmentPaymentPriceResponse?> =
      moshi.adapter(AppointmentPaymentPriceResponse::class.java, emptySet(), "price")

  private val nullableAppointmentPaymentPenaltyResponseAdapter:
      JsonAdapter<AppointmentPaymentPenaltyResponse?> =
      moshi.adapter(AppointmentPaymentPenaltyResponse::class.java, emptySet(), "penalty")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AppointmentPaymentResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppointmentPaymentResponse {
    var id: String? = null
    var amount: Double? = null
    var price: AppointmentPaymentPriceResponse? = null
    var penalty: AppointmentPaymentPenaltyResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.nullableStringAdapter.fromJson(reader)
        1 -> amount = this.nullableDoubleAdapter.fromJson(reader)
        2 -> price = this.nullableAppointmentPaymentPriceResponseAdapter.fromJson(reader)
        // Example: {"_id":"a1","penalty":{"deductions":[]},"extra":1} yields id "a1" and a penalty
        // with an empty list. Amount and price stay null, and "extra" is skipped.
        3 -> penalty = this.nullableAppointmentPaymentPenaltyResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppointmentPaymentResponse(
        id = id,
        amount = amount,
        price = price,
        penalty = penalty,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppointmentPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    this.nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("price")
    this.nullableAppointmentPaymentPriceResponseAdapter.toJson(writer, value_.price)
    writer.name("penalty")
    this.nullableAppointmentPaymentPenaltyResponseAdapter.toJson(writer, value_.penalty)
    writer.endObject()
  }
}
