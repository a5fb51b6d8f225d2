/*
 * Reads and writes MedicalNoteRequest as a JSON object of twelve keys, handing list, string and
 * boolean values to adapters resolved from Moshi once at construction. fromJson collects each key
 * into a local variable and uses a bitmask to record whether isAutoSave was present. It then picks
 * a constructor: the normal one when isAutoSave was present, or else the Kotlin synthetic defaults
 * constructor, found by reflection and cached in constructorRef, so that isAutoSave gets its
 * declared default of true. toJson writes all twelve keys in declaration order.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MedicalNoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalNoteRequest>() {
  /**
   * Cached handle to the synthetic defaults constructor, looked up the first time it is needed.
   * Volatile makes a stored handle visible to other threads; if two threads race, both perform the
   * same lookup and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<MedicalNoteRequest>? = null

  /**
   * Indexes 0 to 11 of these names are the when branches in fromJson, and index 11 is also the bit
   * cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consultations",
      "medicalcertificates", "orders", "prescriptions", "signature", "isSendEdocs", "endReason",
      "endNotes", "isIssueOrder", "isIssuePrescription", "isIssueMedicalCertificate", "isAutoSave")

  /**
   * Each element type is resolved through the same Moshi instance, so list elements are read and
   * written by whatever adapter Moshi supplies for that type; a JSON null list yields null.
   */
  private val nullableListOfMedicalNoteConsultationRequestAdapter:
      JsonAdapter<List<MedicalNoteConsultationRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MedicalNoteConsultationRequest::class.java), emptySet(), "consultations")

  private val nullableListOfMedicalNoteMedicalCertificateRequestAdapter:
      JsonAdapter<List<MedicalNoteMedicalCertificateRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MedicalNoteMedicalCertificateRequest::class.java), emptySet(), "medicalCertificates")

  private val nullableListOfMedicalNoteOrderRequestAdapter:
      JsonAdapter<List<MedicalNoteOrderRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicalNoteOrderRequest::class.java),
      emptySet(), "orders")

  private val nullableListOfMedicalNotePrescriptionRequestAdapter:
      JsonAdapter<List<MedicalNotePrescriptionRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MedicalNotePrescriptionRequest::class.java), emptySet(), "prescriptions")

  /**
   * One string adapter serves signature, endReason and endNotes, and the boxed Boolean adapter
   * below serves the four nullable flags.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "signature")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSendEdocs")

  /**
   * Boolean::class.java is the primitive boolean type, unlike javaObjectType above, matching the
   * non-null isAutoSave property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAutoSave")

  public override fun fromJson(reader: JsonReader): MedicalNoteRequest {
    // false is only a placeholder: when isAutoSave is absent, this value is passed to the
    // synthetic constructor but replaced by the default true because bit 11 of mask0 is still set.
    var isAutoSave: Boolean = false
    // All bits set means every defaultable parameter is still unset; only bit 11 is ever cleared
    // here, because isAutoSave is the one property with a default.
    var mask0 = -1
    var consultations: List<MedicalNoteConsultationRequest>? = null
    var medicalCertificates: List<MedicalNoteMedicalCertificateRequest>? = null
    var orders: List<MedicalNoteOrderRequest>? = null
    var prescriptions: List<MedicalNotePrescriptionRequest>? = null
    var signature: String? = null
    var isSendEdocs: Boolean? = null
    var endReason: String? = null
    var endNotes: String? = null
    var isIssueOrder: Boolean? = null
    var isIssuePrescription: Boolean? = null
    var isIssueMedicalCertificate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 without consuming an unknown name, which is why
      // skipName runs before skipValue.
      when (reader.selectName(options)) {
        0 ->
            consultations = nullableListOfMedicalNoteConsultationRequestAdapter.fromJson(reader)
        1 ->
            medicalCertificates =
            nullableListOfMedicalNoteMedicalCertificateRequestAdapter.fromJson(reader)
        2 ->
            orders = nullableListOfMedicalNoteOrderRequestAdapter.fromJson(reader)
        3 ->
            prescriptions = nullableListOfMedicalNotePrescriptionRequestAdapter.fromJson(reader)
        4 ->
            signature = nullableStringAdapter.fromJson(reader)
        5 ->
            isSendEdocs = nullableBooleanAdapter.fromJson(reader)
        6 ->
            endReason = nullableStringAdapter.fromJson(reader)
        7 ->
            endNotes = nullableStringAdapter.fromJson(reader)
        8 ->
            isIssueOrder = nullableBooleanAdapter.fromJson(reader)
        9 ->
            isIssuePrescription = nullableBooleanAdapter.fromJson(reader)
        10 ->
            isIssueMedicalCertificate = nullableBooleanAdapter.fromJson(reader)
        11 -> {
          // A JSON null for isAutoSave is an error rather than a request for the default; a
          // repeated key overwrites the earlier value.
          isAutoSave = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoSave",
              "isAutoSave", reader)
          // Clear the bit so the constructor default for isAutoSave is not applied.
          mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked example: for {"isAutoSave":false}, mask0 becomes -1 and ~2048, which is -2049 and
    // equals (1 shl 11).inv(), so the plain constructor runs with false. For {}, mask0 stays -1
    // and the reflective path below supplies true.
    if (mask0 == (1 shl 11).inv()) {
      return MedicalNoteRequest(
          consultations = consultations,
          medicalCertificates = medicalCertificates,
          orders = orders,
          prescriptions = prescriptions,
          signature = signature,
          isSendEdocs = isSendEdocs,
          endReason = endReason,
          endNotes = endNotes,
          isIssueOrder = isIssueOrder,
          isIssuePrescription = isIssuePrescription,
          isIssueMedicalCertificate = isIssueMedicalCertificate,
          isAutoSave = isAutoSave
      )
    }
    // isAutoSave was absent: go through the synthetic constructor so Kotlin applies its default.
    val localConstructor: Constructor<MedicalNoteRequest> = this.constructorRef
        ?: MedicalNoteRequest::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            List::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the synthetic signature: the twelve properties, then the mask as an int,
    // then null for the marker parameter. Kotlin substitutes defaults only for flagged parameters
    // that declare one, and only isAutoSave does, so the other eleven values pass through
    // unchanged.
    return localConstructor.newInstance(
        consultations,
        medicalCertificates,
        orders,
        prescriptions,
        signature,
        isSendEdocs,
        endReason,
        endNotes,
        isIssueOrder,
        isIssuePrescription,
        isIssueMedicalCertificate,
        isAutoSave,
        mask0,
        null
    )
  }

  /**
   * Writes the twelve keys in declaration order. isAutoSave is always a concrete true or false,
   * while null-valued keys follow the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MedicalNoteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consultations")
    nullableListOfMedicalNoteConsultationRequestAdapter.toJson(writer, value_.consultations)
    writer.name("medicalcertificates")
    nullableListOfMedicalNoteMedicalCertificateRequestAdapter.toJson(writer,
        value_.medicalCertificates)
    writer.name("orders")
    nullableListOfMedicalNoteOrderRequestAdapter.toJson(writer, value_.orders)
    writer.name("prescriptions")
    nullableListOfMedicalNotePrescriptionRequestAdapter.toJson(writer, value_.prescriptions)
    writer.name("signature")
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.name("isSendEdocs")
    nullableBooleanAdapter.toJson(writer, value_.isSendEdocs)
    writer.name("endReason")
    nullableStringAdapter.toJson(writer, value_.endReason)
    writer.name("endNotes")
    nullableStringAdapter.toJson(writer, value_.endNotes)
    writer.name("isIssueOrder")
    nullableBooleanAdapter.toJson(writer, value_.isIssueOrder)
    writer.name("isIssuePrescription")
    nullableBooleanAdapter.toJson(writer, value_.isIssuePrescription)
    writer.name("isIssueMedicalCertificate")
    nullableBooleanAdapter.toJson(writer, value_.isIssueMedicalCertificate)
    writer.name("isAutoSave")
    booleanAdapter.toJson(writer, value_.isAutoSave)
    writer.endObject()
  }

  /**
   * 40 = 21 prefix characters + 18 for MedicalNoteRequest + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MedicalNoteRequest").append(')') }
}
