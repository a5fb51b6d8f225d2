/*
 * UI event carrying the chat config, or null when the fetch fell back to its default.
 */
package app.onboarding.financial

import app.model.ChatConfig

data class ChatConfigViewState(val chatConfig: ChatConfig?) : FinancialUiEvent()
