/*
 * Empty Hilt entry point installed in the fragment component; @OriginatingElement ties it to
 * ConsultationNoteDialogFragment, so it is processed for that dialog fragment's injection.
 */
package app.di.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.history.consultation.note.ConsultationNoteDialogFragment;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = ConsultationNoteDialogFragment.class
)
@GeneratedEntryPoint
public interface ConsultationNoteDialogFragmentInjector {
}
