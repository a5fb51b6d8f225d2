/*
 * Parses a Bundle into five typed arguments and writes them back with toBundle. fromBundle checks
 * the keys in a fixed order and throws IllegalArgumentException at the first key that is missing,
 * or at the first required string that is null. The getters cast the values straight out of the
 * shared arguments map, which holds each value under the same key the bundle used.
 */
package ph.com.bellano.doctor.ui.landing.login.phone;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the phone verification screen's navigation arguments, read with fromBundle.
 */
public class LoginVerifyPhoneFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key names. fromBundle fills all five keys, so the getters find every key
   * on an instance it returns.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private LoginVerifyPhoneFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginVerifyPhoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginVerifyPhoneFragmentArgs __result = new LoginVerifyPhoneFragmentArgs();
    // The class loader is set before any read, so values the bundle still holds in parcelled form
    // are rebuilt with the app's loader.
    bundle.setClassLoader(LoginVerifyPhoneFragmentArgs.class.getClassLoader());
    // userId, mobilePrefix and mobileNumber must be present and non-null; either failure throws
    // with a message naming the argument.
    if (bundle.containsKey("userId")) {
      String userId = bundle.getString("userId");
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("remainingTimeToResend")) {
      // getLong returns the stored long; the key check above is what makes the argument required,
      // since getLong alone would return 0 for an absent key.
      long remainingTimeToResend = bundle.getLong("remainingTimeToResend");
      __result.arguments.put("remainingTimeToResend", remainingTimeToResend);
    } else {
      throw new IllegalArgumentException("Required argument \"remainingTimeToResend\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mobilePrefix")) {
      String mobilePrefix = bundle.getString("mobilePrefix");
      if (mobilePrefix == null) {
        throw new IllegalArgumentException("Argument \"mobilePrefix\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobilePrefix", mobilePrefix);
    } else {
      throw new IllegalArgumentException("Required argument \"mobilePrefix\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mobileNumber")) {
      String mobileNumber = bundle.getString("mobileNumber");
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobileNumber", mobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("countryCode")) {
      // countryCode must be present, but its value may be null and is stored as is.
      String countryCode = bundle.getString("countryCode");
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUserId() {
    return (String) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  public long getRemainingTimeToResend() {
    // The stored Long is unboxed here. The key is always present on instances from fromBundle, so
    // the unboxing gets a value.
    return (long) arguments.get("remainingTimeToResend");
  }

  @SuppressWarnings("unchecked")
  public String getMobilePrefix() {
    return (String) arguments.get("mobilePrefix");
  }

  @SuppressWarnings("unchecked")
  public String getMobileNumber() {
    return (String) arguments.get("mobileNumber");
  }

  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    // May return null, since fromBundle stores a null countryCode unchanged.
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys in the map are written. For an instance from fromBundle, that means all five,
    // including a null countryCode.
    Bundle __result = new Bundle();
    if (arguments.containsKey("userId")) {
      __result.putString("userId", (String) arguments.get("userId"));
    }
    if (arguments.containsKey("remainingTimeToResend")) {
      __result.putLong("remainingTimeToResend", (long) arguments.get("remainingTimeToResend"));
    }
    if (arguments.containsKey("mobilePrefix")) {
      __result.putString("mobilePrefix", (String) arguments.get("mobilePrefix"));
    }
    if (arguments.containsKey("mobileNumber")) {
      __result.putString("mobileNumber", (String) arguments.get("mobileNumber"));
    }
    if (arguments.containsKey("countryCode")) {
      // Writing a null countryCode still creates the key. A round trip of userId "u1",
      // remainingTimeToResend 60 and countryCode null therefore passes fromBundle again.
      __result.putString("countryCode", (String) arguments.get("countryCode"));
    }
    return __result;
  }
}
