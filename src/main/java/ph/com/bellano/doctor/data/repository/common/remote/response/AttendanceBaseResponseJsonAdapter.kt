/*
 * Converts AttendanceBaseResponse<T> to and from JSON for whichever T Moshi supplies in types.
 * fromJson reads the "attendanceReport" key through tAdapter and uses a bit mask to record whether
 * the key appeared. It then picks either the plain constructor or a reflective one that applies
 * the property's default. toJson always writes the key, even when its value is null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class AttendanceBaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<AttendanceBaseResponse<T>>() {

    /**
     * Moshi passes one Type per type parameter, and T is the only one, so any other count means
     * the adapter was asked for a mismatched type.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("attendanceReport")

    private val tAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "attendanceReport")

    @Volatile
    private var constructorRef: Constructor<AttendanceBaseResponse<T>>? = null

    override fun fromJson(reader: JsonReader): AttendanceBaseResponse<T> {
        reader.beginObject()
        // Bit 0 stays set while "attendanceReport" is absent, so its default applies
        var mask = -1
        var attendanceReport: T? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    attendanceReport = this.tAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()
        val localConstructor: Constructor<AttendanceBaseResponse<T>>
        // For {"attendanceReport": {...}} the mask goes from -1 to -1 and 1.inv(), which is -2, so
        // the primary constructor runs. For {} the mask stays -1 and the else branch runs.
        return if (mask == -2) {
            AttendanceBaseResponse(
                attendanceReport
            )
        } else {
            // Use the synthetic constructor that fills in defaults for absent properties
            val cachedConstructor: Constructor<AttendanceBaseResponse<T>>? = this.constructorRef
            if (cachedConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = AttendanceBaseResponse::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<AttendanceBaseResponse<T>>
                this.constructorRef = localConstructor
            } else {
                localConstructor = cachedConstructor
            }

            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(attendanceReport, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttendanceBaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("attendanceReport")
            this.tAdapter.toJson(writer, value_.attendanceReport)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttendanceBaseResponse)"
    }
}
