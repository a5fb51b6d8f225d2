/*
 * Converts between JSON and PatientNameResponse, reading "family" and "middle" through a nullable
 * string adapter and "given" through a nullable List<String> adapter. Keys may come in any order;
 * unknown ones are skipped and missing ones leave their property null. toJson writes the three
 * keys in a fixed order and throws on a null value unless wrapped with nullSafe().
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PatientNameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PatientNameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("family", "middle", "given")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "family")

  /**
   * The list adapter comes from a parameterized List<String> type, so an array such as ["A","B"]
   * decodes element by element into strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "given")

  public override fun fromJson(reader: JsonReader): PatientNameResponse {
    var family: String? = null
    var middle: String? = null
    var given: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> family = nullableStringAdapter.fromJson(reader)
        1 -> middle = nullableStringAdapter.fromJson(reader)
        // A JSON null here sets given to null rather than to an empty list.
        2 -> given = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientNameResponse(
        family = family,
        middle = middle,
        given = given
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PatientNameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("family")
    nullableStringAdapter.toJson(writer, value_.family)
    writer.name("middle")
    nullableStringAdapter.toJson(writer, value_.middle)
    writer.name("given")
    nullableListOfStringAdapter.toJson(writer, value_.given)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(41) { append("GeneratedJsonAdapter(PatientNameResponse)") }
}
