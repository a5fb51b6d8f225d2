/*
 * Hilt entry point with no methods, installed in the fragment component and tied to
 * PatientRecordDetailsFragment through its originating-element annotation.
 */
package recorddetails;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment;

@InstallIn(FragmentComponent.class) @GeneratedEntryPoint @OriginatingElement(topLevelClass = PatientRecordDetailsFragment.class) public interface PatientRecordDetailsFragmentEntryPoint {}
