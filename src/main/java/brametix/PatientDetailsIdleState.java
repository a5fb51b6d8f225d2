/*
 * A PatientDetailsViewState with one shared object held in INSTANCE.
 */
package brametix;

public final class PatientDetailsIdleState extends PatientDetailsViewState {
    public static final PatientDetailsIdleState INSTANCE = new PatientDetailsIdleState();
}
