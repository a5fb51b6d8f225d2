/*
 * Hilt entry point installed in FragmentComponent with PatientRecordListFragment as its
 * originating element. It declares no methods, so it exposes no bindings.
 */
package patientrecord.list.flows;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment;

@OriginatingElement(
    topLevelClass = PatientRecordListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PatientRecordListEntryPoint {
}
