/*
 * Wraps an API client for patient calls. Each method casts the client's service to PatientApi,
 * makes one suspend call and checks the response's HTTP code. A 200 gives the body's data, turned
 * into the app's Patient model where needed. Other codes give null, except a 400 from an update,
 * which is thrown as an exception. No state is kept between calls beyond the injected client, so
 * the methods can be called in any order.
 */
package remote

import app.coroutine.ApiClient
import app.coroutine.NetworkUtils.convertBody
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import app.model.PatientHistoryAllergy
import app.model.PatientHistoryFamily
import app.model.PatientHistoryImmunization
import app.model.PatientHistoryMedical
import app.model.PatientHistoryMedication
import app.model.PatientHistoryPersonalSocial
import app.model.PatientProfileAddress
import app.model.PatientProfileContact
import app.model.PatientProfileEmergencyContact
import app.model.PatientProfileIdentifier
import app.model.PatientProfileOccupation
import app.model.PatientHistorySurgical
import doctor.patient.remote.PatientApi
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.patient.remote.request.PatientInfoNameRequest
import ph.com.bellano.doctor.data.repository.patient.remote.request.PatientInfoRequest
import extensions.formatDate
import extensions.toLocalDateTime as parseDateTime
import extensions.toEpochMillis as toMillis
import extensions.toEpochSeconds
import extensions.toLocalDate
import app.util.toPatient

/**
 * Holds only the client. The cast of its service to PatientApi in every method throws
 * ClassCastException if the client is built for another interface.
 */
class PatientRemoteDataSource(
    private val apiService: ApiClient
) {

    /**
     * Calls cancelQrAccess with the id and returns the body's Boolean data on 200. A null result
     * can mean a non-200 code or a body without data. The !! throws NullPointerException if the
     * call itself returns null.
     */
    suspend fun checkExists(id: String): Boolean? {
        val apiResult = (apiService.service as PatientApi).cancelQrAccess(id)!!

        return if (apiResult.code() == 200) apiResult.body()?.data else null
    }

    /**
     * Runs the fetched data through toPatient only on 200. Any other status, a missing body or
     * missing data all give null.
     */
    suspend fun getPatient(id: String): Patient? {
        val apiResult = (apiService.service as PatientApi).fetchPatient(id)!!

        return if (apiResult.code() == 200) {
            apiResult.body()?.data?.toPatient()
        } else {
            null
        }
    }

    /**
     * Same pattern as checkExists, but through requestQrAccess.
     */
    suspend fun verifyPatient(id: String): Boolean? {
        val apiResult = (apiService.service as PatientApi).requestQrAccess(id)!!

        return if (apiResult.code() == 200) apiResult.body()?.data else null
    }

    /**
     * Builds an update request from the name parts and date of birth and sends it. Returns the
     * server's patient on 200, throws on 400 and gives null on any other code.
     */
    suspend fun doUpdateInfo(
        id: String,
        first: String,
        middle: String?,
        last: String,
        suffix: String?,
        dob: LocalDate?,
    ): Patient? {
        // The first name is sent as a one-element list. A null dob stays null rather than becoming
        // a string, and 5 March 1990 is sent as 1990-03-05.
        val infoByItem = PatientInfoRequest(
            name = PatientInfoNameRequest(
                first = listOf(first),
                middle = middle,
                last = last
            ),
            suffix = suffix,
            dob = dob?.formatDate(pattern = "yyyy-MM-dd")
        )
        val apiResult = (apiService.service as PatientApi).updatePatient(id, infoByItem)!!

        return when {
            apiResult.code() == 200 -> apiResult.body()?.data?.toPatient()
            // This branch never returns: the error body is parsed and its message thrown. If
            // parsing gives null, the exception carries an empty message.
            apiResult.code() == 400 -> {
                // The error body carries the message shown to the user
                val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>?>() {}.type
                val failureResult: DetailedBaseResponse<Any, String, Any>? =
                    convertBody(apiService.retrofit, typeOfT, apiResult.errorBody())
                throw Exception(failureResult?.message.orEmpty())
            }

            else -> null
        }
    }

    /**
     * Looks up a medical record by name, birth date, sex and mdCode, then flattens the nested
     * record into a Patient on 200.
     */
    suspend fun getPatientAdvanceDetail(
        firstName: String,
        lastName: String,
        birthDateTime: LocalDate?,
        sex: String?,
        mdCode: String?
    ): Patient? {
        // A null birth date is sent as an empty string, and a given one as yyyy-MM-dd.
        val date = if (birthDateTime != null) {
            birthDateTime.formatDate("yyyy-MM-dd")
        } else {
            ""
        }
        // Only the first character is sent, upper-cased, so male becomes M and female becomes F. A
        // null or empty sex is sent as an empty string.
        val sex2 = sex?.firstOrNull()?.toString()?.uppercase().orEmpty()
        // A null mdCode is sent as an empty string. The !! throws NullPointerException if the call
        // returns null.
        val apiResult = (apiService.service as PatientApi).fetchMedicalRecords(
            firstName = firstName,
            lastName = lastName,
            birthday = date,
            sexCode = sex2,
            mdCode = mdCode.orEmpty()
        )!!

        return if (apiResult.code() == 200) {
            // A missing body or missing data makes the result null even on 200. Every nested level
            // is read with safe calls, so a record without demographics or history still gives a
            // Patient with empty strings and empty lists.
            apiResult.body()?.data?.let { data ->
                val patient = data.patientProfile

                val personal = patient?.demographics?.personal
                val history = patient?.history
                // Sex M maps to male and F to female. Any other value, including null, gives an
                // empty gender.
                val patientAddress = patient?.demographics?.patientAddress

                // The record has no id of its own; the dob is kept as epoch seconds in the device
                // zone, as the stored patients keep it, and a missing one stays null.
                Patient(
                    birthdate = personal?.dob?.toLocalDate("yyyy-MM-dd")?.atStartOfDay()?.toEpochSeconds(),
                    id = "",
                    firstName = personal?.firstName.orEmpty(),
                    middleName = personal?.middleName.orEmpty(),
                    lastName = personal?.lastName.orEmpty(),
                    gender = when (personal?.sex) {
                        "M" -> "male"
                        "F" -> "female"
                        else -> ""
                    },
                    email = "",
                    suffix = personal?.suffix.orEmpty(),
                    nationality = personal?.nationality.orEmpty(),
                    religion = personal?.religion.orEmpty(),
                    civilStatus = personal?.civilStatus.orEmpty()
                ).apply {
                    // The list fields are set after construction inside apply. Each source list
                    // falls back to empty through orEmpty, so a null list becomes an empty list,
                    // never null.
                    advanceProfilePicture = personal?.profilePicture.orEmpty()

                    // Null occupation fields become empty strings, so each list entry is fully
                    // filled.
                    occupations = personal?.occupations.orEmpty().map {
                        PatientProfileOccupation(
                            id = it.id.orEmpty(),
                            occupation = it.occupation.orEmpty(),
                            industry = it.industry.orEmpty(),
                            employer = it.employer.orEmpty()
                        )
                    }
                    // Descriptions, not codes, are kept for province, city and barangay, while
                    // type and country keep their codes.
                    addresses = patientAddress.orEmpty().map {
                        PatientProfileAddress(
                            typeCode = it.typeCode.orEmpty(),
                            countryCode = it.countryCode.orEmpty(),
                            countryName = it.countryName.orEmpty(),
                            province = it.stateProvinceDescription.orEmpty(),
                            region = it.region.orEmpty(),
                            city = it.cityDescription.orEmpty(),
                            barangay = it.barangayDescription.orEmpty(),
                            zipCode = it.zipCode.orEmpty()
                        )
                    }

                    // Contacts keep their type code next to the raw details string.
                    contacts = personal?.patientContacts.orEmpty().map {
                        PatientProfileContact(
                            id = it.id.orEmpty(),
                            typeCode = it.typeCode.orEmpty(),
                            contactDetails = it.contactDetails.orEmpty()
                        )
                    }
                    // The identifier's type name is stored as the file name and its file URL as
                    // the file path.
                    identifiers = personal?.patientIdentifiers.orEmpty().map {
                        PatientProfileIdentifier(
                            id = it.id.orEmpty(),
                            fileName = it.typeName.orEmpty(),
                            filePath = it.fileUrl.orEmpty()
                        )
                    }
                    // For example, parts null, X, empty, Y, null become "X Y". Null and empty
                    // parts are dropped before joining, so no double spaces appear.
                    emergencyContacts = personal?.emergencyContacts.orEmpty().map {
                        PatientProfileEmergencyContact(
                            id = it.id.orEmpty(),
                            // Full name from the non-empty name parts, separated by spaces
                            name = (listOf(
                                it.prefix,
                                it.first,
                                it.middle,
                                it.last,
                                it.suffix
                            ).filterNot { item -> item.isNullOrEmpty() }).joinToString(separator = " ") { item ->
                                item.orEmpty()
                            },
                            contactDetails = it.contactNumber.orEmpty(),
                            relationship = it.relationshipName.orEmpty(),
                            purpose = it.purposeName.orEmpty()
                        )
                    }

                    // Timestamps are parsed as yyyy-MM-dd HH:mm:ss and turned into epoch
                    // milliseconds. A null timestamp becomes 0, and every history mapper below
                    // follows this same rule.
                    allergies = history?.allergies.orEmpty().map {
                        PatientHistoryAllergy(
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            id = it.id.orEmpty(),
                            categoryName = it.categoryName.orEmpty(),
                            substance = it.substance.orEmpty()
                        )
                    }
                    // Relationship, condition and remarks are copied as given, with null turning
                    // into an empty string.
                    familyHistory = history?.family.orEmpty().map {
                        PatientHistoryFamily(
                            id = it.id.orEmpty(),
                            relationshipName = it.relationshipName.orEmpty(),
                            condition = it.condition.orEmpty(),
                            remarks = it.remarks.orEmpty(),
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L
                        )
                    }
                    // nextDoseOn stays the server's string and is not parsed like createdAt and
                    // updatedAt.
                    immunizations = history?.immunization.orEmpty().map {
                        PatientHistoryImmunization(
                            id = it.id.orEmpty(),
                            vaccine = it.vaccine.orEmpty(),
                            brandName = it.brandName.orEmpty(),
                            series = it.series.orEmpty(),
                            siteGiven = it.siteGiven.orEmpty(),
                            route = it.route.orEmpty(),
                            nextDoseOn = it.nextDoseOn.orEmpty(),
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L
                        )
                    }
                    // confinementDate stays a raw string, unlike the two timestamps.
                    medicalHistory = history?.medical.orEmpty().map {
                        PatientHistoryMedical(
                            id = it.id.orEmpty(),
                            condition = it.condition.orEmpty(),
                            confinementDate = it.confinementDate.orEmpty(),
                            hospital = it.hospital.orEmpty(),
                            remarks = it.remarks.orEmpty(),
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L
                        )
                    }
                    // A null quantity becomes 0, so it cannot be told apart from a recorded zero.
                    medications = history?.medication.orEmpty().map {
                        PatientHistoryMedication(
                            id = it.id.orEmpty(),
                            genericName = it.genericName.orEmpty(),
                            dosage = it.dosage.orEmpty(),
                            signa = it.signa.orEmpty(),
                            datePrescribed = it.datePrescribed.orEmpty(),
                            quantity = it.quantity ?: 0,
                            brandName = it.brandName.orEmpty(),
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L
                        )
                    }
                    // isSmoker is true only when the server sends 1, and 0, null or any other
                    // value gives false. A null stick count or smoking years becomes 0.
                    personalSocialHistory = history?.personalSocial.orEmpty().map {
                        PatientHistoryPersonalSocial(
                            id = it.id.orEmpty(),
                            isSmoker = it.isSmoker == 1,
                            sticksDay = it.sticksDay ?: 0,
                            yearsOfSmoking = it.yearsOfSmoking ?: 0,
                            alcohol = it.alcohol.orEmpty(),
                            drugs = it.drugs.orEmpty(),
                            diet = it.diet.orEmpty(),
                            physicalActivity = it.physicalActivity.orEmpty(),
                            remarks = it.remarks.orEmpty(),
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L
                        )
                    }
                    // The surgery date stays the server's string, while createdAt and updatedAt
                    // become milliseconds.
                    surgicalHistory = history?.surgical.orEmpty().map {
                        PatientHistorySurgical(
                            id = it.id.orEmpty(),
                            operationIllness = it.operationIllness.orEmpty(),
                            date = it.date.orEmpty(),
                            indication = it.indication.orEmpty(),
                            hospital = it.hospital.orEmpty(),
                            remarks = it.remarks.orEmpty(),
                            createdAt = it.createdAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L,
                            updatedAt = it.updatedAt?.parseDateTime("yyyy-MM-dd HH:mm:ss")?.toMillis() ?: 0L
                        )
                    }
                }
            }
        } else {
            // Any non-200 code, including 400, gives null here, unlike doUpdateInfo, which throws
            // on 400.
            null
        }
    }
}
