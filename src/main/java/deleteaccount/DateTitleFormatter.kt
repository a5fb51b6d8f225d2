package deleteaccount

import app.model.AppointmentCancel
import app.view.ViewUtils

/**
 * Renders two lines: the date as "MMMM dd, yyyy", then the patient.
 */
object DateTitleFormatter : (AppointmentCancel) -> String {
    override fun invoke(it: AppointmentCancel): String {
        // An appointment without a date shows an empty first line.
        val date = it.date?.let { date -> ViewUtils.formatDate(
                date,
                "MMMM dd, yyyy",
        ) }.orEmpty()

        return "$date\n${it.patient}"
    }
}
