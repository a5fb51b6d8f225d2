package patient.permission.support

/**
 * A state of the patient consent screen as its support pieces emit it.
 */
abstract class PatientPermissionViewState
