package app.login.phoneverify;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import di.ActivityComponent2;

import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment;

/**
 * Empty Hilt entry point for LoginVerifyPhoneFragment, installed in ActivityComponent2.
 */
@InstallIn(ActivityComponent2.class) @GeneratedEntryPoint @OriginatingElement(topLevelClass = LoginVerifyPhoneFragment.class) public interface LoginVerifyPhoneFragmentEntryPoint {}
