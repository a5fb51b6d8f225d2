package app.di.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.history.consultation.note.ConsultationNoteDialogFragment;

import components.ActivityComponent2;

/**
 * Hilt entry point for ConsultationNoteDialogFragment, installed in ActivityComponent2; it
 * declares no methods.
 */
@InstallIn({ActivityComponent2.class})
@OriginatingElement(
        topLevelClass = ConsultationNoteDialogFragment.class
)
@GeneratedEntryPoint
public interface ConsultationNoteDialogFragmentInjector {
}
