/*
 * Converts UserInfoRequest objects to and from JSON with Moshi, using forty fixed JSON keys. The
 * options table and the `when` branches in fromJson share one index order, and toJson writes the
 * same key strings, so renaming a key means changing all three places. Field values are handled by
 * seven child adapters built once from the Moshi instance in the constructor and shared across
 * fields of the same type. Every child adapter is nullable, so a missing or null field becomes
 * null instead of failing. fromJson gathers values into locals while it walks the object and then
 * builds the result in a single constructor call; toJson writes every property in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * // Automatically generated. Do not modify.
 * ```
 *
 * @see UserInfoRequest
 */
public class UserInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoRequest>() {
  /**
   * selectName returns a key's position in this table, and fromJson's `when` branches rely on it,
   * so inserting or reordering a key shifts every later branch. Matching is exact, so keys must
   * stay spelled exactly as the server sends them, including "languanges", "languange" and
   * "officalReceipt".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourceType", "name", "address",
      "telecom", "gender", "birthDate", "picture", "professionalType", "fieldSpecialties",
      "yearsExperience", "isBellanoPlus", "isChatOnly", "prcLicenseNumber", "qualificationDate",
      "prcLicenseStartDate", "prcLicenseEndDate", "signature", "rating", "pricePerConsultation",
      "pricePerChatConsultation", "prcLicensePhoto", "moaPath", "marketingConsentPath",
      "marketingConsent", "hasSignedDoctorSpeakMOA", "languanges", "languange", "hmoAffiliations",
      "medicalAssociations", "hospital", "certificateOfRegistration", "officalReceipt",
      "paymayaAccountNumber", "bankName", "bankBranch", "bankAccountName", "bankAccountNumber", "mpc",
      "isPhilHealthAccredited", "isDraft")

  /**
   * This one String adapter is reused for every plain string field, in both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "resourceType")

  /**
   * Generic type arguments are erased at runtime, so the List<UserInfoNameRequest> type is built
   * explicitly. Moshi then finds the element adapter for UserInfoNameRequest through the same
   * Moshi instance.
   */
  private val nullableListOfUserInfoNameRequestAdapter: JsonAdapter<List<UserInfoNameRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfoNameRequest::class.java),
      emptySet(), "name")

  private val nullableListOfUserInfoAddressRequestAdapter: JsonAdapter<List<UserInfoAddressRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfoAddressRequest::class.java),
      emptySet(), "address")

  private val nullableListOfUserInfoTelecomRequestAdapter: JsonAdapter<List<UserInfoTelecomRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfoTelecomRequest::class.java),
      emptySet(), "telecom")

  /**
   * This adapter is shared by all the List<String> fields: fieldSpecialties, both language keys,
   * hmoAffiliations, medicalAssociations and hospital.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fieldSpecialties")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null. A non-integral
   * number such as 4.5 for rating still fails, because the int reader rejects fractions.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "yearsExperience")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBellanoPlus")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "pricePerConsultation")

  /**
   * Key order in the input does not matter, because values are matched by name and only combined
   * once the whole object has been read.
   */
  public override fun fromJson(reader: JsonReader): UserInfoRequest {
    reader.beginObject();
    // Every local starts as null, so a key absent from the input reaches the constructor as null.
    // If a key appears twice, the later value overwrites the earlier one.
    var _expResource_type: String? = null
    var _expName: List<UserInfoNameRequest>? = null
    var _expAddress: List<UserInfoAddressRequest>? = null
    var _expTelecom: List<UserInfoTelecomRequest>? = null
    var _expGender: String? = null
    var _expBirthDate: String? = null
    var _expPicture: String? = null
    var _expProfessional_type: String? = null
    var _expField_specialites: List<String>? = null
    var _expYears_experience: Int? = null
    var _expIs_bellano_plus: Boolean? = null
    var _expIs_chat_only: Boolean? = null
    var _expPrc_license_number: String? = null
    var _expQualification_date: String? = null
    var _expPrc_license_start_date: String? = null
    var _expPrc_license_end_date: String? = null
    var _expSignature: String? = null
    var _expRating: Int? = null
    var _expPrice_per_consultation: Double? = null
    var _expPrice_per_chat_consultation: Double? = null
    var _expPrc_license_photo: String? = null
    var _expMoa_path: String? = null
    var _expMarketing_consent_path: String? = null
    var _expMarketing_consent: Boolean? = null
    var _expHas_signed_doctor_speak_moa: Boolean? = null
    var _expLanguages: List<String>? = null
    var _expLanguage: List<String>? = null
    var _expHmo_affiliations: List<String>? = null
    var _expMedical_associations: List<String>? = null
    var _expHospital: List<String>? = null
    var _expCertificate_of_registration: String? = null
    var _expOfficial_receipt: String? = null
    var _expPaymaya_account_number: String? = null
    var _expBank_name: String? = null
    var _expBank_branch: String? = null
    var _expBank_account_name: String? = null
    var _expBank_account_number: String? = null
    var _expMpc: String? = null
    var _expIs_philHealth_accredited: Boolean? = null
    var _expIs_draft: Boolean? = null
    while (reader.hasNext()) {
      // Example: for the key "rating", selectName returns 17, so the value is read with
      // nullableIntAdapter into _expRating.
      when (reader.selectName(options)) {
        0 -> _expResource_type = nullableStringAdapter.fromJson(reader)
        1 -> _expName = nullableListOfUserInfoNameRequestAdapter.fromJson(reader)
        2 -> _expAddress = nullableListOfUserInfoAddressRequestAdapter.fromJson(reader)
        3 -> _expTelecom = nullableListOfUserInfoTelecomRequestAdapter.fromJson(reader)
        4 -> _expGender = nullableStringAdapter.fromJson(reader)
        5 -> _expBirthDate = nullableStringAdapter.fromJson(reader)
        6 -> _expPicture = nullableStringAdapter.fromJson(reader)
        7 -> _expProfessional_type = nullableStringAdapter.fromJson(reader)
        8 -> _expField_specialites = nullableListOfStringAdapter.fromJson(reader)
        9 -> _expYears_experience = nullableIntAdapter.fromJson(reader)
        10 -> _expIs_bellano_plus = nullableBooleanAdapter.fromJson(reader)
        11 -> _expIs_chat_only = nullableBooleanAdapter.fromJson(reader)
        12 -> _expPrc_license_number = nullableStringAdapter.fromJson(reader)
        13 -> _expQualification_date = nullableStringAdapter.fromJson(reader)
        14 -> _expPrc_license_start_date = nullableStringAdapter.fromJson(reader)
        15 -> _expPrc_license_end_date = nullableStringAdapter.fromJson(reader)
        16 -> _expSignature = nullableStringAdapter.fromJson(reader)
        17 -> _expRating = nullableIntAdapter.fromJson(reader)
        18 -> _expPrice_per_consultation = nullableDoubleAdapter.fromJson(reader)
        19 -> _expPrice_per_chat_consultation = nullableDoubleAdapter.fromJson(reader)
        20 -> _expPrc_license_photo = nullableStringAdapter.fromJson(reader)
        21 -> _expMoa_path = nullableStringAdapter.fromJson(reader)
        22 -> _expMarketing_consent_path = nullableStringAdapter.fromJson(reader)
        23 -> _expMarketing_consent = nullableBooleanAdapter.fromJson(reader)
        24 -> _expHas_signed_doctor_speak_moa = nullableBooleanAdapter.fromJson(reader)
        25 -> _expLanguages = nullableListOfStringAdapter.fromJson(reader)
        26 -> _expLanguage = nullableListOfStringAdapter.fromJson(reader)
        27 -> _expHmo_affiliations = nullableListOfStringAdapter.fromJson(reader)
        28 -> _expMedical_associations = nullableListOfStringAdapter.fromJson(reader)
        29 -> _expHospital = nullableListOfStringAdapter.fromJson(reader)
        30 -> _expCertificate_of_registration = nullableStringAdapter.fromJson(reader)
        31 -> _expOfficial_receipt = nullableStringAdapter.fromJson(reader)
        32 -> _expPaymaya_account_number = nullableStringAdapter.fromJson(reader)
        33 -> _expBank_name = nullableStringAdapter.fromJson(reader)
        34 -> _expBank_branch = nullableStringAdapter.fromJson(reader)
        35 -> _expBank_account_name = nullableStringAdapter.fromJson(reader)
        36 -> _expBank_account_number = nullableStringAdapter.fromJson(reader)
        37 -> _expMpc = nullableStringAdapter.fromJson(reader)
        38 -> _expIs_philHealth_accredited = nullableBooleanAdapter.fromJson(reader)
        39 -> _expIs_draft = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // For an unknown key, selectName returns -1 without consuming the name, so skipName must
          // run before skipValue. skipValue then discards the whole value, including any nested
          // object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject is called after hasNext turns false, which consumes the closing brace and leaves
    // the reader positioned after this object.
    reader.endObject()
    // The arguments are positional, so their order must follow UserInfoRequest's constructor.
    // Swapping two entries of the same type, such as the two Double prices, would still compile
    // but would put each value in the wrong field.
    return UserInfoRequest(
        _expResource_type,
        _expName,
        _expAddress,
        _expTelecom,
        _expGender,
        _expBirthDate,
        _expPicture,
        _expProfessional_type,
        _expField_specialites,
        _expYears_experience,
        _expIs_bellano_plus,
        _expIs_chat_only,
        _expPrc_license_number,
        _expQualification_date,
        _expPrc_license_start_date,
        _expPrc_license_end_date,
        _expSignature,
        _expRating,
        _expPrice_per_consultation,
        _expPrice_per_chat_consultation,
        _expPrc_license_photo,
        _expMoa_path,
        _expMarketing_consent_path,
        _expMarketing_consent,
        _expHas_signed_doctor_speak_moa,
        _expLanguages,
        _expLanguage,
        _expHmo_affiliations,
        _expMedical_associations,
        _expHospital,
        _expCertificate_of_registration,
        _expOfficial_receipt,
        _expPaymaya_account_number,
        _expBank_name,
        _expBank_branch,
        _expBank_account_name,
        _expBank_account_number,
        _expMpc,
        _expIs_philHealth_accredited,
        _expIs_draft
        )
  }

  /**
   * The adapter itself rejects a null root value; a caller that needs to write null has to use the
   * nullSafe() wrapper, as the exception message says.
   */
  public override fun toJson(writer: JsonWriter, value_: UserInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the forty keys is written every time, in this fixed order. A null property goes
    // through its nullable adapter as a JSON null, and the writer's serializeNulls setting decides
    // whether that pair is kept or dropped.
    writer.beginObject()
    writer.name("resourceType")
    nullableStringAdapter.toJson(writer, value_.resourceType)
    writer.name("name")
    nullableListOfUserInfoNameRequestAdapter.toJson(writer, value_.name)
    writer.name("address")
    nullableListOfUserInfoAddressRequestAdapter.toJson(writer, value_.address)
    writer.name("telecom")
    nullableListOfUserInfoTelecomRequestAdapter.toJson(writer, value_.telecom)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("professionalType")
    nullableStringAdapter.toJson(writer, value_.professionalType)
    writer.name("fieldSpecialties")
    nullableListOfStringAdapter.toJson(writer, value_.fieldSpecialties)
    writer.name("yearsExperience")
    nullableIntAdapter.toJson(writer, value_.yearsExperience)
    writer.name("isBellanoPlus")
    nullableBooleanAdapter.toJson(writer, value_.isBellanoPlus)
    writer.name("isChatOnly")
    nullableBooleanAdapter.toJson(writer, value_.isChatOnly)
    writer.name("prcLicenseNumber")
    nullableStringAdapter.toJson(writer, value_.prcLicenseNumber)
    writer.name("qualificationDate")
    nullableStringAdapter.toJson(writer, value_.qualificationDate)
    writer.name("prcLicenseStartDate")
    nullableStringAdapter.toJson(writer, value_.prcLicenseStartDate)
    writer.name("prcLicenseEndDate")
    nullableStringAdapter.toJson(writer, value_.prcLicenseEndDate)
    writer.name("signature")
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("pricePerConsultation")
    nullableDoubleAdapter.toJson(writer, value_.pricePerConsultation)
    writer.name("pricePerChatConsultation")
    // The property name differs from the key here, so renaming the property does not change the
    // JSON, and this line must be kept in step with branch 19 of fromJson.
    nullableDoubleAdapter.toJson(writer, value_.priceChatPerConsultation)
    writer.name("prcLicensePhoto")
    nullableStringAdapter.toJson(writer, value_.prcLicensePhoto)
    writer.name("moaPath")
    nullableStringAdapter.toJson(writer, value_.moaPath)
    writer.name("marketingConsentPath")
    nullableStringAdapter.toJson(writer, value_.marketingConsentPath)
    writer.name("marketingConsent")
    nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
    writer.name("hasSignedDoctorSpeakMOA")
    nullableBooleanAdapter.toJson(writer, value_.hasSignedDoctorSpeakMOA)
    // These key spellings match the options table, so a value written here reads back into the
    // same field. Changing the spelling on one side only would silently drop the field on the
    // other side.
    writer.name("languanges")
    nullableListOfStringAdapter.toJson(writer, value_.languages)
    writer.name("languange")
    nullableListOfStringAdapter.toJson(writer, value_.language)
    writer.name("hmoAffiliations")
    nullableListOfStringAdapter.toJson(writer, value_.hmoAffiliations)
    writer.name("medicalAssociations")
    nullableListOfStringAdapter.toJson(writer, value_.medicalAssociations)
    writer.name("hospital")
    nullableListOfStringAdapter.toJson(writer, value_.hospital)
    writer.name("certificateOfRegistration")
    nullableStringAdapter.toJson(writer, value_.certificateOfRegistration)
    // The JSON keys "officalReceipt" and "paymayaAccountNumber" are written from properties with
    // different names, officialReceipt and mayaAccountNumber. Reading uses the same keys, so the
    // pairing must be kept on both sides.
    writer.name("officalReceipt")
    nullableStringAdapter.toJson(writer, value_.officialReceipt)
    writer.name("paymayaAccountNumber")
    nullableStringAdapter.toJson(writer, value_.mayaAccountNumber)
    writer.name("bankName")
    nullableStringAdapter.toJson(writer, value_.bankName)
    writer.name("bankBranch")
    nullableStringAdapter.toJson(writer, value_.bankBranch)
    writer.name("bankAccountName")
    nullableStringAdapter.toJson(writer, value_.bankAccountName)
    writer.name("bankAccountNumber")
    nullableStringAdapter.toJson(writer, value_.bankAccountNumber)
    writer.name("mpc")
    nullableStringAdapter.toJson(writer, value_.mpc)
    writer.name("isPhilHealthAccredited")
    nullableBooleanAdapter.toJson(writer, value_.isPhilHealthAccredited)
    writer.name("isDraft")
    nullableBooleanAdapter.toJson(writer, value_.isDraft)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of "GeneratedJsonAdapter(UserInfoRequest)": 21
   * characters for the prefix, 15 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserInfoRequest").append(')')
    }
}
