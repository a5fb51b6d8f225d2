package app.prescription.entry

import app.model.MedicalOrder
import app.model.MedicalPrescription

class ItemTextMapper(private val position: Int) :
  (Any?) -> Any? {

  override fun invoke(item: Any?): Any? {
    // Position 0 requires a MedicalOrder and any other position a MedicalPrescription; a
    // mismatched item throws ClassCastException.
    return when (position) {
      0 -> (item as MedicalOrder).name
      else -> with(item as MedicalPrescription) {
        "${medication} [Quantity: ${number}, Brand Name: ${brandName}, Description: ${notes}]"
      }
    }
  }

  companion object {
    // Maps an order to its name
    @JvmField
    val orderSelector = ItemTextMapper(
      0
    )
    // Formats a prescription as a single line of text
    @JvmField
    val itemFormatter = ItemTextMapper(
      1
    )
  }
}
