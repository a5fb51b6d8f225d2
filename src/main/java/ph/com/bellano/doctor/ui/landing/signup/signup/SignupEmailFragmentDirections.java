/*
 * Builds the single navigation action out of the sign-up email screen, carrying a user id, a
 * resend countdown, an email and a password to the next destination. The static factory forwards
 * to a private constructor, which checks the three strings and stores all four values in the
 * arguments map. getArguments copies them into a new Bundle on each call, and getActionId names
 * the graph action.
 */
package ph.com.bellano.doctor.ui.landing.signup.signup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

/**
 * The navigation action that leaves the sign-up screen for the emailed code.
 */
public class SignupEmailFragmentDirections {
  private SignupEmailFragmentDirections() {
  }

  @NonNull
  public static NavigateToSignupVerifyEmailFragment navigateToSignupVerifyEmailFragment(
      @NonNull String userId, long remainingTimeToResend, @NonNull String email,
      @NonNull String password) {
    return new NavigateToSignupVerifyEmailFragment(userId, remainingTimeToResend, email, password);
  }

  public static class NavigateToSignupVerifyEmailFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToSignupVerifyEmailFragment(@NonNull String userId, long remainingTimeToResend,
        @NonNull String email, @NonNull String password) {
      // @NonNull is only an annotation, so null strings are rejected here with
      // IllegalArgumentException; remainingTimeToResend is a primitive and cannot be null.
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      this.arguments.put("remainingTimeToResend", remainingTimeToResend);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("userId", (String) arguments.get("userId"));
      // The long was boxed to Long when it went into the map, and this cast unboxes it for
      // Bundle.putLong.
      __result.putLong("remainingTimeToResend", (long) arguments.get("remainingTimeToResend"));
      __result.putString("email", (String) arguments.get("email"));
      __result.putString("password", (String) arguments.get("password"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToSignupVerifyEmailFragment;
    }
  }
}
