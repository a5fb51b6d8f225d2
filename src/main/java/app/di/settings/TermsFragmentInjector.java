/*
 * Empty Hilt entry point installed in the fragment component; @OriginatingElement ties it to
 * TermsFragment, so it is processed for that fragment's injection.
 */
package app.di.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.settings.terms.TermsFragment;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = TermsFragment.class
)
@GeneratedEntryPoint
public interface TermsFragmentInjector {
}
