/*
 * Reads and writes FinancialInformationResponse as a JSON object with five string keys, using one
 * shared Moshi string adapter. fromJson collects values into locals as the keys arrive, in
 * whatever order, and constructs the result only after endObject. toJson emits all five keys in
 * the order of options. Unknown keys are dropped on read, so they do not survive a round trip.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FinancialInformationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FinancialInformationResponse>() {
    /**
     * selectName answers with an index into this list, and branches 0 to 4 below rely on it. To
     * add a key, append it here and add a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bankName", "bankBranch", "bankAccountName", "bankAccountNumber", "mayaAccountNumber")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankName")
    /**
     * The capacity of 50 is the exact label length: 21 for the prefix, 28 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter("); append("FinancialInformationResponse"); append(')'); }

    override fun fromJson(reader: JsonReader): FinancialInformationResponse {
        var bankName: String? = null
        var bankBranch: String? = null
        var bankAccountName: String? = null
        var bankAccountNumber: String? = null
        var mayaAccountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bankName = nullableStringAdapter.fromJson(reader)
                1 -> bankBranch = nullableStringAdapter.fromJson(reader)
                2 -> bankAccountName = nullableStringAdapter.fromJson(reader)
                3 -> bankAccountNumber = nullableStringAdapter.fromJson(reader)
                4 -> mayaAccountNumber = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FinancialInformationResponse(bankName = bankName, bankBranch = bankBranch, bankAccountName = bankAccountName, bankAccountNumber = bankAccountNumber, mayaAccountNumber = mayaAccountNumber)
    }

    /**
     * A null value throws instead of being written as JSON null. Null fields inside a non-null
     * value still pass through the string adapter, so whether they appear as null entries depends
     * on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: FinancialInformationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankName"); nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("bankBranch"); nullableStringAdapter.toJson(writer, value_.bankBranch)
        writer.name("bankAccountName"); nullableStringAdapter.toJson(writer, value_.bankAccountName)
        writer.name("bankAccountNumber"); nullableStringAdapter.toJson(writer, value_.bankAccountNumber)
        writer.name("mayaAccountNumber"); nullableStringAdapter.toJson(writer, value_.mayaAccountNumber)
        writer.endObject()
    }
}
