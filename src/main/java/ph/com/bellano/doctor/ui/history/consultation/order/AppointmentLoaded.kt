package ph.com.bellano.doctor.ui.history.consultation.order

import app.model.MedicalOrder
import ph.com.bellano.doctor.data.model.Appointment

/**
 * The history dialogs' events: the appointment as loaded, and its doctor's orders.
 */
data class AppointmentLoaded(val appointment: Appointment)

data class OrdersLoaded(val orders: List<MedicalOrder>)
