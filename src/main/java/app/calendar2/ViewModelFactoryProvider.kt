/*
 * Chooses the factory that creates a view model: the lazily obtained owner's default factory when
 * it offers one, otherwise the fragment's own default factory. Reading viewModelLazy.value
 * initializes the owner before the choice is made.
 */
package app.calendar2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.Lazy

class ViewModelFactoryProvider(val fragment: Fragment, val viewModelLazy: Lazy<*>) : Function0<Any?> {

    override fun invoke(): Any? {
        val owner = viewModelLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        var defaultViewModelProviderFactory: ViewModelProvider.Factory?
        if (factory != null) {
            defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
