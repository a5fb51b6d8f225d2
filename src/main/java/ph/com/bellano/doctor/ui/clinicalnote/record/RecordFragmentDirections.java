package ph.com.bellano.doctor.ui.clinicalnote.record;

import androidx.annotation.NonNull;

// The actions that leave this destination (Safe Args form, written by hand).
public class RecordFragmentDirections {
  private RecordFragmentDirections() {
  }

  @NonNull
  public static RecordFragmentDirections$NavigateToCertificateFragment navigateToCertificateFragment(@NonNull String appointmentId) {
    return new RecordFragmentDirections$NavigateToCertificateFragment(appointmentId);
  }
}
