/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it on each call rather than
 * storing it at construction.
 */
package app.consultation.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
