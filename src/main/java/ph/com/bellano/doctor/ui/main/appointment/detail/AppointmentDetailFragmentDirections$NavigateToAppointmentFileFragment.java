/*
 * Describes a navigation action through the NavDirections interface, identified by
 * R.id.navigateToAppointmentFileFragment. getActionId returns that id on every call. equals
 * returns a result only for the same instance, null or a different class. hashCode, getArguments
 * and toString reach throw null, which raises NullPointerException.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ph.com.bellano.doctor.R;

public class AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment implements NavDirections {
@Override
public final boolean equals(Object object) {
  if (this == object) {
      return true;
  }
  if (object == null || getClass() != object.getClass()) {
      return false;
  }
  AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment that = (AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment) object;
  throw null;
}

@Override
public final int hashCode() {
  throw null;
}

@Override
@IdRes
public final int getActionId() {
  // Resource id generated in R for this action.
  return R.id.navigateToAppointmentFileFragment;
}

@SuppressWarnings("CheckResult")
@Override
@NonNull
public final Bundle getArguments() {
  @SuppressWarnings("UnnecessaryLocalVariable")
  Bundle __result = new Bundle();
  throw null;
}


@Override
public final String toString() {
  getActionId();
  throw null;
}
}
