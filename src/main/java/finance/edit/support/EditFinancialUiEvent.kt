package finance.edit.support

/**
 * What the edit profile financial step shows: loading while a file uploads, its end, the changed
 * info, the chat price configuration.
 */
abstract class EditFinancialUiEvent

object EditFinancialLoadingShown : EditFinancialUiEvent()

object EditFinancialRetry : EditFinancialUiEvent()
