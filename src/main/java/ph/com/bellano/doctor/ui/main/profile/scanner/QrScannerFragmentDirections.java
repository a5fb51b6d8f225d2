package ph.com.bellano.doctor.ui.main.profile.scanner;

import androidx.annotation.NonNull;

/**
 * The scanner's way on: to the patient consent screen with the scanned patient id.
 */
public class QrScannerFragmentDirections {
    private QrScannerFragmentDirections() {
    }

    @NonNull
    public static QrScannerFragmentDirections$NavigateToPatientPermissionFragment navigateToPatientPermissionFragment(String patientId) {
        return new QrScannerFragmentDirections$NavigateToPatientPermissionFragment(patientId);
    }
}
