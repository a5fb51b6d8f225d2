/*
 * UI event carrying the financial info to render.
 */
package finance.edit.support

data class FinancialChangeViewState(
        val financialInfo: EditProfileFinancial
) : EditFinancialUiEvent()
