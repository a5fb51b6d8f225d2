package app.appointment.prefetch

import app.dialog.ConfirmationDialogCompanion
import app.util2.DialogAndQueryHelper

// Values R8 had merged into the DAO classes' companions, moved here: they stay out of the build
// until DialogAndQueryHelper, ConfirmationDialogCompanion and CallSpec are built.

object AttendanceDaoImplConstants {
        @JvmField
        val TABLE_VERSION: DialogAndQueryHelper =
            DialogAndQueryHelper(27, 0)
}

object LeaveDaoConstants {
        // These version numbers are used as given here.
        val DEFAULT_VERSION = DialogAndQueryHelper(29, 0)
}

object ArticleDaoImplConstants {
        @JvmField
        val TABLE_VERSION: ConfirmationDialogCompanion =
            ConfirmationDialogCompanion(27, 0)
}

object MedicalNoteDaoConstants {
        val CALL_SPEC = CallSpec(
            0,
            0
        )
}

object AppointmentRelationsConstants {
        val VERSION: DialogAndQueryHelper = DialogAndQueryHelper(26, 0)
}
