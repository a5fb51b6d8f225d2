/*
 * Supplies a ViewModel factory on demand as a no-argument function, preferring the owner's default
 * factory over the fragment's.
 */
package app.onboarding.email

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OnboardingDefaultViewModelFactoryLambda(
	private val fragment: Fragment,
	private val viewModelLazy: Lazy<ViewModelStoreOwner>,) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		val owner = viewModelLazy.value
		// The when yields null for an owner without a default factory, so the elvis falls through
		// to the fragment's factory.
		return  when (owner) {
			is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
			else -> null
		} ?: fragment.defaultViewModelProviderFactory
	}
}
