/*
 * Immutable referral carrying doctor, specialty, patient summary fields, status and clinical
 * reasons, plus a mutable patient slot outside the constructor.
 */
package app.model

import ph.com.bellano.doctor.data.model.Patient

data class Referral(
    val id: String,
    val type: String,
    val referredDoctorId: String,
    val referredDoctorName: String,
    val referredToSpecialty: String,
    val patientId: String,
    val patientName: String,
    val patientImage: String,
    val status: String,
    val pertinentInformation: String,
    val reasonForReferral: String,
    val chiefComplaint: String,
    val createdAt: Long,
    val updatedAt: Long
) {
    // Set after construction; not part of equals/hashCode/toString.
    var patient: Patient? = null
}
