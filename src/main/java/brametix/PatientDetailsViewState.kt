package brametix

/**
 * The base of the record screen's patient-details states (idle, ready, empty, error, hide loading,
 * appointment detail); its subclasses in Java and Kotlin extend it with no arguments.
 */
abstract class PatientDetailsViewState
