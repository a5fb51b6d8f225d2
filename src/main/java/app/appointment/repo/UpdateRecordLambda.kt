/*
 * Replaces the record's orders, prescriptions and their issue flags, sends it to the server, then
 * stores the server's returned record locally.
 */
package app.appointment.repo

suspend fun ClinicRepository.updateRecord(
    id: String,
    orders: List<Any>,
    issueOrder: Boolean,
    prescriptions: List<Any>,
    issuePrescription: Boolean
) = getRecord(id)?.apply {
    this.orders = orders
    isIssueOrder = issueOrder
    this.prescriptions = prescriptions
    isIssuePrescription = issuePrescription
}?.let {
    remoteDataSource.updateMedicalNote(it, true)
}?.also {
    // Reached only when both the record and the server's result are non-null; otherwise the whole
    // call yields null.
    localDataSource.saveAppointmentDetails(id, it)
}
