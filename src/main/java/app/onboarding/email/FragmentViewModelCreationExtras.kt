/*
 * Supplies CreationExtras on demand as a no-argument function: the owner's default extras when it
 * offers them, and empty extras otherwise.
 */
package app.onboarding.email

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelCreationExtras(
	private val viewModelLazy: Lazy<ViewModelStoreOwner>,) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		val owner = viewModelLazy.value
		// An owner without a default factory gets CreationExtras.Empty.
		@Suppress("DEPRECATION")
		return  when (owner) {
			is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
			else -> CreationExtras.Empty
		}
	}
}
