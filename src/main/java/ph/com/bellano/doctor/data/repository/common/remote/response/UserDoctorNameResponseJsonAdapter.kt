package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import kotlin.collections.unsigned.a_2

import rd.TypesHelper

import xb.AppointmentRepository2
import xb.DatePickerBinder
import xb.Moshi

class UserDoctorNameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDoctorNameResponse>() {

    /**
     * Positions in this list are the branch numbers in fromJson (0 prefix, 1 family, 2 given, 3
     * nameSuffix, 4 titleSuffix), so reordering them reassigns the values.
     */
    private val options: DatePickerBinder =
        DatePickerBinder.a("prefix", "family", "given", "nameSuffix", "titleSuffix")

    /**
     * One adapter serves both prefix and given because both are List<String?>?; the elements may
     * be null as well as the list.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        a_2.j(moshi, TypesHelper.k(List::class.java, String::class.java), "prefix", "adapter(...)")

    /**
     * Shared by family, nameSuffix and titleSuffix.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        a_2.i(moshi, String::class.java, "family", "adapter(...)")

    override fun fromJson(reader: JsonReader): UserDoctorNameResponse {
        reader.b()
        // Each field stays null if its name never appears; if a name repeats, the last value read
        // wins.
        var prefix: List<String?>? = null
        var family: String? = null
        var given: List<String?>? = null
        var nameSuffix: String? = null
        var titleSuffix: String? = null

        while (reader.e()) {
            when (reader.q(options)) {
                0 -> prefix = nullableListOfNullableStringAdapter.fromJson(reader)
                1 -> family = nullableStringAdapter.fromJson(reader)
                2 -> given = nullableListOfNullableStringAdapter.fromJson(reader)
                3 -> nameSuffix = nullableStringAdapter.fromJson(reader)
                4 -> titleSuffix = nullableStringAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.s()
                    reader.t()
                }
            }
        }

        reader.d()
        return UserDoctorNameResponse(
            prefix = prefix,
            family = family,
            given = given,
            nameSuffix = nameSuffix,
            titleSuffix = titleSuffix
        )
    }

    override fun toJson(
        writer: AppointmentRepository2,
        value_: UserDoctorNameResponse?
    ) {
        // Only a null top-level value is refused; null fields are handed to the nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()

        // All five names are always written in this order, including those whose values are null.
        writer.f("prefix")
        nullableListOfNullableStringAdapter.toJson(writer, value_.prefix)

        writer.f("family")
        nullableStringAdapter.toJson(writer, value_.family)

        writer.f("given")
        nullableListOfNullableStringAdapter.toJson(writer, value_.given)

        writer.f("nameSuffix")
        nullableStringAdapter.toJson(writer, value_.nameSuffix)

        writer.f("titleSuffix")
        nullableStringAdapter.toJson(writer, value_.titleSuffix)

        writer.e()
    }

    override fun toString(): String =
        a_2.m(44, "GeneratedJsonAdapter(UserDoctorNameResponse)", "toString(...)")
}
