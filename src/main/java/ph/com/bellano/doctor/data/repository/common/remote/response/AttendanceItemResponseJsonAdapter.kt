/*
 * Maps AttendanceItemResponse to and from a JSON object with the keys "_id", "shiftDate", "login"
 * and "logout". All four fields share one nullable String adapter. fromJson dispatches on each
 * key's index in options, and toJson writes the keys in that same order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttendanceItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttendanceItemResponse>() {

    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "shiftDate", "login", "logout")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AttendanceItemResponse {
        reader.beginObject()
        // Every field starts as null, so an absent key and a JSON null both give null, and a
        // repeated key keeps its last value.
        var id: String? = null
        var shiftDate: String? = null
        var login: String? = null
        var logout: String? = null

        while (reader.hasNext()) {
            // For {"_id": "a1", "extra": 3}, "_id" matches index 0 and sets id to "a1", while
            // "extra" gives -1 and both its name and its value are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    shiftDate = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    login = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    logout = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        return AttendanceItemResponse(
            id, shiftDate, login, logout
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttendanceItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("_id")
            this.nullableStringAdapter.toJson(writer, value_.id)
            writer.name("shiftDate")
            this.nullableStringAdapter.toJson(writer, value_.shiftDate)
            writer.name("login")
            this.nullableStringAdapter.toJson(writer, value_.login)
            writer.name("logout")
            this.nullableStringAdapter.toJson(writer, value_.logout)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttendanceItemResponse)"
    }
}
