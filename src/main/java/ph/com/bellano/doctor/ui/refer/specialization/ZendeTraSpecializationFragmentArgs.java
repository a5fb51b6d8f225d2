/*
 * Navigation arguments for the specialization screen, holding one required string, referType, read
 * from a Bundle by fromBundle and stored in a name-keyed map.
 */
package ph.com.bellano.doctor.ui.refer.specialization;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ZendeTraSpecializationFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ZendeTraSpecializationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ZendeTraSpecializationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZendeTraSpecializationFragmentArgs __result = new ZendeTraSpecializationFragmentArgs();
    // A missing key and a present null value are both rejected with IllegalArgumentException, so a
    // returned instance holds a non-null referType.
    if (CommonUtils.hasExtra(ZendeTraSpecializationFragmentArgs.class, bundle, "referType")) {
      String referType;
      referType = bundle.getString("referType");
      if (referType == null) {
        throw new IllegalArgumentException("Argument \"referType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referType", referType);
    } else {
      throw new IllegalArgumentException("Required argument \"referType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getReferType() {
    // Returns null if the key is absent; the cast throws ClassCastException if a non-String was
    // put into the public map.
    return (String) arguments.get("referType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZendeTraSpecializationFragmentArgs that = (ZendeTraSpecializationFragmentArgs) object;
    // Key presence is compared apart from the value because a missing key and a stored null both
    // read back as null.
    if (arguments.containsKey("referType") != that.arguments.containsKey("referType")) {
      return false;
    }
    if (getReferType() != null ? !getReferType().equals(that.getReferType()) : that.getReferType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed; referType "x" gives 31*1 + 120 = 151, as "x".hashCode() is 120.
    result = 31 * result + (getReferType() != null ? getReferType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ZendeTraSpecializationFragmentArgs{"
        + "referType=" + getReferType()
        + "}";
  }
}
