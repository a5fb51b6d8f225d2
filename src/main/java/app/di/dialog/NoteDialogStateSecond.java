/*
 * Stateless singleton case of ConsultationNoteViewState, shared through the INSTANCE field.
 */
package app.di.dialog;

public final class NoteDialogStateSecond extends ConsultationNoteViewState {

    public static final NoteDialogStateSecond INSTANCE = new NoteDialogStateSecond();
}
