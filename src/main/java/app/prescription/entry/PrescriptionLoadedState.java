/*
 * One shared instance of a dialog state without fields, created at class load.
 */
package app.prescription.entry;

public final class PrescriptionLoadedState extends BaseDialogState { public static final PrescriptionLoadedState INSTANCE = new PrescriptionLoadedState(); }
