/*
 * Routes a view click or a checked-state change to the prescription fragment according to kind,
 * all through a single function object.
 */
package app.prescription.entry

import android.view.View
import medical.DoctorOrder
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionFragment

// kind: 0 adds an order, 1 adds a prescription, 2 updates the order state, 3 updates the prescription state
class PrescriptionClickListener(val fragment: PrescriptionFragment, val kind: Int) : (Any?) -> Unit {

    fun onViewClicked(view: View) {
        when (kind) {
            0 -> {
                fragment.orderAdapter.run {
                    // Appends a blank order and notifies only its new last index; for example,
                    // with 2 existing orders the insert is at position 2.
                    orders.add(DoctorOrder(""))
                    notifyItemInserted(orders.size - 1)
                }
            }
            else ->
                fragment.prescriptionAdapter.addEmptyPrescription()
        }
    }

    fun onCheckedChanged(isChecked: Boolean) {
        when (kind) {
            2 ->
                fragment.setIssueOrderState(isChecked, fragment.binding!!.rbIssueOrder.isChecked)

            else ->
                fragment.setIssuePrescriptionState(isChecked, fragment.binding!!.rbIssuePrescription.isChecked)
        }
    }

    /**
     * Kinds 0 and 1 expect a View and all other kinds expect a Boolean, so any other value type
     * throws ClassCastException. Every kind other than 0, 1 and 2 falls to the prescription-state
     * branch.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onViewClicked(value as View)
            1 -> onViewClicked(value as View)
            2 -> onCheckedChanged(value as Boolean)
            else -> onCheckedChanged(value as Boolean)
        }
    }
}
