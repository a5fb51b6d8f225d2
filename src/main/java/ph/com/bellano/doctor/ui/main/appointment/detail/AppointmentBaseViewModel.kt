/*
 * Loads an appointment by id through the repository and republishes it on the appointment flow. It
 * also starts repository downloads of an appointment's documents and reads a chat duration from
 * CMS config. loadAppointment and refreshAppointment differ only in the flag passed to setActive.
 * Each download helper passes a fixed type string to downloadFile.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail

import android.app.DownloadManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cms.CmsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.model.ChatConfig
import ph.com.bellano.doctor.data.model.Appointment
import app.coroutine.NetworkUtils
import app.appointment.repo.ClinicRepository
import app.auth.AccessTokenProvider

@HiltViewModel
class AppointmentBaseViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val session: AccessTokenProvider,
    val downloadManager: DownloadManager,
    val cmsRepository: CmsRepository
) : ViewModel() {

    val events = MutableSharedFlow<Any>()

    /**
     * The appointment the screen shows; each load or refresh emits it again.
     */
    val appointment = MutableSharedFlow<Appointment>()

    fun loadAppointment(appointmentId: String) {
        viewModelScope.launch {
            // A null result from setActive emits nothing, so collectors keep the last appointment
            // they saw.
            appointmentRepository.setActive(appointmentId, false)?.let { appointment.emit(it) }
        }
    }

    fun refreshAppointment(appointmentId: String) {
        viewModelScope.launch {
            appointmentRepository.setActive(appointmentId, true)?.let { appointment.emit(it) }
        }
    }

    fun downloadClinicalNote(appointmentId: String) = downloadFile(appointmentId, "clinical-notes")

    fun downloadCertificate(appointmentId: String) = downloadFile(appointmentId, "medical-certificate")

    fun downloadOrder(appointmentId: String) = downloadFile(appointmentId, "order")

    fun downloadPrescription(appointmentId: String) = downloadFile(appointmentId, "prescription")

    suspend fun fetchDurationMinutes(): Double {
        // runOrDefault turns a failed fetch into null instead of throwing.
        val config: ChatConfig? = NetworkUtils.runOrDefault({ cmsRepository.getChatConfig() }, null)
        // The value is turned into text and then parsed. A null config or field gives the text
        // "null", and text that is not a number also fails, so both give 30.0. A value of 45 gives
        // 45.0.
        return config?.chatHistory.toString().toDoubleOrNull() ?: 30.0
    }

    /**
     * The coroutine is cancelled with the view model, and no success or failure reaches the
     * caller.
     */
    fun downloadFile(appointmentId: String, type: String) {
        viewModelScope.launch {
            appointmentRepository.downloadFile(appointmentId, type)
        }
    }
}
