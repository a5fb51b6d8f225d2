/*
 * Hilt entry point with no methods, installed in the fragment component and tied to
 * LoginVerifyPhoneFragment through its originating-element annotation.
 */
package app.login.phoneverify;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment;

@InstallIn(FragmentComponent.class) @GeneratedEntryPoint @OriginatingElement(topLevelClass = LoginVerifyPhoneFragment.class) public interface LoginVerifyPhoneFragmentEntryPoint {}
