package patientrecord.list.flows;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import di.ActivityComponent2;
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment;

/**
 * Hilt entry point for PatientRecordListFragment, installed in ActivityComponent2; it declares no
 * methods.
 */
@OriginatingElement(
    topLevelClass = PatientRecordListFragment.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent2.class)
public interface PatientRecordListEntryPoint {
}
