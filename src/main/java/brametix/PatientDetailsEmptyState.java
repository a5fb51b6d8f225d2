/*
 * A PatientDetailsViewState with one shared object held in INSTANCE.
 */
package brametix;

public final class PatientDetailsEmptyState extends PatientDetailsViewState {
    public static final PatientDetailsEmptyState INSTANCE = new PatientDetailsEmptyState();
}
