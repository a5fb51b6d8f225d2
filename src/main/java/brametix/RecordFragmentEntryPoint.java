/*
 * Hilt entry point installed in FragmentComponent with RecordFragment as its originating element.
 * It declares no methods, so it exposes no bindings.
 */
package brametix;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import ph.com.bellano.doctor.ui.clinicalnote.record.RecordFragment;

@OriginatingElement(
    topLevelClass = RecordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecordFragmentEntryPoint {
}
