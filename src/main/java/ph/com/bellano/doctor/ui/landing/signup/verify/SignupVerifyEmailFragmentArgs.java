/*
 * Reads the four required navigation arguments from a Bundle into a string-keyed map and exposes
 * them through typed getters. fromBundle is the only way to build an instance, because the
 * constructor is private. It checks the arguments in the order userId, remainingTimeToResend,
 * email, password, and throws IllegalArgumentException at the first one that is absent or, for the
 * strings, null. equals, hashCode and toString all read values back through the getters, so they
 * see exactly what fromBundle stored.
 */
package ph.com.bellano.doctor.ui.landing.signup.verify;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class SignupVerifyEmailFragmentArgs implements NavArgs {
/**
 * Keys are the argument names. Values are Strings for userId, email and password and a boxed Long
 * for remainingTimeToResend, which the getters cast back.
 */
@SuppressWarnings("MismatchedReadAndWriteOfArray")
public final HashMap arguments = new HashMap();

/**
 * Private so instances come only from fromBundle, which guarantees all four keys are present in
 * every instance.
 */
private SignupVerifyEmailFragmentArgs() {
}

@NonNull
@SuppressWarnings("unchecked")
public static SignupVerifyEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignupVerifyEmailFragmentArgs __result = new SignupVerifyEmailFragmentArgs();
    // Presence of userId is decided by CommonUtils.hasExtra, given this class and the bundle,
    // while the other three arguments use Bundle.containsKey.
    if (CommonUtils.hasExtra(SignupVerifyEmailFragmentArgs.class, bundle, "userId")) {
        String userId;
        userId = bundle.getString("userId");
        if (userId == null) {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("userId", userId);
    } else {
        throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    // No null check is needed for this argument. getLong returns a primitive, and if the key maps
    // to a non-long value it yields 0 rather than failing.
    if (bundle.containsKey("remainingTimeToResend")) {
        long remainingTimeToResend;
        remainingTimeToResend = bundle.getLong("remainingTimeToResend");
        __result.arguments.put("remainingTimeToResend", remainingTimeToResend);
    } else {
        throw new IllegalArgumentException("Required argument \"remainingTimeToResend\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
        String email;
        email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("email", email);
    } else {
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("password")) {
        String password;
        password = bundle.getString("password");
        if (password == null) {
            throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("password", password);
    } else {
        throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    // Reached only when every check passed. If several arguments are missing, only the first in
    // check order is reported.
    return __result;
}

@SuppressWarnings("unchecked")
public final String getEmail() {
    return (String) arguments.get("email");
}

@SuppressWarnings("unchecked")
public final String getPassword() {
    return (String) arguments.get("password");
}

@SuppressWarnings("unchecked")
public final long getRemainingTimeToResend() {
    // Unboxes the stored Long. This cannot fail on a fromBundle instance, since that key is always
    // put.
    return (long) arguments.get("remainingTimeToResend");
}

@SuppressWarnings("unchecked")
public final String getUserId() {
    return (String) arguments.get("userId");
}

@SuppressWarnings("unchecked")
@Override
public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignupVerifyEmailFragmentArgs that = (SignupVerifyEmailFragmentArgs) object;
    // Each argument is compared in two steps, first whether both maps hold the key and then
    // whether the values match, with null-safe checks for the strings.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
    }
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
    }
    if (arguments.containsKey("remainingTimeToResend") != that.arguments.containsKey("remainingTimeToResend")) {
        return false;
    }
    if (getRemainingTimeToResend() != that.getRemainingTimeToResend()) {
        return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
    }
    if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
    }
    if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
    }
    return true;
}

@Override
public final int hashCode() {
    int result = 1;
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    // Folds the 64-bit value into an int by XOR-ing its upper and lower halves. For 90000 the
    // upper half is 0, so 90000 is what gets added after multiplying result by 31.
    result = 31 * result + (int) (getRemainingTimeToResend() ^ (getRemainingTimeToResend() >>> 32));
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    return result;
}

@Override
public final String toString() {
    // Prints each argument through its getter, in the same order used by equals and hashCode.
    return "SignupVerifyEmailFragmentArgs{"
        + "userId=" + getUserId()
        + ", remainingTimeToResend=" + getRemainingTimeToResend()
        + ", email=" + getEmail()
        + ", password=" + getPassword()
        + "}";
}
}
