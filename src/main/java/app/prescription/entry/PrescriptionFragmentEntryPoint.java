/*
 * Hilt entry point with no methods, installed in the fragment component and tied to
 * PrescriptionFragment through its originating-element annotation.
 */
package app.prescription.entry;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionFragment;

@InstallIn(FragmentComponent.class) @GeneratedEntryPoint @OriginatingElement(topLevelClass = PrescriptionFragment.class) public interface PrescriptionFragmentEntryPoint {}
