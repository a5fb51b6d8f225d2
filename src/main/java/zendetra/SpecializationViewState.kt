/*
 * Event carrying the matched specialization, or null when none matched.
 */
package zendetra

import app.model.Specialization

data class SpecializationViewState(val specialization: Specialization?) : ReferListUiEvent()
