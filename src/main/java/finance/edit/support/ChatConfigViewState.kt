/*
 * UI event carrying a chat configuration, which may be null.
 */
package finance.edit.support

import app.model.ChatConfig

data class ChatConfigViewState(val chatConfig: ChatConfig?) : EditFinancialUiEvent()
