/*
 * Returns the activity's default ViewModelProvider.Factory on each call, wrapped as a no-argument
 * function.
 */
package app.featureoption

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
