package deleteaccount

import app.model.AppointmentCancel
import app.view.ViewUtils

/**
 * Renders two lines: the date as "MMMM dd, yyyy", then the patient.
 */
object DateTitleFormatter : (AppointmentCancel) -> String {
    override fun invoke(it: AppointmentCancel): String {
        val date = ViewUtils.formatDate(
                it.date,
                "MMMM dd, yyyy",
        )

        return "$date\n${it.patient}"
    }
}
