package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references and exposes only the root accessor.
 */
public final class WarningMessageLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
