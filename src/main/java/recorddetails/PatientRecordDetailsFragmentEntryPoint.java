package recorddetails;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import di.ActivityComponent2;

import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment;

/**
 * Empty Hilt entry point for PatientRecordDetailsFragment, installed in ActivityComponent2.
 */
@InstallIn(ActivityComponent2.class) @GeneratedEntryPoint @OriginatingElement(topLevelClass = PatientRecordDetailsFragment.class) public interface PatientRecordDetailsFragmentEntryPoint {}
