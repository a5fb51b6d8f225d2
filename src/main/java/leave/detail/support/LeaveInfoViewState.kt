/*
 * Wraps a single leave as immutable display state; equality compares the leave.
 */
package leave.detail.support

import app.model.Leave

data class LeaveInfoViewState(
    val leave: Leave
)
