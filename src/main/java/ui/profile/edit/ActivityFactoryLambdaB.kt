/*
 * Function object that returns the activity's default view model factory; it has the same body as
 * the other ActivityFactoryLambda classes.
 */
package ui.profile.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambdaB(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
