/*
 * Copies edited text into a prescription or an order. Position 0 to 3 selects a prescription's
 * medication, quantity, brand name or notes, and any other position selects an order's name. After
 * a write it calls the view holder's inputChangeListener, and the before and on-change callbacks
 * do nothing.
 */
package app.prescription.entry

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.model.MedicalOrder
import app.model.MedicalPrescription
import ph.com.bellano.doctor.ui.clinicalnote.prescription.OrderViewHolder
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionViewHolder

class PrescriptionTextWatcher(
  private val position: Int,
  private val viewHolder: RecyclerView.ViewHolder,
  private val data: Any
) : TextWatcher {

  override fun afterTextChanged(editable: Editable?) {
    // The casts below throw if data or viewHolder does not match the type this position expects.
    when (position) {
      0 -> {
        val newValue =
          editable.toString()
        with(data as MedicalPrescription) {
          val currentValue = medication
          // Prescription fields are written and reported only when the new value differs.
          if (currentValue != newValue) {
            medication = newValue
            (viewHolder as PrescriptionViewHolder).inputChangeListener()
          }
        }
      }
      1 -> {
        // Text that is not an integer, including empty text, gives null, so "12" gives 12 and "1a"
        // gives null.
        val newValue =
          editable.toString()
            .toIntOrNull()
        with(data as MedicalPrescription) {
          val currentValue = number
          if (currentValue != newValue) {
            number = newValue
            (viewHolder as PrescriptionViewHolder).inputChangeListener()
          }
        }
      }
      2 -> {
        val newValue =
          editable.toString()
        with(data as MedicalPrescription) {
          val currentValue = brandName
          if (currentValue != newValue) {
            brandName = newValue
            (viewHolder as PrescriptionViewHolder).inputChangeListener()
          }
        }
      }
      3 -> {
        val newValue =
          editable.toString()
        with(data as MedicalPrescription) {
          val currentValue = notes
          if (currentValue != newValue) {
            notes = newValue
            (viewHolder as PrescriptionViewHolder).inputChangeListener()
          }
        }
      }
      else -> {
        // The order name is written and reported on every change, even when it is unchanged.
        val order = data as MedicalOrder
        order.name = editable.toString()
        (viewHolder as OrderViewHolder).inputChangeListener()
      }
    }
  }

  override fun beforeTextChanged(
    charSequence: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
    // do nothing
  }

  override fun onTextChanged(
    charSequence: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    // do nothing
  }
}
