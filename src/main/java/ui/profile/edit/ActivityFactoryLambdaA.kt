/*
 * Function object that returns the activity's default view model factory, read on each call rather
 * than stored at construction.
 */
package ui.profile.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambdaA(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
