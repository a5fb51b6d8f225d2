/*
 * Function object that returns the activity's default view model factory, read again on every
 * invoke instead of cached.
 */
package ui.profile.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambdaC(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
