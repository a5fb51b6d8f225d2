/*
 * Factories for the form's two pickers. The specialization picker gets the refer type, and the
 * doctor list gets the refer type with the chosen specialization's id. Each call returns a new
 * action object built from those arguments.
 */
package ph.com.bellano.doctor.ui.refer.detail;

import androidx.annotation.NonNull;

// The actions that leave this destination (Safe Args form, written by hand).
public class ZendeTraDetailFragmentDirections {
  private ZendeTraDetailFragmentDirections() {
  }

  @NonNull
  public static ZendeTraDetailFragmentDirections$NavigateToZendeTraSpecializationFragment navigateToZendeTraSpecializationFragment(@NonNull String referType) {
    return new ZendeTraDetailFragmentDirections$NavigateToZendeTraSpecializationFragment(referType);
  }

  @NonNull
  public static ZendeTraDetailFragmentDirections$NavigateToZendeTraDoctorListFragment navigateToZendeTraDoctorListFragment(@NonNull String referType, @NonNull String specializationId) {
    return new ZendeTraDetailFragmentDirections$NavigateToZendeTraDoctorListFragment(referType, specializationId);
  }
}
