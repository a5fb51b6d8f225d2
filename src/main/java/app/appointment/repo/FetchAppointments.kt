package app.appointment.repo

internal class FetchAppointments(private val owner: ClinicRepository) {
  /**
   * Remote result is passed through untyped; nothing is stored locally.
   */
  suspend operator fun invoke(): Any? {
    return owner.remoteDataSource.getOnCallAppointment()
  }
}
