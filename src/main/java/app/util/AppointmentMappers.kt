/*
 * Converts appointment data between three shapes: backend responses into the app's models, local
 * database rows into models, and models back into rows. The response path starts at
 * AppointmentDetailsResponse.toAppointment, which builds the patient and the doctor and turns ISO
 * timestamp strings into epoch seconds through the parse helpers. It also maps the status string
 * to an AppointmentStatus and a label, and attaches the call credentials and the consultation
 * notes. The row path rebuilds an Appointment from its stored parts, with placeholder patient and
 * doctor when their rows are absent.
 */
package app.util

import app.model.AppointmentStatus
import app.model.Icd10
import app.model.MedicalNote
import app.model.MedicalOrder
import app.model.MedicalPrescription
import app.model.MedicalNoteDownloadable
import app.entity.AppointmentBasicEntity
import app.entity.AppointmentDetailsEntity
import app.entity.AppointmentEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalIcd10Entity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.PatientEntity
import app.network.BackendUrl
import app.view.ViewUtils
import extensions.toEpochSeconds
import extensions.toLocalDate
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.repository.common.remote.response.PatientItemResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UserDoctorResponse
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.AzureCommunication
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentCommunication
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentDetailsResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentMedicalFile
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentNotesResponse

/**
 * Reads the note timestamps. A missing value falls back to the current time as converted by
 * ViewUtils.toEpochSeconds, so an absent createdAt or updatedAt reads as now.
 */
fun parseUtcEpochSeconds(dateString: String?): Long {
    return if (!dateString.isNullOrEmpty()) {
        // An ISO string without an offset is read as UTC. Changing the zone afterwards does not
        // change the epoch second. A non-ISO string throws DateTimeParseException.
        ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.of("UTC")))
            .withZoneSameInstant(ZoneId.systemDefault())
            .toEpochSecond()
    } else ViewUtils.toEpochSeconds(LocalDateTime.now())
}

/**
 * Reads the appointment's schedule, encounter, cancel and created or updated times. Unlike
 * parseUtcEpochSeconds, a missing value here reads as far in the past rather than as now.
 */
fun parseEpochSeconds(dateString: String?): Long {
    return if (!dateString.isNullOrEmpty()) {
        // Without a UTC default, a string that has no offset or zone throws. Null or empty input
        // maps to 20 years before now.
        ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toEpochSecond()
    } else LocalDateTime.now().minusYears(20).atZone(ZoneId.systemDefault()).toEpochSecond()
}

/**
 * Example: status "Patient_cancelled" with no patient cancel date gives the epoch seconds of
 * start, and the practitioner date is never read in that case.
 */
fun cancelledEpochSeconds(
    status: String?,
    patientCancelledDate: String?,
    practitionerCancelledDate: String?,
    start: String?
): Long? {
    // The cancel date falls back to start only when it is null. An empty string goes to
    // parseEpochSeconds and becomes the 20-years-ago value. Statuses other than the two cancelled
    // ones always give null.
    return when (status) {
        "Patient_cancelled" -> (patientCancelledDate ?: start).let(::parseEpochSeconds)
        "Practitioner_cancelled" -> (practitionerCancelledDate ?: start).let(::parseEpochSeconds)
        else -> null
    }
}

/**
 * The status strings are matched exactly and case-sensitively; note the space in "Result pending".
 * Unknown or null statuses count as BOOKED with an empty label.
 */
fun mapStatusToLabel(status: String?) = when (status) {
    "Patient_cancelled" -> AppointmentStatus.CANCELLED to "Patient Cancelled Consultation"
    "Practitioner_cancelled" -> AppointmentStatus.CANCELLED to "Doctor Cancelled Consultation"
    "Practitioner_missed" -> AppointmentStatus.MISSED to "Doctor Missed Consultation"
    "Started" -> AppointmentStatus.BOOKED to "Appointment was started"
    "Result pending" -> AppointmentStatus.RESULT_PENDING to "Result Pending"
    "Patient_missed" -> AppointmentStatus.MISSED to "Patient Missed Consultation"
    "Both_missed" -> AppointmentStatus.MISSED to "Both Missed Consultation"
    "Completed" -> AppointmentStatus.COMPLETED to "Completed"
    "Booked" -> AppointmentStatus.BOOKED to "Appointment was booked"
    else -> AppointmentStatus.BOOKED to ""
}

/**
 * Flattens the notes response into one MedicalNote. Consultation fields come from the first
 * consultation, certificate fields from the first certificate, and orders, prescriptions and the
 * issue flags from the top level of the response. A null response gives null. An empty response
 * gives a note of empty strings, empty lists and false flags; its follow-up and COVID fields are
 * null and its createdAt and updatedAt are set to now.
 */
fun toAppointmentNotes(
    notes: AppointmentNotesResponse?,
    appointmentId: String,
    endCallReason: String?,
    endCallNotes: String?,
): MedicalNote? {
    return notes?.run {
        // Only the first consultation and the first medical certificate are read; any further ones
        // are ignored.
        val consultation = consultations?.firstOrNull()
        val certificate = medicalCertificates?.firstOrNull()

        // Each consultation text field reads as an empty string when there is no consultation.
        val notesStr = consultation?.notes.orEmpty()
        val assessmentStr = consultation?.assessment.orEmpty()
        val patientInstructionStr = consultation?.patientInstruction.orEmpty()
        val followUpSchedule = consultation?.followupSchedule?.run {
            // An unparsable follow-up date becomes null. The createdAt and updatedAt parses
            // further down are not caught, so a bad value there throws.
            try {
                // No default zone is given here, so the follow-up string must carry an offset or a
                // zone, or it falls into the null branch.
                ZonedDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toEpochSecond()
            } catch (e: DateTimeParseException) {
                null
            }
        }
        // The COVID and DOH referral flags stay nullable, so an absent assessment stays apart from
        // an explicit false, unlike the issue flags below.
        val isCovidRelated = consultation?.covidAssessment?.isCovidRelated
        val isCovidInquiry = consultation?.covidAssessment?.isInquireCovidConsultation
        val covidAssessmentStr = consultation?.covidAssessment?.patientCovidAssessment.orEmpty()
        val isDohForErReferral = consultation?.dohCovidReferral?.isPatientForErReferral
        val isDohForSpecialistReferral =
            consultation?.dohCovidReferral?.isPatientForSpecialistReferral
        // Orders whose diagnostics item is null or empty are dropped.
        val orders = orders?.mapNotNull { response ->
            response?.diagnosticsItem.takeIf { !it.isNullOrEmpty() }?.run { MedicalOrder(this) }
        } ?: listOf()
        // Null entries are skipped, but every non-null prescription is kept, even one whose fields
        // are all empty.
        val prescriptions = prescriptions?.mapNotNull { response ->
            response?.run {
                // The quantity string becomes an Int: "2" gives 2, while a non-numeric or null
                // value gives 0. this.notes is the prescription's own notes, because a bare notes
                // here would resolve to the function's notes parameter.
                MedicalPrescription(
                    id.orEmpty(),
                    medication.orEmpty(),
                    number?.toIntOrNull() ?: 0,
                    this.notes.orEmpty(),
                    brandName.orEmpty(),
                )
            }
        } ?: listOf()
        // ICD-10 codes come from the first consultation only, and null entries are skipped.
        val icd10s = consultation?.icd10?.mapNotNull { response ->
            response?.run { Icd10(id.orEmpty(), code.orEmpty(), description.orEmpty()) }
        } ?: listOf()
        // Each certificate field reads as an empty string when there is no certificate.
        val consultationFindings = certificate?.consultationFindings.orEmpty()
        val recommendation = certificate?.recommendation.orEmpty()
        val fitToWorkStatus = certificate?.fitToWorkStatus.orEmpty()
        val fitToWorkOthers = certificate?.fitToWorkOthers.orEmpty()
        // Each issue flag counts only an explicit true, so null reads as false. From these lines
        // on, the local names shadow the response's fields of the same name.
        val isIssueOrder = isIssueOrder == true
        val isIssuePrescription = isIssuePrescription == true
        val isIssueMedicalCertificate = isIssueMedicalCertificate == true

        MedicalNote(
            appointmentId = appointmentId,
            note = notesStr,
            assessment = assessmentStr,
            patientInstruction = patientInstructionStr,
            followUpSchedule = followUpSchedule,
            isCovidRelated = isCovidRelated,
            isCovidInquiry = isCovidInquiry,
            covidAssessment = covidAssessmentStr,
            isDohForErReferral = isDohForErReferral,
            isDohForSpecialistReferral = isDohForSpecialistReferral,
            orders = orders,
            isIssueOrder = isIssueOrder,
            prescriptions = prescriptions,
            isIssuePrescription = isIssuePrescription,
            icd10s = icd10s,
            consultationFindings = consultationFindings,
            recommendation = recommendation,
            fitToWorkStatus = fitToWorkStatus,
            fitToWorkOthers = fitToWorkOthers,
            isIssueMedicalCertificate = isIssueMedicalCertificate,
            endCallReason = endCallReason,
            endCallNotes = endCallNotes,
            createdAt = parseUtcEpochSeconds(createdAt),
            updatedAt = parseUtcEpochSeconds(updatedAt),
        )
    }
}

/**
 * Returns null when the id, the patient or the start time is missing. Otherwise it builds the full
 * Appointment, reading the raw status string for the label, the price and the cancel time.
 */
fun AppointmentDetailsResponse.toAppointment(): Appointment? {
    // Required
    val appointmentId = id ?: return null
    // The patient is built from the response's patient entry and then takes its contact details
    // from patientAsUser. This block runs only when a patient entry exists.
    val patient = patient?.toPatient()?.apply {
        // Height and weight are copied from the account holder only when the patient is the user
        // themself.
        if (patient?.relationshipToUser == "Myself") {
            height = patientAsUser?.height
            weight = patientAsUser?.weight
        }
        // The phone number stays null when patientAsUser is null. Otherwise a missing part becomes
        // empty, so the result may be just the prefix.
        phoneNumber = patientAsUser?.run {
            "${phoneNumberPrefix.orEmpty()}${phoneNumber.orEmpty()}"
        }
        // The email comes from patientAsUser and is null without it.
        email = patientAsUser?.email
    }

    // The patient check runs after the mapping, so a patient entry of any content passes, even one
    // whose mapped fields are empty.
    if (start.isNullOrEmpty() || patient == null) {
        return null
    }
    if (end.isNullOrEmpty()) {
        // This writes back into the response object, so later reads of end on it see start.
        end = start
    }

    val info = mapStatusToLabel(status)
    // Any other status, including a practitioner cancellation, earns the consultation fee, or 0.0
    // when there is none.
    val totalPrice: Double = when (status) {
        "Patient_cancelled" -> {
            // For a patient cancellation the price is the sum of the 50-percent deductions only.
            // For example, deductions of 50%/200.0 and 100%/500.0 give 200.0.
            payment?.penalty?.deductions?.fold(0.0) { acc, deduction ->
                acc + if (deduction.percent == 50) (deduction.netDeduction ?: 0.0) else 0.0
            } ?: 0.0
        }
        else -> payment?.price?.consultationFee ?: 0.0
    }
    // The doctor is mapped even when the response has none, which gives a Doctor with empty
    // strings and 0 years.
    val consultant = doctor.toDoctor()
    // start is non-empty here and end has been filled from it, so neither falls back to the
    // 20-years-ago value. Both must carry an offset or a zone.
    val startEpochSeconds = parseEpochSeconds(start)
    val endEpochSeconds = parseEpochSeconds(end)
    // An encounter that was never completed takes the start time.
    val encounterEpochSeconds = parseEpochSeconds(encounterCompleted ?: start)
    val cancelledEpochSeconds =
        cancelledEpochSeconds(status, patientCancelledDate, practitionerCancelledDate, start)
    // A null comment becomes an empty reason, and surrounding whitespace is trimmed.
    val comment = comment.orEmpty().trim()
    // From this line on, status is the mapped enum and shadows the response's raw string. The
    // price and cancel-time checks above must stay before it to compare against the raw value.
    val status = info.first
    val statusText = info.second
    // A log entry counts as logged in whenever its loggedIn field is non-null, whatever its value.
    val isLoggedInByPatient = patientLogged?.firstOrNull()?.loggedIn != null
    val isLoggedInByDoctor = practitionerLogged?.firstOrNull()?.loggedIn != null

    // Unlike the note timestamps, which default to UTC, these strings need their own offset or
    // zone.
    val createdAtEpochSeconds = parseEpochSeconds(createdAt)
    val updatedAtEpochSeconds = parseEpochSeconds(updatedAt)
    val cancellationReason = cancellationReason?.text
    val consultationType = consultationType.orEmpty().trim()
    // A missing file list gives an empty list, and each file builds its download address from its
    // container and path.
    val medicalFiles = files?.map { it.toMedicalFile() }.orEmpty()

    return Appointment(
        id = appointmentId,
        patient = patient,
        doctor = consultant,
        scheduleStartAt = startEpochSeconds,
        scheduleEndAt = endEpochSeconds,
        completedAt = encounterEpochSeconds,
        cancelledAt = cancelledEpochSeconds,
        reason = comment,
        status = status,
        statusDescription = statusText,
        consultationType = consultationType,
        patientAttended = isLoggedInByPatient,
        doctorAttended = isLoggedInByDoctor,
        createdAt = createdAtEpochSeconds,
        updatedAt = updatedAtEpochSeconds,
        earnings = totalPrice,
        cancellationReason = cancellationReason,
        encounterCompleted = encounterCompleted,
        medicalFiles = medicalFiles
    ).apply {
        // The call credentials are null when the response has no communication, and the
        // consultation result is null when it has no notes.
        azureCommunication = communication?.toAzureCommunication(appointmentId)
        consultationResult = toAppointmentNotes(
            notes,
            appointmentId,
            endReason,
            endNotes,
        )
    }
}

/**
 * Every file from an appointment response is typed "patient_attachment" and starts with no
 * download: no download id, zero bytes of a zero total, and no local path.
 */
fun AppointmentMedicalFile.toMedicalFile() : MedicalFile {
    return MedicalFile(
        id = _id ?: "",
        type = "patient_attachment",
        filename = filename ?: "",
        remotePath = BackendUrl.of("https://gateway.example/api/v2/app/portal/public/files/image/retrieve?container=$container&path=$path"),
        downloadId = null,
        0L,
        0L,
        null
    )
}

/**
 * Each missing part becomes an empty string rather than null.
 */
internal fun AppointmentCommunication.toAzureCommunication(appointmentId: String): AzureCommunication {
    // The argument order is the appointment id, the practitioner token, the user identity id and
    // then the practitioner identity id.
    return AzureCommunication(
        appointmentId,
        practitioner?.token.orEmpty(),
        user?.identityID.orEmpty(),
        practitioner?.identityID.orEmpty(),
    )
}

/**
 * The first name entry gives the names; birthDate (yyyy-MM-dd) becomes epoch seconds at the start
 * of that day in the device zone.
 */
fun PatientItemResponse.toPatient(): Patient {
    // Only the first given name is used, and the rest are dropped. Without a name entry, all three
    // names are empty.
    val name = name?.firstOrNull()
    return Patient(
        id = id.orEmpty(),
        firstName = name?.given?.firstOrNull().orEmpty(),
        middleName = name?.middle.orEmpty(),
        lastName = name?.family.orEmpty(),
        gender = gender,
        birthdate = birthDate?.toLocalDate("yyyy-MM-dd")?.atStartOfDay()?.toEpochSeconds(),
        userId = userId,
    )
}

/**
 * Accepts a null receiver and then gives a Doctor with empty strings, no specialties or hospitals,
 * and 0 years. Prefix and first name take the first non-null entry, so a prefix list of [null,
 * "Dr."] gives "Dr.". Hospitals without a name are skipped.
 */
fun UserDoctorResponse?.toDoctor(): Doctor {
    val name = this?.name?.firstOrNull()
    return Doctor(
        id = this?.id.orEmpty(),
        profilePicturePath = this?.picture.orEmpty(),
        prefix = name?.prefix?.firstOrNull { it != null }.orEmpty(),
        firstName = name?.given?.firstOrNull { it != null }.orEmpty(),
        lastName = name?.family.orEmpty(),
        specialties = this?.fieldSpecialties?.filterNotNull().orEmpty(),
        hospitalAffiliation = this?.hospitals?.mapNotNull { it.name }.orEmpty(),
        experienceInYears = this?.yearsExperience ?: 0,
    )
}

// Rows read back from the local database, turned into the models. Statuses are stored as the
// enum's name in lower case (the lists query 'booked', 'completed' and so on).

fun PatientEntity.toPatient(): Patient = Patient(
    id = id,
    firstName = firstName,
    middleName = middleName,
    lastName = lastName,
    gender = gender,
    birthdate = birthdate,
    height = height,
    weight = weight,
    profilePicturePath = profilePicturePath,
    phoneNumber = phoneNumber,
    email = email,
    userId = userId,
    advanceProfilePicture = advanceProfilePicture,
    suffix = suffix,
    nationality = nationality,
    religion = religion,
    civilStatus = civilStatus,
)

/**
 * Only the id, name and picture columns are read, so specialties, hospitals and experience take
 * Doctor's default values.
 */
fun DoctorEntity.toDoctor(): Doctor = Doctor(
    id = id,
    profilePicturePath = profilePicturePath,
    prefix = prefix,
    firstName = firstName,
    lastName = lastName,
)

/**
 * The arguments are positional, so MedicalFileEntity and MedicalFile must keep the same field
 * order.
 */
fun MedicalFileEntity.toMedicalFile(): MedicalFile =
    MedicalFile(id, type, filename, remotePath, downloadId, downloadBytes, downloadBytesTotal, downloadLocalPath)

fun List<MedicalFileEntity>.toMedicalFiles(): List<MedicalFile> = map { it.toMedicalFile() }

/**
 * The order, prescription and ICD-10 rows are passed in separately, and a null list gives an empty
 * one. Each prescription takes its row's appointmentId as its first value.
 */
fun MedicalNoteEntity.toMedicalNote(
    orders: List<MedicalOrderEntity>?,
    prescriptions: List<MedicalPrescriptionEntity>?,
    icd10s: List<MedicalIcd10Entity>?,
): MedicalNote = MedicalNote(
    appointmentId = appointmentId,
    note = note,
    assessment = assessment,
    patientInstruction = patientInstruction,
    followUpSchedule = followUpSchedule,
    isCovidRelated = isCovidRelated,
    isCovidInquiry = isCovidInquiryConsultation,
    covidAssessment = covidAssessment,
    isDohForErReferral = isDohForErReferral,
    isDohForSpecialistReferral = isDohForSpecialistReferral,
    orders = orders?.map { MedicalOrder(it.name) }.orEmpty(),
    isIssueOrder = isIssueOrder,
    prescriptions = prescriptions?.map { MedicalPrescription(it.appointmentId, it.medication, it.number, it.notes, it.brandName) }.orEmpty(),
    isIssuePrescription = isIssuePrescription,
    icd10s = icd10s?.map { Icd10(it.id, it.code, it.description) }.orEmpty(),
    consultationFindings = consultationFindings,
    recommendation = recommendation,
    fitToWorkStatus = fitToWorkStatus,
    fitToWorkOthers = fitToWorkOthers,
    isIssueMedicalCertificate = isIssueMedicalCertificate,
    signature = signature,
    endCallReason = endCallReason,
    endCallNotes = endCallNotes,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

/**
 * A missing patient or doctor row becomes a placeholder that holds only the stored id and empty
 * names. The stored status is uppercased to find the enum, so "completed" gives COMPLETED, while a
 * value that names no AppointmentStatus makes valueOf throw IllegalArgumentException.
 */
private fun AppointmentEntity.toAppointment(patient: PatientEntity?, doctor: DoctorEntity?, files: List<MedicalFileEntity>?) = Appointment(
    id = id,
    patient = patient?.toPatient() ?: Patient(patientId, "", "", ""),
    doctor = doctor?.toDoctor() ?: Doctor(id = doctorId, prefix = "", firstName = "", lastName = ""),
    scheduleStartAt = scheduleStartAt,
    scheduleEndAt = scheduleEndAt,
    completedAt = completedAt,
    cancelledAt = cancelledAt,
    reason = reason,
    status = AppointmentStatus.valueOf(status.uppercase()),
    statusDescription = statusDescription,
    consultationType = consultationType,
    patientAttended = patientAttended,
    doctorAttended = doctorAttended,
    createdAt = createdAt,
    updatedAt = updatedAt,
    earnings = earnings,
    cancellationReason = cancellationReason,
    encounterCompleted = encounterCompleted,
    medicalFiles = files?.toMedicalFiles().orEmpty(),
)

/**
 * The list form passes no files, so medicalFiles is empty, and it sets only the downloadable
 * details.
 */
fun AppointmentBasicEntity.toAppointment(): Appointment =
    appointment.toAppointment(patient, doctor, null).apply {
        appointmentDetails = downloadable?.toMedicalNoteDownloadable()
    }

fun AppointmentDetailsEntity.toAppointment(): Appointment =
    appointment.toAppointment(patient, doctor, medicalAttachedFiles).apply {
        // this@toAppointment selects the entity's azureCommunication, because inside apply the
        // bare name would be the Appointment's own property.
        azureCommunication = this@toAppointment.azureCommunication?.let {
            AzureCommunication(it.id, it.userAccessToken, it.patientIdentity, it.doctorIdentity)
        }
        // No ICD-10 rows are passed here, so a note read back this way always has an empty icd10s
        // list.
        consultationResult = medicalNote?.toMedicalNote(medicalOrders, medicalPrescriptions, null)
        appointmentDetails = downloadable?.toMedicalNoteDownloadable()
    }

fun MedicalNoteDownloadableEntity.toMedicalNoteDownloadable() =
    MedicalNoteDownloadable(appointmentId, medicalCertificate, clinicalNotes, prescription, order)

// The models turned into the rows the local database stores.

fun Appointment.toEntity() = AppointmentEntity(
    id = id,
    patientId = patient.id,
    doctorId = doctor.id,
    scheduleStartAt = scheduleStartAt,
    scheduleEndAt = scheduleEndAt,
    completedAt = completedAt,
    cancelledAt = cancelledAt,
    reason = reason,
    status = status.name.lowercase(),
    statusDescription = statusDescription,
    patientAttended = patientAttended,
    doctorAttended = doctorAttended,
    earnings = earnings,
    createdAt = createdAt,
    updatedAt = updatedAt,
    encounterCompleted = encounterCompleted,
    cancellationReason = cancellationReason,
    consultationType = consultationType,
)

/**
 * The arguments are positional, starting with height, weight and birthdate, and must follow
 * PatientEntity's constructor order.
 */
fun Patient.toEntity() = PatientEntity(
    height, weight, birthdate, id, userId, firstName, middleName, lastName, gender, profilePicturePath,
    phoneNumber, email, advanceProfilePicture, suffix, nationality, religion, civilStatus
)

/**
 * The appointment id comes from the argument, and the orders, prescriptions and ICD-10 codes are
 * not part of this row.
 */
fun MedicalNote.toEntity(appointmentId: String) = MedicalNoteEntity(
    appointmentId = appointmentId,
    note = note,
    assessment = assessment,
    patientInstruction = patientInstruction,
    followUpSchedule = followUpSchedule,
    isCovidRelated = isCovidRelated,
    isCovidInquiryConsultation = isCovidInquiry,
    covidAssessment = covidAssessment,
    isDohForErReferral = isDohForErReferral,
    isDohForSpecialistReferral = isDohForSpecialistReferral,
    consultationFindings = consultationFindings,
    recommendation = recommendation,
    fitToWorkStatus = fitToWorkStatus,
    fitToWorkOthers = fitToWorkOthers,
    isIssueOrder = isIssueOrder,
    isIssuePrescription = isIssuePrescription,
    isIssueMedicalCertificate = isIssueMedicalCertificate,
    signature = signature,
    endCallReason = endCallReason,
    endCallNotes = endCallNotes,
    createdAt = createdAt,
    updatedAt = updatedAt,
)
