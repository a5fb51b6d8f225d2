/*
 * One shared instance of a dialog state without fields, created at class load.
 */
package app.prescription.entry;

public final class PrescriptionIdleState extends BaseDialogState { public static final PrescriptionIdleState INSTANCE = new PrescriptionIdleState(); }
