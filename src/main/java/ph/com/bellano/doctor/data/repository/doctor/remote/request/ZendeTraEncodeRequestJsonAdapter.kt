package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import kotlin.collections.unsigned.a_2
import xb.h0_2
import xb.r_2
import xb.y_2
import yb.f_2

class ZendeTraEncodeRequestJsonAdapter(
    moshi: h0_2
) : JsonAdapter<ZendeTraEncodeRequest>() {
    private val options: r_2 = r_2.a("encode")

    private val stringAdapter: JsonAdapter<String> = a_2.i(moshi, String::class.java, "encode", "adapter(...)")

    /**
     * Capacity 46: 21 for the prefix, 24 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ZendeTraEncodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ZendeTraEncodeRequest {
        reader.b()
        // Nullable while reading, so a key that never appears can be detected after the loop.
        var encode: String? = null
        while (reader.e()) {
            when (reader.q(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.s()
                    reader.t()
                }
                0 -> {
                    // An explicit JSON null for encode throws here, before the loop finishes.
                    encode = stringAdapter.fromJson(reader) ?: throw f_2.m("encode", "encode", reader)
                }
            }
        }
        reader.d()
        // Still null here means the key never appeared, which also throws.
        return ZendeTraEncodeRequest(encode ?: throw f_2.g("encode", "encode", reader))
    }

    override fun toJson(writer: y_2, value_: ZendeTraEncodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.f("encode")
        stringAdapter.toJson(writer, value_.encode)
        writer.e()
    }


}
