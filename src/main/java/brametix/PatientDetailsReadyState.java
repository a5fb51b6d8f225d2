/*
 * A PatientDetailsViewState with one shared object held in INSTANCE.
 */
package brametix;

public final class PatientDetailsReadyState extends PatientDetailsViewState {
    public static final PatientDetailsReadyState INSTANCE = new PatientDetailsReadyState();
}
