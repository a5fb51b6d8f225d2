/*
 * Converts UserInfoResponse to and from JSON with Moshi's streaming reader and writer, matching
 * the nine keys by position in a prebuilt options table. Decoding fills nine local variables,
 * skips any key it does not recognise, and builds the object only after the closing brace.
 * Encoding writes the nine names in one fixed order. The sub-adapters are looked up once, from the
 * supplied Moshi instance, when the adapter is constructed.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class UserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {
    /**
     * The order of these names is what fromJson's when branches rely on. selectName returns 0 for
     * "id" through 8 for "doctor", and -1 for any other key.
     */
    private val options: Options = Options.of("id", "firstName", "lastName", "email",
        "isEmailVerified", "phone", "isPhoneNumberVerified", "isDoctorsOnboardingApproved", "doctor")

    /**
     * One adapter serves all six String fields. It yields null when the JSON value is null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, so this adapter can carry null instead
     * of a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isEmailVerified")

    private val nullableUserDoctorResponseAdapter: JsonAdapter<UserDoctorResponse?> =
        moshi.adapter(UserDoctorResponse::class.java, emptySet(), "doctor")

    /**
     * The capacity of 38 matches the result exactly: 21 characters of prefix, 16 for
     * UserInfoResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
    }

    /**
     * A key absent from the object leaves its field null. A key repeated in the input keeps the
     * last value read. Input that is not an object makes beginObject fail before any field is
     * read.
     */
    override fun fromJson(reader: JsonReader): UserInfoResponse {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var isEmailVerified: Boolean? = null
        var phone: String? = null
        var isPhoneNumberVerified: Boolean? = null
        var isDoctorsOnboardingApproved: String? = null
        var doctor: UserDoctorResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> isEmailVerified = nullableBooleanAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                6 -> isPhoneNumberVerified = nullableBooleanAdapter.fromJson(reader)
                7 -> isDoctorsOnboardingApproved = nullableStringAdapter.fromJson(reader)
                8 -> doctor = nullableUserDoctorResponseAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace of this object before the result is built.
        reader.endObject()
        return UserInfoResponse(id, firstName, lastName, email, isEmailVerified, phone, isPhoneNumberVerified,
            isDoctorsOnboardingApproved, doctor)
    }

    /**
     * All nine names go to the writer in declaration order. Null fields are passed to their
     * nullable adapters here rather than skipped.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
        // A null top-level instance is rejected. Callers who must write null wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("isEmailVerified")
        nullableBooleanAdapter.toJson(writer, value_.isEmailVerified)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("isPhoneNumberVerified")
        nullableBooleanAdapter.toJson(writer, value_.isPhoneNumberVerified)
        writer.name("isDoctorsOnboardingApproved")
        nullableStringAdapter.toJson(writer, value_.isDoctorsOnboardingApproved)
        writer.name("doctor")
        nullableUserDoctorResponseAdapter.toJson(writer, value_.doctor)
        writer.endObject()
    }


}
