package app.hilt.account;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment;

import hiltcomponents.ActivityComponent2;

/**
 * Declares no methods. The annotations tie it to AccountFragment and install it in
 * ActivityComponent2.
 */
@InstallIn(ActivityComponent2.class)
@OriginatingElement(
        topLevelClass = AccountFragment.class
)
@GeneratedEntryPoint
public interface AccountFragmentEntryPoint {
}
