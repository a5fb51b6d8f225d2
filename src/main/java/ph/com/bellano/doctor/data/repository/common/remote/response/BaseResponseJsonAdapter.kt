/*
 * Converts BaseResponse<T> to and from JSON, reading and writing its payload under the key "d"
 * through the adapter Moshi supplies for T. fromJson rejects both a null and an absent "d",
 * because the property is non-null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResponse<T>>() {

    /**
     * T is the only type parameter, so exactly one Type must be passed.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("d")

    private val tAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        reader.beginObject()
        var data: T? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = this.tAdapter.fromJson(reader)
                    // {"d": null} throws here as an unexpected null, while {} passes the loop and
                    // fails below as a missing property.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "d", reader)
                    }
                }
            }
        }

        reader.endObject()
        return if (data != null) {
            BaseResponse(
                data
            )
        } else {
            throw Util.missingProperty("data_", "d", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("d")
            // tAdapter writes the payload as it is, so the shape inside "d" is whatever that
            // adapter produces.
            this.tAdapter.toJson(writer, value_.data)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseResponse)"
    }
}
