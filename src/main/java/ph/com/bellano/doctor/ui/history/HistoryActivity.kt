/*
 * Picks one of three patient-history screens from a string extra on the launching intent and
 * places the matching fragment in the activity's content frame. Each branch reads an id extra from
 * the same intent, puts it in the new fragment's arguments bundle and hands the fragment to
 * showFragment, which swaps it in. An unknown or missing type matches no branch, so the frame
 * stays empty.
 */
package ph.com.bellano.doctor.ui.history

import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.ActivityHistoryBinding
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryFragment
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

/**
 * Hilt requires the host activity of an entry-point fragment, such as ConsultationHistoryFragment,
 * to be an entry point as well.
 */
@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {

    companion object {

        const val DEFAULT_INDEX = 0

        // The values of EXTRA_HISTORY_TYPE
        const val RECORD = "HISTORY_TYPE_CONSULTATION_RECORD"
        const val MEDICAL = "HISTORY_TYPE_MEDICAL_HISTORY"
        const val PROFILE = "HISTORY_TYPE_PATIENT_PROFILE"
    }

    private lateinit var viewBinding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        // orEmpty turns a missing extra into an empty string, which falls through the when below
        // without showing anything. The branches compare against literals equal to RECORD, MEDICAL
        // and PROFILE, so renaming those constants would not change matching.
        val historyType = intent.getStringExtra("EXTRA_HISTORY_TYPE").orEmpty()

        when (historyType) {
            "HISTORY_TYPE_MEDICAL_HISTORY" -> {

                // The id is read from EXTRA_APPOINTMENT_ID and passed on under the key
                // EXTRA_PATIENT_ID; the profile branch does the same.
                val patientId = intent.getStringExtra("EXTRA_APPOINTMENT_ID").orEmpty()

                showFragment(
                    MedicalHistoryFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_PATIENT_ID" to patientId
                        )
                    }
                )
            }
            "HISTORY_TYPE_CONSULTATION_RECORD" -> {
                val appointmentId =
                    intent.getStringExtra("EXTRA_APPOINTMENT_ID").orEmpty()

                showFragment(
                    ConsultationHistoryFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_APPOINTMENT_ID" to appointmentId
                        )
                    }
                )
            }
            "HISTORY_TYPE_PATIENT_PROFILE" -> {
                val appointmentId =
                    intent.getStringExtra("EXTRA_APPOINTMENT_ID").orEmpty()

                showFragment(
                    PatientProfileHistoryFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_PATIENT_ID" to appointmentId
                        )
                    }
                )
            }
        }
    }

    /**
     * replace removes whatever fragment is in the frame and adds no back-stack entry, so Back
     * leaves the activity instead of returning to an earlier fragment. commit is scheduled, not
     * run at once. Because onCreate calls this on every creation, a recreated activity gets a
     * fresh fragment in place of the restored one.
     */
    fun showFragment(currentFragment: BaseFragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.contentFragmentFrameLayout,
            currentFragment
        )
        transaction.commit()

    }
}
