/*
 * Empty Hilt entry point installed in the fragment component and linked to AccountFragment through
 * OriginatingElement; it declares no accessor methods.
 */
package app.hilt.account;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AccountFragment.class
)
@GeneratedEntryPoint
public interface AccountFragmentEntryPoint {
}
