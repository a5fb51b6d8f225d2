/*
 * Mutable holder for the financial profile fields being edited. Prices default to 0.0, bank, Maya
 * and document fields default to null, and both flags default to false.
 */
package finance.edit.support

data class EditProfileFinancial(
    var pricePerConsultation: Double = 0.0,
    var priceChatPerConsultation: Double = 0.0,
    var bankName: String? = null,
    var bankBranch: String? = null,
    var bankAccountName: String? = null,
    var bankAccountNumber: String? = null,
    var mayaAccountNumber: String? = null,
    var certificateOfRegistration: String? = null,
    var officialReceipt: String? = null,
    var isBellanoPlus: Boolean = false,
    var isChatOnly: Boolean = false,
)
