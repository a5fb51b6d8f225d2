package ph.com.bellano.doctor.ui.refer

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityReferConsultationBinding

/**
 * Refers the patient of a consultation to another doctor: the referral form, its specialization
 * picker and its doctor list, in nav_graph_refer_consultation.
 */
@AndroidEntryPoint
class ReferConsultationActivity : Hilt_ReferConsultationActivity() {

    lateinit var viewBinding: ActivityReferConsultationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityReferConsultationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        // The form's only argument is the appointment the note screen sent.
        findNavController(R.id.mainFragment).setGraph(
            R.navigation.nav_graph_refer_consultation,
            bundleOf("appointmentId" to appointmentId)
        )
    }

    val appointmentId: String
        get() = intent.getStringExtra("EXTRA_APPOINTMENT_ID") ?: ""
}
