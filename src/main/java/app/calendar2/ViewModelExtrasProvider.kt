/*
 * Supplies creation extras for a view model. Reading viewModelLazy.value initializes the owner,
 * whose default extras are used if it has a default factory; otherwise CreationExtras.Empty is
 * returned.
 */
package app.calendar2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProvider(val viewModelLazy: Lazy<*>) : Function0<Any?> {

    override fun invoke(): Any? {
        val owner = viewModelLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
