/*
 * Converts UserDoctorNameResponse to and from a JSON object with five keys. fromJson matches each
 * key against the options table. It decodes the list keys "prefix" and "given" and the three
 * string keys through two shared delegate adapters, and it skips unknown keys. toJson writes the
 * five fields back in a fixed order through the same delegates. The delegates are built once in
 * the constructor from the given Moshi instance.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


import com.squareup.moshi.Types

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class UserDoctorNameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDoctorNameResponse>() {

    /**
     * selectName returns the position of a name in this table, and the branches in fromJson depend
     * on this exact order, so reordering the names changes which field each key fills.
     */
    private val options: Options =
        Options.of("prefix", "family", "given", "nameSuffix", "titleSuffix")

    /**
     * One instance serves both prefix and given, so both lists accept null elements and a null
     * list.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "prefix")

    /**
     * Reused for family, nameSuffix and titleSuffix.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "family")

    override fun fromJson(reader: JsonReader): UserDoctorNameResponse {
        reader.beginObject()
        // Each local starts as null and keeps the last value read, so a key that appears twice
        // overwrites the earlier value and a key that never appears leaves null.
        var prefix: List<String?>? = null
        var family: String? = null
        var given: List<String?>? = null
        var nameSuffix: String? = null
        var titleSuffix: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prefix = nullableListOfNullableStringAdapter.fromJson(reader)
                1 -> family = nullableStringAdapter.fromJson(reader)
                2 -> given = nullableListOfNullableStringAdapter.fromJson(reader)
                3 -> nameSuffix = nullableStringAdapter.fromJson(reader)
                4 -> titleSuffix = nullableStringAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return UserDoctorNameResponse(
            prefix = prefix,
            family = family,
            given = given,
            nameSuffix = nameSuffix,
            titleSuffix = titleSuffix
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserDoctorNameResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the order prefix, family, given, nameSuffix, titleSuffix, whatever
        // order the input had.
        writer.beginObject()

        writer.name("prefix")
        nullableListOfNullableStringAdapter.toJson(writer, value_.prefix)

        writer.name("family")
        nullableStringAdapter.toJson(writer, value_.family)

        writer.name("given")
        nullableListOfNullableStringAdapter.toJson(writer, value_.given)

        writer.name("nameSuffix")
        nullableStringAdapter.toJson(writer, value_.nameSuffix)

        writer.name("titleSuffix")
        nullableStringAdapter.toJson(writer, value_.titleSuffix)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(UserDoctorNameResponse)") }
}
