package clinicalnote.finalize.coroutines;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the component that implements it.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface ClinicalNoteFinalizeEntryPoint {
}
