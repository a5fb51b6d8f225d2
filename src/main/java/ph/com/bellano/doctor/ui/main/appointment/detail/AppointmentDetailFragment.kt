/*
 * Shows one appointment's detail screen for the doctor and routes each button to a navigation
 * action or a view-model call. onViewCreated wires the click listeners, starts collecting the view
 * model's appointment flow, then asks it to load the appointment named by the navigation argument.
 * Each emitted appointment goes through bindAppointment, which fills the text fields and picks the
 * status line and the visible controls from the appointment's status. The four download icons
 * first request a storage permission, and only a grant lets the matching view-model download run;
 * a denial shows a warning dialog.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDateTime
import java.util.Locale
import app.model.AppointmentStatus
import app.util.hasInternetConnection
import appointment.AppointmentTimeFormatter
import app.util2.DialogAndQueryHelper
import appointmentdetail.AppointmentDetailClickHandler
import extensions.formatDate
import extensions.setOnSafeClickListener as setOnSingleClickListener
import status.view.DateStatusItem
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentAppointmentDetailBinding

/**
 * Fragment for one appointment, which also handles pull-to-refresh itself; with the Hilt entry
 * point, viewModels() can supply the injected AppointmentBaseViewModel.
 */
@AndroidEntryPoint
class AppointmentDetailFragment : Hilt_AppointmentDetailFragment(R.layout.fragment_appointment_detail),
    SwipeRefreshLayout.OnRefreshListener {

    private var downloadUrl: String? = null
    private var downloadFileName: String? = null
    private var downloadMimeType: String? = null

    /**
     * Set in onViewCreated; every later binding!! in this class assumes that has already happened.
     */
    private var binding: FragmentAppointmentDetailBinding? = null

    /**
     * Set to true only by the pre-consultation branch of bindAppointment.
     */
    var isOngoing: Boolean = false

    /**
     * Compared with "chat" to decide whether the message button pops back and whether the
     * chat-history block may appear.
     */
    private var origin: String? = null

    /**
     * Resolved lazily from the fragment's arguments bundle on first access.
     */
    private val fragmentArgs: AppointmentDetailFragmentArgs by navArgs()
    /**
     * Re-reads the navigation argument on each access, so every action and request below targets
     * the same appointment.
     */
    val appointmentId: String get() = fragmentArgs.appointmentId

    /**
     * The shown appointment's patient user and consultation type ("chat" or a call), set when it
     * is bound; the click actions read them. The appointment carries no chat group or channel id,
     * so those two stay unset.
     */
    var appointmentUserId: String? = null
    var appointmentType: String? = null
    var appointmentGroupId: String? = null
    var appointmentChannelId: String? = null

    /**
     * Fragment-scoped, so it outlives view recreation and keeps the appointment flow alive across
     * it.
     */
    val viewModel: AppointmentBaseViewModel by viewModels()
    /**
     * Resolved on first use, which only the upcoming and pending-result status branches trigger.
     */
    private val formatterLazy = lazy { AppointmentTimeFormatter }

    // Minutes after the encounter during which the chat history stays visible
    private var joinWindowMinutes: Double = 30.0

    /**
     * Registered as a property initialiser so registration happens during fragment construction,
     * before the fragment starts; a grant starts the clinical-note download for this appointment.
     */
    val firstPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) viewModel.downloadClinicalNote(appointmentId) else showDownloadPermissionError()
    }

    /**
     * Same pattern as the clinical-note launcher, but a grant downloads the certificate.
     */
    val secondPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) viewModel.downloadCertificate(appointmentId) else showDownloadPermissionError()
    }

    /**
     * Same pattern, but a grant downloads the order.
     */
    val thirdPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) viewModel.downloadOrder(appointmentId) else showDownloadPermissionError()
    }

    /**
     * Same pattern, but a grant downloads the prescription.
     */
    val fourthPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) viewModel.downloadPrescription(appointmentId) else showDownloadPermissionError()
    }

    /**
     * Order matters here: listeners are attached, the flow collector starts, and only then is the
     * load requested, so the first result reaches bindAppointment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All click wiring happens inside apply on the fresh binding before it is stored.
        binding = FragmentAppointmentDetailBinding.bind(view).apply {

            messageButton.setOnSingleClickListener {
                // Coming from a chat, popping back returns to the screen already on the back stack
                // instead of navigating forward to the message screen.
                if (origin == "chat") {
                    findNavController().popBackStack()
                } else {
                    AppointmentDetailFragmentDirections.actionAppointmentDetailFragmentToMessageFragment(
                        appointmentId
                    ).also { findNavController().navigate(it) }
                }
            }

            // Navigates by action id with a hand-built args bundle rather than a generated
            // Directions object.
            chatHistory.openChatHistory.setOnSingleClickListener {
                val historyArgs = MessageHistoryFragmentArgs(appointmentId = appointmentId)
                findNavController().navigate(R.id.action_appointmentDetailFragment_to_messageHistoryFragment, historyArgs.toBundle())
            }

            enterConsultationButton.setOnSingleClickListener {
                AppointmentDetailFragmentDirections
                    .actionAppointmentDetailFragmentToConsultationFragment(appointmentId)
                    .also { findNavController().navigate(it) }
            }

            // The cancel action is delegated to AppointmentDetailClickHandler, which receives this
            // fragment and the constant 8.
            cancelConsultationButton.setOnSingleClickListener(AppointmentDetailClickHandler(this@AppointmentDetailFragment, 8))

            downloadableItem.apply {
                clinicalNoteDownloadImageView.setOnSingleClickListener {
                    // Each download icon launches the permission request for
                    // WRITE_EXTERNAL_STORAGE; the result callback of that launcher decides whether
                    // the download happens.
                    firstPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                clinicalNoteEditImageView.setOnSingleClickListener {
                    AppointmentDetailFragmentDirections
                        .actionAppointmentDetailFragmentToClinicalNoteFragment(appointmentId)
                        .also { findNavController().navigate(it) }
                }

                certificateDownloadImageView.setOnSingleClickListener {
                    secondPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                certificateEditImageView.setOnSingleClickListener {
                    AppointmentDetailFragmentDirections
                        .actionAppointmentDetailFragmentToCertificateFragment(appointmentId)
                        .also { findNavController().navigate(it) }
                }

                orderDownloadImageView.setOnSingleClickListener {
                    thirdPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                orderEditImageView.setOnSingleClickListener {
                    AppointmentDetailFragmentDirections
                        .actionAppointmentDetailFragmentToOrderFragment(appointmentId)
                        .also { findNavController().navigate(it) }
                }

                prescriptionDownloadImageView.setOnSingleClickListener {
                    fourthPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                prescriptionEditImageView.setOnSingleClickListener {
                    AppointmentDetailFragmentDirections
                        .actionAppointmentDetailFragmentToPrescriptionFragment(appointmentId)
                        .also { findNavController().navigate(it) }
                }
            }

            signFinalizeButton.setOnSingleClickListener {
                AppointmentDetailFragmentDirections
                    .actionAppointmentDetailFragmentToSignFinalizeFragment(appointmentId)
                    .also { findNavController().navigate(it) }
            }

            attachedFilesButton.setOnSingleClickListener {
                AppointmentDetailFragmentDirections
                    .actionAppointmentDetailFragmentToAttachedFilesFragment(appointmentId)
                    .also { findNavController().navigate(it) }
            }

            // Hands the up arrow to the activity's back handling.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appointment.collect { appointment ->
                binding?.swipeRefreshLayout?.isRefreshing = false
                bindAppointment(appointment)
            }
        }

        // Requested after the collector is launched so the result is observed.
        viewModel.loadAppointment(appointmentId)
        // Attached after load starts; onRefresh is the callback.
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Turns the spinner on and asks for fresh data; the collector in onViewCreated turns it off
     * when the next appointment arrives.
     */
    override fun onRefresh() {
        binding!!.swipeRefreshLayout.isRefreshing = true
        viewModel.refreshAppointment(appointmentId)
    }

    /**
     * Runs for every emitted appointment and overwrites all fields, so a refresh fully replaces
     * the previous state; needs binding to be set.
     */
    fun bindAppointment(appointment: Appointment) {
        appointmentUserId = appointment.patient.userId
        appointmentType = appointment.consultationType
        // True when medicalFiles has entries, which enables the button and picks the view-files
        // label; an empty list disables it and shows the no-files label.
        val isFilesEmpty = appointment.medicalFiles.isNotEmpty()
        binding!!.patientNameTextView.text = appointment.patient.fullName
        binding!!.attachedFilesButton.isEnabled = isFilesEmpty
        binding!!.attachedFilesButton.text = getString(if(isFilesEmpty)
            R.string.appointment_detail_view_attached_files else R.string.appointment_detail_no_attached_files)

        // Chat history is only considered when origin is "chat" and the status is completed or one
        // of the two pending-result values.
        if (origin == "chat") {
            val canAttend = appointment.status == AppointmentStatus.COMPLETED
                    || appointment.status == AppointmentStatus.RESULT_PENDING || appointment.status == AppointmentStatus.PENDING_RESULT

            // Minutes since the encounter completed, truncated: completed 20 minutes ago gives
            // 20.0, which is within the 30.0 window; 45 minutes ago gives 45.0, which hides it; a
            // missing completion time counts as inside the window.
            val withInJoinWindow = appointment.getEncounterCompletedAt()
                ?.let { completedAt ->
                    val diff = Duration.between(completedAt, LocalDateTime.now()).toMinutes().toDouble()
                    diff <= joinWindowMinutes
                } ?: true

            if (canAttend){
                // For other statuses this block leaves the chat history visibility as the layout
                // or an earlier bind left it.
                binding!!.chatHistory.root.isVisible = withInJoinWindow

                binding!!.chatHistory.chatHistoryTime.text =
                    appointment.getEncounterCompletedAt()?.formatDate("MMM dd, yyyy hh:mm a")
            }
        }

        //Consultation detail
        binding!!.consultationDetailItem.apply {
            reasonTextView.text = appointment.reason.trim()

            // Uppercases only the first character with the device locale, so "male" becomes
            // "Male"; a null gender leaves the field empty.
            genderTextView.text = appointment.patient.gender?.replaceFirstChar {
                it.uppercase(Locale.getDefault())
            }

            birthdateTextView.text = appointment.patient.birthDate
                ?.formatDate("MMMM d, yyyy")

            // A null age leaves the field empty instead of formatting the resource with no value.
            ageTextView.text = appointment.patient.age?.let {
                getString(R.string.appointment_detail_consultation_age_year, it)
            }
        }

        // Used as an expression with no else branch, so each status value needs a branch for this
        // to compile; every branch yields a DateStatusItem that is then bound to the schedule and
        // status views.
        when (appointment.status) {
            AppointmentStatus.BOOKING, AppointmentStatus.BOOKED, AppointmentStatus.APPROVED, AppointmentStatus.REVISED,
            AppointmentStatus.PENDING,
            AppointmentStatus.SCHEDULED,
            -> {
                // Pre-consultation statuses all count as ongoing, whether or not the appointment
                // can be joined yet.
                isOngoing = true

                // Attendable now gives the happening-now wording in the primary colour; otherwise
                // the status line names the formatted start time in grey.
                if (appointment.canBeAttended()) {
                    DateStatusItem(
                        dateTime = appointment.getScheduleStartAt(),
                        dateTimeColor = R.color.gray_D7D,
                        dateTimeIcon = R.drawable.ic_appointment_schedule,
                        dateTimeFormat = R.string.appointment_detail_consultation_date_default,
                        statusColor = R.color.primary_7F9,
                        statusDescription = getString(R.string.appointment_detail_consultation_happening_now)
                    )
                } else {
                    // Upcoming text embeds the start time as formatted by AppointmentTimeFormatter
                    // for the current context.
                    DateStatusItem(
                        dateTime = appointment.getScheduleStartAt(),
                        dateTimeColor = R.color.gray_D7D,
                        dateTimeIcon = R.drawable.ic_appointment_schedule,
                        dateTimeFormat = R.string.appointment_detail_consultation_date_default,
                        statusColor = R.color.gray_D7D,
                        statusDescription = getString(
                            R.string.appointment_detail_consultation_status_upcoming,
                            formatterLazy.value.formatAppointmentTime(requireContext(), appointment.getScheduleStartAt())
                        )
                    )
                }
            }

            AppointmentStatus.MISSED -> {
                DateStatusItem(
                    dateTime = appointment.getScheduleStartAt(),
                    dateTimeColor = R.color.status_orange,
                    dateTimeIcon = R.drawable.ic_appointment_schedule_orange,
                    dateTimeFormat = R.string.appointment_detail_consultation_date_missed,
                    statusColor = R.color.status_orange,
                    statusDescription = appointment.statusDescription
                )
            }

            AppointmentStatus.CANCELLED -> {
                DateStatusItem(
                    dateTime = appointment.getCancelledAt(),
                    dateTimeColor = R.color.status_red,
                    dateTimeIcon = R.drawable.ic_appointment_schedule_red,
                    dateTimeFormat = R.string.appointment_detail_consultation_date_cancelled,
                    statusColor = R.color.status_red,
                    statusDescription = appointment.statusDescription
                )
            }

            AppointmentStatus.PENDING_RESULT, AppointmentStatus.RESULT_PENDING -> {
                DateStatusItem(
                    dateTime = appointment.getScheduleStartAt(),
                    dateTimeColor = R.color.status_orange,
                    dateTimeIcon = R.drawable.ic_appointment_schedule_orange,
                    dateTimeFormat = R.string.appointment_detail_consultation_date_default,
                    statusColor = R.color.status_orange,
                    statusDescription = getString(
                        R.string.appointment_detail_consultation_date_pending_result,
                        formatterLazy.value.formatAppointmentTime(requireContext(), appointment.getScheduleStartAt())
                    )
                )
            }

            AppointmentStatus.COMPLETED -> {
                // A successful completion colours the end-call reason green and any other
                // completion colours it orange; a missing consultation result gives an empty
                // description.
                val descriptionColorRes = if (appointment.isSuccessful())
                    R.color.status_green else R.color.status_orange

                DateStatusItem(
                    dateTime = appointment.getCompletedAt(),
                    dateTimeColor = R.color.status_green,
                    dateTimeIcon = R.drawable.ic_appointment_schedule_green,
                    dateTimeFormat = R.string.appointment_detail_consultation_date_completed,
                    statusColor = descriptionColorRes,
                    statusDescription = appointment.consultationResult?.endCallReason.orEmpty()
                )
            }
        }.bind(binding!!.scheduleTextView, binding!!.statusDescriptionTextView)

        //Controls
        binding!!.apply {
            //Status: enter consultation
            enterConsultationButton.isVisible = appointment.canBeAttended() &&
                requireContext().hasInternetConnection()
            //Status: cancellation button
            cancelConsultationButton.isVisible = appointment.canBeCancelled()
            //Status: signAndFinalize
            signFinalizeButton.isVisible = when (appointment.status) {
                // For pre-consultation statuses, sign-and-finalize shows only when the appointment
                // can neither be cancelled nor attended.
                AppointmentStatus.BOOKING, AppointmentStatus.BOOKED, AppointmentStatus.APPROVED, AppointmentStatus.REVISED,
                AppointmentStatus.PENDING,
                AppointmentStatus.SCHEDULED,
                -> !appointment.canBeCancelled() && !appointment.canBeAttended()

                // Pending-result statuses always offer sign-and-finalize; completed, missed and
                // cancelled never do.
                AppointmentStatus.PENDING_RESULT, AppointmentStatus.RESULT_PENDING -> true
                else -> false
            }

            //Controls
            controlLinearLayout.isVisible = enterConsultationButton.isVisible
                .or(cancelConsultationButton.isVisible)
                .or(signFinalizeButton.isVisible)
        }

        //Cancellation

        binding!!.cancellationItem.apply {
            // Cancellation details appear only for a cancelled appointment with a non-null,
            // non-empty reason; a reason of only spaces still counts as non-empty.
            val isCancelled = appointment.status == AppointmentStatus.CANCELLED
            val cancellationReason = appointment.cancellationReason

            // Must follow the three button assignments above it, because it reads their visibility
            // to hide the controls row when none is shown.
            root.isVisible = isCancelled
                .and(cancellationReason != null)
                .and(cancellationReason?.isNotEmpty() ?: false)

            reasonForCancellationTextView.text = cancellationReason
        }

        binding!!.downloadableItem.also { view ->
            view.root.isVisible = appointment.status == AppointmentStatus.COMPLETED
        }
    }

    /**
     * The dialog is configured as a warning and given its message before show is called.
     */
    private fun showDownloadPermissionError() {
        val dialog = DialogAndQueryHelper.createAlertDialogForFragment(this)
        dialog.showWarning()
        dialog.setMessage(getString(R.string.default_download_permission_error))
        dialog.show()
    }
}
