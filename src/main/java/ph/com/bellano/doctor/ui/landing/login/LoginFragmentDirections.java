/*
 * Builds the two actions that leave login. The phone verification action carries the user, the
 * resend countdown and the phone parts as typed arguments. The email action carries nothing but
 * its destination id.
 */
package ph.com.bellano.doctor.ui.landing.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ph.com.bellano.doctor.R;

/**
 * The navigation actions that leave the login screen.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static LoginFragmentDirections$NavigateToLoginVerifyFragment navigateToLoginVerifyFragment(
      @NonNull String userId, long remainingTimeToResend, @NonNull String mobilePrefix,
      @NonNull String mobileNumber, String countryCode) {
    // countryCode has no @NonNull and may be null; LoginVerifyPhoneFragmentArgs accepts a null
    // value for that key but requires the key to be present.
    return new LoginFragmentDirections$NavigateToLoginVerifyFragment(userId, remainingTimeToResend, mobilePrefix, mobileNumber, countryCode);
  }

  @NonNull
  public static NavDirections navigateToLoginEmailFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.navigateToLoginEmailFragment);
  }
}
