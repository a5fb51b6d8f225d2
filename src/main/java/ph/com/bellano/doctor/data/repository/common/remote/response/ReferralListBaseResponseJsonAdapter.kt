/*
 * Reads and writes ReferralListBaseResponse, whose only key is 'data'. The list's elements go to
 * Moshi's adapter for ReferralItemResponse, so a single referral without isRead makes the whole
 * parse fail.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class ReferralListBaseResponseJsonAdapter (moshi: Moshi) : JsonAdapter<ReferralListBaseResponse>() {
  private val options: Options = Options.of("data")

  private val nullableListOfReferralItemResponseAdapter: JsonAdapter<List<ReferralItemResponse>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReferralItemResponse::class.java), emptySet(), "data")

  /**
   * The capacity of 46 is 21 for the prefix and parenthesis, 24 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ReferralListBaseResponse)") }

  override fun fromJson(reader: JsonReader): ReferralListBaseResponse {
    reader.beginObject()
    var data: List<ReferralItemResponse>? = null
    // Any key other than 'data' is skipped along with its value. If 'data' is absent, the result
    // holds a null list, not an empty one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = nullableListOfReferralItemResponseAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return ReferralListBaseResponse(data)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ReferralListBaseResponse?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfReferralItemResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
