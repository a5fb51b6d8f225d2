/*
 * Carries the list of specialization options as a BaseNavigationState value.
 */
package app.onboarding.specialty

import app.model.Specialization

data class SpecialtyOptionsViewState(
    val options: List<Specialization>
) : BaseNavigationState()
