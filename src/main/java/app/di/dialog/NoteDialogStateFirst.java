/*
 * Stateless singleton case of ConsultationNoteViewState, shared through the INSTANCE field.
 */
package app.di.dialog;

public final class NoteDialogStateFirst extends ConsultationNoteViewState {

    public static final NoteDialogStateFirst INSTANCE = new NoteDialogStateFirst();
}
