/*
 * Hilt entry point with no methods, installed in the fragment component and tied to
 * OnboardingSpecialtyFragment through its originating-element annotation.
 */
package app.onboarding.specialty;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment;

@InstallIn(FragmentComponent.class) @GeneratedEntryPoint @OriginatingElement(topLevelClass = OnboardingSpecialtyFragment.class) public interface OnboardingSpecialtyFragmentEntryPoint {}
