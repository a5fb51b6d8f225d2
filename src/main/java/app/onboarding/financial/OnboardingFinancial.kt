/*
 * Holds the values of the onboarding financial form: two prices, payout account details, uploaded
 * document references and two plan flags.
 */
package app.onboarding.financial

/**
 * Every property is a var, so holders can update fields in place.
 */
data class OnboardingFinancial(
  var pricePerConsultation: Double,
  var priceChatPerConsultation: Double,

  var bankName: String?,
  var bankBranch: String?,
  var bankAccountName: String?,
  var bankAccountNumber: String?,
  var mayaAccountNumber: String?,

  var certificateOfRegistration: String?,
  var officialReceipt: String?,
  var isBellanoPlus: Boolean,
  var isChatOnly: Boolean,
) {

}
