/*
 * Immutable ViewState subclass that carries a single error message string.
 */
package clinicalnote.finalize.coroutines

data class FinalizeSavingFailedViewState(
    val errorMessage: String
) : ViewState()
