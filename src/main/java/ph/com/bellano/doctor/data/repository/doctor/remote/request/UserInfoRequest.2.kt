package ph.com.bellano.doctor.data.repository.doctor.remote.request

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ph.com.bellano.doctor.data.model.User
import extensions.formatDate as formatDateWithPattern

/**
 * isDraft is always true and rating is fixed at 5. gender must be non-null, or the !! throws.
 * Epoch-second dates are read in the device's default zone, so the same timestamp can give a
 * different birthDate on another device. The license dates are local date-times with no offset;
 * for example, 0 in UTC gives 1970-01-01T00:00:00. professionalType maps true to "medical", false
 * to "Non medical", and null to null. Both telecom entries have rank 1, and languages and language
 * both take dialects.
 */
fun User.toUserInfoRequest() =
    UserInfoRequest(
        resourceType = "Practitioner",
        name = listOf(
            UserInfoNameRequest(
                family = lastName,
                use = "DR",
                prefix = listOf(firstName, middleName),
                suffix = nameSuffix,
                titleSuffix = titleSuffix
            )
        ),
        address = listOf(
            UserInfoAddressRequest(
                city = city,
                line = listOf("$floorNumber $houseNumber $streetName $barangay"),
                state = state,
                postalCode = postalCode,
                barangay = barangay,
                floorNumber = floorNumber,
                houseNumber = houseNumber,
                streetName = streetName
            )
        ),
        telecom = listOf(
            UserInfoTelecomRequest("phone", phoneNumber, "home", 1),
            UserInfoTelecomRequest("email", email, "email", 1)
        ),
        gender = gender!!.lowercase(),
        // Dates are stored as epoch seconds
        birthDate = birthdate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate() }
            .formatDateWithPattern("yyyy-MM-dd"),
        picture = profilePicturePath,
        professionalType = if (professionalType == true) "medical" else if (professionalType == false) "Non medical" else null,
        fieldSpecialties = specialties,
        yearsExperience = yearsExperience,
        isBellanoPlus = isBellanoPlus,
        isChatOnly = isChatOnly,
        prcLicenseNumber = prcNumber,
        qualificationDate = qualificationDate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            ?.format(DateTimeFormatter.ISO_DATE_TIME),
        prcLicenseStartDate = prcStartDate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            ?.format(DateTimeFormatter.ISO_DATE_TIME),
        prcLicenseEndDate = prcEndDate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            ?.format(DateTimeFormatter.ISO_DATE_TIME),
        signature = signaturePath,
        rating = 5,
        pricePerConsultation = pricePerConsultation,
        priceChatPerConsultation = priceChatPerConsultation,
        prcLicensePhoto = prcLicensePhotoPath,
        moaPath = signedMoaPath,
        marketingConsentPath = marketingConsentPath,
        marketingConsent = marketingConsent,
        hasSignedDoctorSpeakMOA = isDoctorSignedArticleMOA,
        languages = dialects,
        language = dialects,
        hmoAffiliations = hmoAffiliations,
        medicalAssociations = medicalAssociationIds,
        hospital = hospitalAffiliationIds,
        certificateOfRegistration = certificateOfRegistration,
        officialReceipt = officialReceipt,
        mayaAccountNumber = mayaAccountNumber,
        bankName = bankName,
        bankBranch = bankBranch,
        bankAccountName = bankAccountName,
        bankAccountNumber = bankAccountNumber,
        mpc = medicalDocumentPath,
        isPhilHealthAccredited = isAccredited,
        isDraft = true
    )
