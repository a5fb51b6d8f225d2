package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import kotlin.collections.unsigned.a_2
import xb.h0_2
import xb.r_2
import xb.y_2

class UserInfoResponseJsonAdapter(
    moshi: h0_2
) : JsonAdapter<UserInfoResponse>() {
    /**
     * Branch numbers in fromJson follow this list's order, 0 for id through 8 for doctor; reorder
     * both together.
     */
    private val options: r_2 = r_2.a("id", "firstName", "lastName", "email",
        "isEmailVerified", "phone", "isPhoneNumberVerified", "isDoctorsOnboardingApproved", "doctor")

    /**
     * One nullable String adapter is shared by all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = a_2.i(moshi, String::class.java, "id", "adapter(...)")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = a_2.i(moshi, Boolean::class.javaObjectType,
        "isEmailVerified", "adapter(...)")

    private val nullableUserDoctorResponseAdapter: JsonAdapter<UserDoctorResponse?> =
        a_2.i(moshi, UserDoctorResponse::class.java, "doctor", "adapter(...)")

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfoResponse {
        reader.b()
        // All fields start as null, so absent keys stay null and no key is required.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var isEmailVerified: Boolean? = null
        var phone: String? = null
        var isPhoneNumberVerified: Boolean? = null
        var isDoctorsOnboardingApproved: String? = null
        var doctor: UserDoctorResponse? = null
        // A repeated key overwrites the earlier value, so the last one read wins.
        while (reader.e()) {
            when (reader.q(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.s()
                    reader.t()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> isEmailVerified = nullableBooleanAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                6 -> isPhoneNumberVerified = nullableBooleanAdapter.fromJson(reader)
                // Despite the is- prefix this field is a String, so it goes through the string
                // adapter.
                7 -> isDoctorsOnboardingApproved = nullableStringAdapter.fromJson(reader)
                8 -> doctor = nullableUserDoctorResponseAdapter.fromJson(reader)
            }
        }
        reader.d()
        return UserInfoResponse(id, firstName, lastName, email, isEmailVerified, phone, isPhoneNumberVerified,
            isDoctorsOnboardingApproved, doctor)
    }

    override fun toJson(writer: y_2, value_: UserInfoResponse?) {
        // A null value throws rather than writing null; callers who need null output wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written on every call, in declaration order.
        writer.b()
        writer.f("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.f("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.f("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.f("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.f("isEmailVerified")
        nullableBooleanAdapter.toJson(writer, value_.isEmailVerified)
        writer.f("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.f("isPhoneNumberVerified")
        nullableBooleanAdapter.toJson(writer, value_.isPhoneNumberVerified)
        writer.f("isDoctorsOnboardingApproved")
        nullableStringAdapter.toJson(writer, value_.isDoctorsOnboardingApproved)
        writer.f("doctor")
        nullableUserDoctorResponseAdapter.toJson(writer, value_.doctor)
        writer.e()
    }


}
