package app.appointment.repo

@Suppress("unused")
suspend fun ClinicRepository.flagRecord(id: String) = getRecord(id)?.apply {
    isSendEdocs = true
}?.let {
    remoteDataSource.updateMedicalNote(it, true)
}?.also {
    localDataSource.saveAppointmentDetails(id, it)
}
