/*
 * Converts a doctor profile between a JSON object and UserDoctorResponse using Moshi's streaming
 * reader and writer. The constructor asks Moshi once for one adapter per field type, and fields of
 * the same type share that adapter: one string adapter serves every plain text field, and one
 * list-of-strings adapter serves four list fields. fromJson matches each incoming key against the
 * options table by index, keeps each decoded value in a local, and builds the response after the
 * closing brace. toJson writes the same keys in the same order, and nested objects such as
 * encounter go to whatever adapter Moshi resolves for their type.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import ph.com.bellano.doctor.data.repository.doctor.remote.response.SlotResponse
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

/**
 * No key is required on read, so an empty object {} becomes a UserDoctorResponse whose 37 fields
 * are all null. The nested adapters are looked up from the Moshi passed in here, so that instance
 * must be able to supply an adapter for every field type listed below.
 */
class UserDoctorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDoctorResponse>() {
    /**
     * Key table for selectName. The position of each string is the number matched by the when
     * branches in fromJson, so inserting a key in the middle shifts every later index and requires
     * renumbering those branches. The JSON spellings are kept exactly as written, even where the
     * property name differs: _id fills id, officalReceipt fills officialReceipt,
     * pricePerChatConsultation fills priceChatPerConsultation, and languange fills language.
     * toJson writes the identical strings, so an object this adapter writes reads back into the
     * same fields.
     */
    private val options: Options = Options.of(
        "_id", "picture", "signature", "moaPath", "mpc", "gender", "birthDate",
        "qualificationDate", "professionalType", "prcLicensePhoto", "prcLicenseNumber",
        "prcLicenseStartDate", "prcLicenseEndDate", "encounter", "pricePerConsultation",
        "pricePerChatConsultation", "financialInformation", "officalReceipt", "certificateOfRegistration",
        "name", "telecom", "fieldSpecialties", "hospitals", "medicalAssociations", "languange",
        "hmoAffiliations", "yearsExperience", "isBellanoPlus", "isChatOnly", "address", "slots",
        "isDraft", "isClockIn", "hasSignedDoctorSpeakMOA", "isCounselor", "files",
        "philHealthAccreditation"
    )

    /**
     * Shared by all plain text fields on read and write. The last argument is only a field name
     * that Moshi uses when reporting a failed adapter lookup, so "id" here does not limit the
     * adapter to the id field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "id")

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive boolean, so the
     * adapter's value type can hold null. This one adapter serves professionalType and the six
     * is/has flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "professionalType")

    /**
     * Decodes the encounter object, whose communication part carries a status, a token and an
     * identity ID.
     */
    private val nullableUserEncounterResponseAdapter: JsonAdapter<UserEncounterResponse?> = moshi.adapter(UserEncounterResponse::class.java, emptySet(), "encounter")

    /**
     * Shared by both consultation prices, and boxed for the same reason as the boolean adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "pricePerConsultation")

    private val nullableFinancialInformationResponseAdapter:
            JsonAdapter<FinancialInformationResponse?> = moshi.adapter(
        FinancialInformationResponse::class.java, emptySet(), "financialInformation")

    /**
     * Types.newParameterizedType builds List<UserDoctorNameResponse> at runtime, because
     * List::class alone carries no element type and Moshi needs that type to choose an element
     * adapter.
     */
    private val nullableListOfNullableUserDoctorNameResponseAdapter:
            JsonAdapter<List<UserDoctorNameResponse>?> =
        moshi.adapter( Types.newParameterizedType(
            List::class.java,
            UserDoctorNameResponse::class.java
        ), emptySet(), "name")

    private val nullableListOfNullableUserTelecomResponseAdapter:
            JsonAdapter<List<UserTelecomResponse>?> =
        moshi.adapter( Types.newParameterizedType(
            List::class.java,
            UserTelecomResponse::class.java
        ), emptySet(), "telecom")

    /**
     * A single instance decodes and encodes fieldSpecialties, medicalAssociations, languange and
     * hmoAffiliations, which are all arrays of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter( Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "fieldSpecialties")

    private val nullableListOfHospitalResponseAdapter:
            JsonAdapter<List<HospitalResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HospitalResponse::class.java), emptySet(),
        "hospitals")

    /**
     * Boxed Integer for yearsExperience. Moshi's int reading accepts only numbers that are exactly
     * an int, so 4.0 reads as 4 while 4.5 fails with a data exception instead of being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "yearsExperience")

    private val nullableListOfAddressResponseAdapter:
            JsonAdapter<List<AddressResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AddressResponse::class.java), emptySet(),
        "address")

    private val nullableListOfSlotResponseAdapter: JsonAdapter<List<SlotResponse>?> =
        moshi.adapter( Types.newParameterizedType(
            List::class.java,
            SlotResponse::class.java
        ), emptySet(), "slots")

    private val nullableListOfFileResponseAdapter: JsonAdapter<List<FileResponse>?> =
        moshi.adapter( Types.newParameterizedType(
            List::class.java,
            FileResponse::class.java
        ), emptySet(), "files")

    private val nullablePhilHealthAccreditationResponseAdapter:
            JsonAdapter<PhilHealthAccreditationResponse?> = moshi.adapter(
        PhilHealthAccreditationResponse::class.java, emptySet(), "philHealthAccreditation")

    /**
     * Each local starts as null and changes only when its key appears, so missing keys stay null,
     * and if a key repeats, the last occurrence wins. For example,
     * {"_id":"a1","mpc":null,"extra":[1,2]} sets id to a1, gives mpc's null to the string adapter,
     * skips extra entirely, and leaves the remaining 35 fields null. If the next token is not an
     * object, beginObject throws.
     */
    override fun fromJson(reader: JsonReader): UserDoctorResponse {
        reader.beginObject()
        var id: String? = null
        var picture: String? = null
        var signature: String? = null
        var moaPath: String? = null
        var mpc: String? = null
        var gender: String? = null
        var birthDate: String? = null
        var qualificationDate: String? = null
        var professionalType: Boolean? = null
        var prcLicensePhoto: String? = null
        var prcLicenseNumber: String? = null
        var prcLicenseStartDate: String? = null
        var prcLicenseEndDate: String? = null
        var encounter: UserEncounterResponse? = null
        var pricePerConsultation: Double? = null
        var priceChatPerConsultation: Double? = null
        var financialInformation: FinancialInformationResponse? = null
        var officialReceipt: String? = null
        var certificateOfRegistration: String? = null
        var name: List<UserDoctorNameResponse>? = null
        var telecom: List<UserTelecomResponse>? = null
        var fieldSpecialties: List<String?>? = null
        var hospitals: List<HospitalResponse>? = null
        var medicalAssociations: List<String?>? = null
        var languange: List<String?>? = null
        var hmoAffiliations: List<String?>? = null
        var yearsExperience: Int? = null
        var isBellanoPlus: Boolean? = null
        var isChatOnly: Boolean? = null
        var address: List<AddressResponse>? = null
        var slots: List<SlotResponse>? = null
        var isDraft: Boolean? = null
        var isClockIn: Boolean? = null
        var hasSignedDoctorSpeakMOA: Boolean? = null
        var isCounselor: Boolean? = null
        var files: List<FileResponse>? = null
        var philHealthAccreditation: PhilHealthAccreditationResponse? = null
        // hasNext turns false at this object's closing brace, so the loop visits each key once, in
        // document order.
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index in options. An unmatched
            // name returns -1 and stays unconsumed, which is why the -1 branch has to skip it.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader) 
                1 -> picture = nullableStringAdapter.fromJson(reader) 
                2 -> signature = nullableStringAdapter.fromJson(reader) 
                3 -> moaPath = nullableStringAdapter.fromJson(reader) 
                4 -> mpc = nullableStringAdapter.fromJson(reader) 
                5 -> gender = nullableStringAdapter.fromJson(reader) 
                6 -> birthDate = nullableStringAdapter.fromJson(reader) 
                7 -> qualificationDate = nullableStringAdapter.fromJson(reader) 
                8 -> professionalType = nullableBooleanAdapter.fromJson(reader) 
                9 -> prcLicensePhoto = nullableStringAdapter.fromJson(reader) 
                10 -> prcLicenseNumber = nullableStringAdapter.fromJson(reader) 
                11 -> prcLicenseStartDate = nullableStringAdapter.fromJson(reader) 
                12 -> prcLicenseEndDate = nullableStringAdapter.fromJson(reader) 
                13 -> encounter = nullableUserEncounterResponseAdapter.fromJson(reader) 
                14 -> pricePerConsultation = nullableDoubleAdapter.fromJson(reader)
                15 -> priceChatPerConsultation = nullableDoubleAdapter.fromJson(reader) 
                16 -> financialInformation = nullableFinancialInformationResponseAdapter.fromJson(reader) 
                17 -> officialReceipt = nullableStringAdapter.fromJson(reader) 
                18 -> certificateOfRegistration = nullableStringAdapter.fromJson(reader) 
                19 -> name = nullableListOfNullableUserDoctorNameResponseAdapter.fromJson(reader) 
                20 -> telecom = nullableListOfNullableUserTelecomResponseAdapter.fromJson(reader) 
                21 -> fieldSpecialties = nullableListOfStringAdapter.fromJson(reader) 
                22 -> hospitals = nullableListOfHospitalResponseAdapter.fromJson(reader) 
                23 -> medicalAssociations = nullableListOfStringAdapter.fromJson(reader) 
                24 -> languange = nullableListOfStringAdapter.fromJson(reader) 
                25 -> hmoAffiliations = nullableListOfStringAdapter.fromJson(reader) 
                26 -> yearsExperience = nullableIntAdapter.fromJson(reader) 
                27 -> isBellanoPlus = nullableBooleanAdapter.fromJson(reader) 
                28 -> isChatOnly = nullableBooleanAdapter.fromJson(reader) 
                29 -> address = nullableListOfAddressResponseAdapter.fromJson(reader) 
                30 -> slots = nullableListOfSlotResponseAdapter.fromJson(reader) 
                31 -> isDraft = nullableBooleanAdapter.fromJson(reader) 
                32 -> isClockIn = nullableBooleanAdapter.fromJson(reader) 
                33 -> hasSignedDoctorSpeakMOA = nullableBooleanAdapter.fromJson(reader) 
                34 -> isCounselor = nullableBooleanAdapter.fromJson(reader) 
                35 -> files = nullableListOfFileResponseAdapter.fromJson(reader) 
                36 -> philHealthAccreditation =
                    nullablePhilHealthAccreditationResponseAdapter.fromJson(reader)
                -1 -> { 
                    // The name must be skipped before skipValue. skipValue then discards the whole
                    // value, including any nested object or array, which keeps the reader lined up
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading this object inside a list or parent
        // object continues at the correct token.
        reader.endObject()
        return UserDoctorResponse(
            id = id,
            picture = picture,
            signature = signature,
            moaPath = moaPath,
            mpc = mpc,
            gender = gender,
            birthDate = birthDate,
            qualificationDate = qualificationDate,
            professionalType = professionalType,
            prcLicensePhoto = prcLicensePhoto,
            prcLicenseNumber = prcLicenseNumber,
            prcLicenseStartDate = prcLicenseStartDate,
            prcLicenseEndDate = prcLicenseEndDate,
            encounter = encounter,
            pricePerConsultation = pricePerConsultation,
            priceChatPerConsultation = priceChatPerConsultation,
            financialInformation = financialInformation,
            officialReceipt = officialReceipt,
            certificateOfRegistration = certificateOfRegistration,
            name = name,
            telecom = telecom,
            fieldSpecialties = fieldSpecialties,
            hospitals = hospitals,
            medicalAssociations = medicalAssociations,
            language = languange,
            hmoAffiliations = hmoAffiliations,
            yearsExperience = yearsExperience,
            isBellanoPlus = isBellanoPlus,
            isChatOnly = isChatOnly,
            address = address,
            slots = slots,
            isDraft = isDraft,
            isClockIn = isClockIn,
            hasSignedDoctorSpeakMOA = hasSignedDoctorSpeakMOA,
            isCounselor = isCounselor,
            files = files,
            philHealthAccreditation = philHealthAccreditation
        )
    }

    /**
     * Writes all 37 keys in the same order as options. A null value is refused with a
     * NullPointerException, and callers that may hold null must wrap the adapter with nullSafe(),
     * which writes a JSON null instead. Null fields are still handed to their adapters. Whether
     * the key then appears with a null value or is dropped depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: UserDoctorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name("moaPath")
        nullableStringAdapter.toJson(writer, value.moaPath)
        writer.name("mpc")
        nullableStringAdapter.toJson(writer, value.mpc)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value.birthDate)
        writer.name("qualificationDate")
        nullableStringAdapter.toJson(writer, value.qualificationDate)
        writer.name("professionalType")
        nullableBooleanAdapter.toJson(writer, value.professionalType)
        writer.name("prcLicensePhoto")
        nullableStringAdapter.toJson(writer, value.prcLicensePhoto)
        writer.name("prcLicenseNumber")
        nullableStringAdapter.toJson(writer, value.prcLicenseNumber)
        writer.name("prcLicenseStartDate")
        nullableStringAdapter.toJson(writer, value.prcLicenseStartDate)
        writer.name("prcLicenseEndDate")
        nullableStringAdapter.toJson(writer, value.prcLicenseEndDate)
        writer.name("encounter")
        nullableUserEncounterResponseAdapter.toJson(writer, value.encounter)
        writer.name("pricePerConsultation")
        nullableDoubleAdapter.toJson(writer, value.pricePerConsultation)
        // The priceChatPerConsultation property is written under pricePerChatConsultation, the
        // same key that fromJson reads at index 15.
        writer.name("pricePerChatConsultation")
        nullableDoubleAdapter.toJson(writer, value.priceChatPerConsultation)
        writer.name("financialInformation")
        nullableFinancialInformationResponseAdapter.toJson(writer,
            value.financialInformation)
        writer.name("officalReceipt")
        nullableStringAdapter.toJson(writer, value.officialReceipt)
        writer.name("certificateOfRegistration")
        nullableStringAdapter.toJson(writer, value.certificateOfRegistration)
        writer.name("name")
        nullableListOfNullableUserDoctorNameResponseAdapter.toJson(writer, value.name)
        writer.name("telecom")
        nullableListOfNullableUserTelecomResponseAdapter.toJson(writer, value.telecom)
        writer.name("fieldSpecialties")
        nullableListOfStringAdapter.toJson(writer, value.fieldSpecialties)
        writer.name("hospitals")
        nullableListOfHospitalResponseAdapter.toJson(writer, value.hospitals)
        writer.name("medicalAssociations")
        nullableListOfStringAdapter.toJson(writer, value.medicalAssociations)
        // The language property is written under languange, matching index 24 of options.
        writer.name("languange")
        nullableListOfStringAdapter.toJson(writer, value.language)
        writer.name("hmoAffiliations")
        nullableListOfStringAdapter.toJson(writer, value.hmoAffiliations)
        writer.name("yearsExperience")
        nullableIntAdapter.toJson(writer, value.yearsExperience)
        writer.name("isBellanoPlus")
        nullableBooleanAdapter.toJson(writer, value.isBellanoPlus)
        writer.name("isChatOnly")
        nullableBooleanAdapter.toJson(writer, value.isChatOnly)
        writer.name("address")
        nullableListOfAddressResponseAdapter.toJson(writer, value.address)
        writer.name("slots")
        nullableListOfSlotResponseAdapter.toJson(writer, value.slots)
        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value.isDraft)
        writer.name("isClockIn")
        nullableBooleanAdapter.toJson(writer, value.isClockIn)
        writer.name("hasSignedDoctorSpeakMOA")
        nullableBooleanAdapter.toJson(writer, value.hasSignedDoctorSpeakMOA)
        writer.name("isCounselor")
        nullableBooleanAdapter.toJson(writer, value.isCounselor)
        writer.name("files")
        nullableListOfFileResponseAdapter.toJson(writer, value.files)
        writer.name("philHealthAccreditation")
        nullablePhilHealthAccreditationResponseAdapter.toJson(writer,
            value.philHealthAccreditation)
        writer.endObject()
    }

    /**
     * Name returned when the adapter is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserDoctorResponse)"
}
