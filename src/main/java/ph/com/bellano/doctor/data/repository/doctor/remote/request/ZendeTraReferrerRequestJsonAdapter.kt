package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import kotlin.collections.unsigned.a_2
import xb.h0_2
import xb.r_2
import xb.y_2
import yb.f_2

class ZendeTraReferrerRequestJsonAdapter(
    moshi: h0_2
) : JsonAdapter<ZendeTraReferrerRequest>() {
    /**
     * Order sets the branch numbers: email 0, name 1, specialization 2.
     */
    private val options: r_2 = r_2.a("email", "name", "specialization")

    /**
     * One non-null String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = a_2.i(moshi, String::class.java, "email", "adapter(...)")

    /**
     * Capacity 48: 21 for the prefix, 26 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ZendeTraReferrerRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ZendeTraReferrerRequest {
        reader.b()
        var email: String? = null
        var name: String? = null
        var specialization: String? = null
        while (reader.e()) {
            when (reader.q(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.s()
                    reader.t()
                }
                0 -> {
                    // An explicit null for any of the three keys throws at its own branch.
                    email = stringAdapter.fromJson(reader) ?: throw f_2.m("email", "email", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw f_2.m("name", "name", reader)
                }
                2 -> {
                    specialization = stringAdapter.fromJson(reader) ?: throw f_2.m("specialization", "specialization",
                        reader)
                }
            }
        }
        reader.d()
        // Checked in order email, name, specialization, so only the first missing key throws.
        return ZendeTraReferrerRequest(email ?: throw f_2.g("email", "email", reader), name ?: throw
        f_2.g("name", "name", reader), specialization ?: throw f_2.g("specialization", "specialization", reader))
    }

    override fun toJson(writer: y_2, value_: ZendeTraReferrerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.f("email")
        stringAdapter.toJson(writer, value_.email)
        writer.f("name")
        stringAdapter.toJson(writer, value_.name)
        writer.f("specialization")
        stringAdapter.toJson(writer, value_.specialization)
        writer.e()
    }


}
