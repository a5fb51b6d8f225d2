/*
 * Dispatching a destination just calls that destination's own navigate method; the navigator adds
 * no logic of its own.
 */
package app.navigation

import androidx.constraintlayout.core.state.b_2
import app.navigation.destination.NavigationDestination

/**
 * Navigates to the given destination.
 */
class Navigator {
    private val handler =  DEFAULT_HANDLER

    fun dispatch(destination: NavigationDestination) {
        destination.navigate()
    }

    companion object {
        val DEFAULT_HANDLER = b_2(17)
    }
}
