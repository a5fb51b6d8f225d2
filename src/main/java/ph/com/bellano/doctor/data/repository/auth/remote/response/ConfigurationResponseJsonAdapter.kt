/*
 * Converts ConfigurationResponse to and from a JSON object whose eight keys are all optional.
 * fromJson starts every local at null and fills one only when its key is matched. It never throws
 * for a missing or null value, so an empty object yields a response with every field null. Three
 * nullable adapters, for Boolean, String and Int, are fetched from Moshi once and shared among
 * fields of the same type. toJson hands all eight fields to their adapters in the key order of
 * options.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationResponse>() {
    /**
     * The index of each name here is its branch number in fromJson; for example, versionName is 4.
     * The build keys use a lowercase b and must match the incoming JSON exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isMaintenance", "message", "minorbuildNumber", "majorbuildNumber",
        "versionName", "isShowDeleteAccountButton", "isDeleteAccountV2Enable", "isActivateDeactivateAccountEnable")

    /**
     * javaObjectType requests the boxed Boolean, so JSON null can be returned instead of failing
     * as it would for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMaintenance")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Reused for both build numbers. A non-integer number such as 1.5 makes the reader throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minorBuildNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ConfigurationResponse)"

    override fun fromJson(reader: JsonReader): ConfigurationResponse {
        var isMaintenance: Boolean? = null
        var message: String? = null
        var minorBuildNumber: Int? = null
        var majorBuildNumber: Int? = null
        var versionName: String? = null
        var isShowDeleteAccountButton: Boolean? = null
        var isDeleteAccountV2Enable: Boolean? = null
        var isActivateDeactivateAccountEnable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null leaves the field null, just as an
                // absent key would.
                0 -> isMaintenance = nullableBooleanAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> minorBuildNumber = nullableIntAdapter.fromJson(reader)
                3 -> majorBuildNumber = nullableIntAdapter.fromJson(reader)
                4 -> versionName = nullableStringAdapter.fromJson(reader)
                5 -> isShowDeleteAccountButton = nullableBooleanAdapter.fromJson(reader)
                6 -> isDeleteAccountV2Enable = nullableBooleanAdapter.fromJson(reader)
                7 -> isActivateDeactivateAccountEnable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Built without checks because every constructor parameter accepts null.
        return ConfigurationResponse(
            isMaintenance = isMaintenance,
            message = message,
            minorBuildNumber = minorBuildNumber,
            majorBuildNumber = majorBuildNumber,
            versionName = versionName,
            isShowDeleteAccountButton = isShowDeleteAccountButton,
            isDeleteAccountV2Enable = isDeleteAccountV2Enable,
            isActivateDeactivateAccountEnable = isActivateDeactivateAccountEnable
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?) {
        // Only the object itself must be non-null; its null fields are still passed to the
        // nullable adapters.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("isMaintenance")
        nullableBooleanAdapter.toJson(writer, value_.isMaintenance)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("minorbuildNumber")
        nullableIntAdapter.toJson(writer, value_.minorBuildNumber)
        writer.name("majorbuildNumber")
        nullableIntAdapter.toJson(writer, value_.majorBuildNumber)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("isShowDeleteAccountButton")
        nullableBooleanAdapter.toJson(writer, value_.isShowDeleteAccountButton)
        writer.name("isDeleteAccountV2Enable")
        nullableBooleanAdapter.toJson(writer, value_.isDeleteAccountV2Enable)
        writer.name("isActivateDeactivateAccountEnable")
        nullableBooleanAdapter.toJson(writer, value_.isActivateDeactivateAccountEnable)
        writer.endObject()
    }
}
