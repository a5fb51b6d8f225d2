/*
 * Converts a navigation Bundle into a typed holder of one required string, "token", and back.
 * fromBundle validates the value and stores it in the arguments map, and getToken and toBundle
 * both read that same map. The private constructor leaves fromBundle as the only way to get an
 * instance.
 */
package ph.com.bellano.doctor.ui.landing.password.change;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the new password screen's navigation argument: the recovery token of the emailed link.
 */
public class ChangePasswordForgottenFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ChangePasswordForgottenFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangePasswordForgottenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangePasswordForgottenFragmentArgs __result = new ChangePasswordForgottenFragmentArgs();
    bundle.setClassLoader(ChangePasswordForgottenFragmentArgs.class.getClassLoader());
    // A missing key and a key stored with null both throw IllegalArgumentException, because there
    // is no default token.
    if (bundle.containsKey("token")) {
      String token = bundle.getString("token");
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("token", token);
    } else {
      throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getToken() {
    return (String) arguments.get("token");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skips the key if the public map no longer holds it.
    if (arguments.containsKey("token")) {
      __result.putString("token", (String) arguments.get("token"));
    }
    return __result;
  }
}
