/*
 * Routes a click on a consultation history row to one of four listener callbacks, looking up the
 * row's item when the click happens.
 */
package consultation.history

import android.view.View
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryAdapter
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryViewHolder

internal class ConsultationItemClickListener(
    private val adapter: ConsultationHistoryAdapter,
    private val holder: ConsultationHistoryViewHolder,
    private val actionType: Int
) : (View)-> Unit {

    // The action type picks the listener callback; any value above 2 shows the prescription.
    fun onClick(it: View) {
        when (actionType) {
            // The position is read at click time, so the item matches the row's current binding. A
            // null item skips the callback.
            0 -> adapter.getItem(holder.bindingAdapterPosition)?.let {
                adapter.consultationHistoryListener.showMedicalCertificate(it)
            }
            1 -> adapter.getItem(holder.bindingAdapterPosition)?.let {
                adapter.consultationHistoryListener.showDoctorsOrder(it)
            }
            2 -> adapter.getItem(holder.bindingAdapterPosition)?.let {
                adapter.consultationHistoryListener.showNote(it)
            }
            else -> adapter.getItem(holder.bindingAdapterPosition)?.let {
                adapter.consultationHistoryListener.showPrescription(it)
            }
        }
    }

    /**
     * Lets an instance serve wherever a (View) -> Unit click handler is expected by forwarding to
     * onClick.
     */
    override fun invoke(p1: View) {
        onClick(p1)
    }
}
