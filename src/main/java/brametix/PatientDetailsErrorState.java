/*
 * A PatientDetailsViewState with one shared object held in INSTANCE.
 */
package brametix;

public final class PatientDetailsErrorState extends PatientDetailsViewState {
    public static final PatientDetailsErrorState INSTANCE = new PatientDetailsErrorState();
}
