package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import kotlin.collections.unsigned.a_2
import xb.h0_2
import xb.r_2
import xb.y_2

class UserTelecomResponseJsonAdapter(
    moshi: h0_2
) : JsonAdapter<UserTelecomResponse>() {
    /**
     * Index 0 is system and 1 is value, matching the branches in fromJson.
     */
    private val options: r_2 = r_2.a("system", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = a_2.i(moshi, String::class.java, "system",
        "adapter(...)")

    /**
     * Capacity 41: 21 for the prefix, 19 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserTelecomResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserTelecomResponse {
        reader.b()
        var system: String? = null
        var value: String? = null
        // Repeated keys overwrite, so the last value read is kept.
        while (reader.e()) {
            when (reader.q(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.s()
                    reader.t()
                }
                0 -> system = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.d()
        return UserTelecomResponse(system, value)
    }

    override fun toJson(writer: y_2, value_: UserTelecomResponse?) {
        // A null value throws; wrap with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.f("system")
        nullableStringAdapter.toJson(writer, value_.system)
        writer.f("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.e()
    }


}
