package nt;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the screen's Hilt base casts its component to; installed in the component
 * that implements it.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@GeneratedEntryPoint
public interface ReferConsultationActivity_GeneratedInjector {
}
