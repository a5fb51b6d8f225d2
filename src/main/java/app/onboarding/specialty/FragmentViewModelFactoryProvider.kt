/*
 * Each invocation returns the default ViewModel factory of the activity hosting the fragment;
 * requireActivity throws if the fragment is detached.
 */
package app.onboarding.specialty

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProvider(val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
