/*
 * Maps the user response to the User model: most missing strings become empty, missing counts and
 * prices become zero, and each flag is true only when its source holds the exact matching value,
 * so null reads as false. Dates go through the epoch-second parser at the end of the file and slot
 * times through the minutes parser.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import extensions.toEpochSeconds
import extensions.toLocalDate
import extensions.toLocalDateTime
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.data.model.User

/**
 * The signed-in user as auth/me and the users verification calls return it, read back the way
 * User.toUserInfoRequest writes it: dates as epoch seconds in the device zone, given names as
 * first and middle name, mpc as the medical document, languange as the dialects.
 */
fun UserInfoResponse.toUser(): User {
    // Only the first entry of the name and address lists is read; an empty or null list leaves
    // every field taken from it empty.
    val name = doctor?.name?.firstOrNull()
    val address = doctor?.address?.firstOrNull()
    // With no financial information all the bank account fields come out empty.
    val financial = doctor?.financialInformation
    // A top-level first or last name wins over the doctor's name record even when it is an empty
    // string, since only null falls back; with firstName null and given ["Ana", "Marie"] the
    // result is first name Ana, middle name Marie. The onboarding status "Approved" sets approved
    // and "Deactivated" sets deactivated, any other value sets neither, and the call status
    // matches "online" ignoring case.
    return User(
        id = id.orEmpty(),
        otherUserId = doctor?.id.orEmpty(),
        profilePicturePath = doctor?.picture.orEmpty(),
        prefix = name?.prefix?.firstOrNull().orEmpty(),
        firstName = firstName ?: name?.given?.firstOrNull().orEmpty(),
        middleName = name?.given?.getOrNull(1).orEmpty(),
        lastName = lastName ?: name?.family.orEmpty(),
        nameSuffix = name?.nameSuffix.orEmpty(),
        titleSuffix = name?.titleSuffix.orEmpty(),
        email = email.orEmpty(),
        isVerifiedEmail = isEmailVerified == true,
        phoneNumber = phone.orEmpty(),
        isVerifiedPhone = isPhoneNumberVerified == true,
        gender = doctor?.gender.orEmpty(),
        birthdate = doctor?.birthDate?.toLocalDate("yyyy-MM-dd")?.atStartOfDay()?.toEpochSeconds(),
        professionalType = doctor?.professionalType,
        qualificationDate = doctor?.qualificationDate.toEpochSecondsOrNull(),
        prcLicensePhotoPath = doctor?.prcLicensePhoto.orEmpty(),
        prcNumber = doctor?.prcLicenseNumber.orEmpty(),
        prcStartDate = doctor?.prcLicenseStartDate.toEpochSecondsOrNull(),
        prcEndDate = doctor?.prcLicenseEndDate.toEpochSecondsOrNull(),
        specialties = doctor?.fieldSpecialties.orEmpty().filterNotNull(),
        hospitalAffiliationIds = doctor?.hospitals.orEmpty().mapNotNull { it.id },
        medicalAssociationIds = doctor?.medicalAssociations.orEmpty().filterNotNull(),
        dialects = doctor?.language.orEmpty().filterNotNull(),
        hmoAffiliations = doctor?.hmoAffiliations.orEmpty().filterNotNull(),
        yearsExperience = doctor?.yearsExperience ?: 0,
        medicalDocumentPath = doctor?.mpc.orEmpty(),
        signedMoaPath = doctor?.moaPath.orEmpty(),
        signaturePath = doctor?.signature.orEmpty(),
        pricePerConsultation = doctor?.pricePerConsultation ?: 0.0,
        priceChatPerConsultation = doctor?.priceChatPerConsultation ?: 0.0,
        bankName = financial?.bankName.orEmpty(),
        bankBranch = financial?.bankBranch.orEmpty(),
        bankAccountName = financial?.bankAccountName.orEmpty(),
        bankAccountNumber = financial?.bankAccountNumber.orEmpty(),
        mayaAccountNumber = financial?.mayaAccountNumber.orEmpty(),
        certificateOfRegistration = doctor?.certificateOfRegistration.orEmpty(),
        officialReceipt = doctor?.officialReceipt.orEmpty(),
        floorNumber = address?.floorNumber.orEmpty(),
        houseNumber = address?.houseNumber.orEmpty(),
        streetName = address?.streetName.orEmpty(),
        barangay = address?.barangay.orEmpty(),
        city = address?.city.orEmpty(),
        state = address?.state.orEmpty(),
        postalCode = address?.postalCode.orEmpty(),
        appointmentSlots = doctor?.slots.orEmpty().mapNotNull { slot ->
            val day = slot.day?.let { day -> DayOfWeek.values().firstOrNull { it.name.equals(day, true) } }
            // Times with fewer than two colon parts or non-numeric parts give null: "9" fails,
            // while "09:30:00" reads as 570 because only the first two parts count.
            val start = slot.startTime.toMinutesOrNull()
            val end = slot.endTime.toMinutesOrNull()
            // A slot is dropped whole when its day is not a full weekday name (matched ignoring
            // case) or either time fails to parse.
            if (day == null || start == null || end == null) null else Slot(day, start, end)
        },
        isDoctorsBellanoPlus = doctor?.isBellanoPlus == true,
        isChatOnly = doctor?.isChatOnly == true,
        // A doctor profile that is no longer a draft has finished onboarding.
        isDoctorsRegistered = doctor?.isDraft == false,
        isDoctorsOnboardingApproved = isDoctorsOnboardingApproved == "Approved",
        isDoctorAvailableForCall = doctor?.encounter?.communication?.status.equals("online", true),
        isDoctorClockIn = doctor?.isClockIn == true,
        isDoctorDeactivated = isDoctorsOnboardingApproved == "Deactivated",
        isDoctorSignedArticleMOA = doctor?.hasSignedDoctorSpeakMOA == true,
        isDoctorCounselor = doctor?.isCounselor == true,
        isAccredited = doctor?.philHealthAccreditation?.isAccredited == true,
        files = doctor?.files.orEmpty().map {
            // Every file yields one TaxFile: missing strings become empty, the fifth argument is
            // always null and an unparsable createdAt becomes 0.
            TaxFile(
                it.id.orEmpty(),
                it.type.orEmpty(),
                it.filename.orEmpty(),
                it.path.orEmpty(),
                null,
                it.createdAt.toEpochSecondsOrNull() ?: 0L
            )
        }
    )
}

/**
 * "2012-06-01T00:00:00.000Z" (UTC) or "2012-06-01T08:00:00" (device zone, as toUserInfoRequest
 * sends it) as epoch seconds; null when absent or in another form.
 */
private fun String?.toEpochSecondsOrNull(): Long? = this?.let { text ->
    text.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.atZone(ZoneOffset.UTC)?.toEpochSecond()
        ?: runCatching { LocalDateTime.parse(text).toEpochSeconds() }.getOrNull()
}

/** "09:30" as 570 minutes into the day. */
private fun String?.toMinutesOrNull(): Int? =
    this?.split(":")?.takeIf { it.size >= 2 }?.let { (h, m) -> h.toIntOrNull()?.let { hh -> m.toIntOrNull()?.let { hh * 60 + it } } }
