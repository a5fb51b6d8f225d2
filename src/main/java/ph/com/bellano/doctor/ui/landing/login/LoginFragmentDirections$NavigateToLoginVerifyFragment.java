/*
 * Describes one navigation action to the login verification screen together with its five
 * arguments. The constructor checks the values and stores them in a map keyed by argument name.
 * The getters read them back, and getArguments copies them into a Bundle for the navigation
 * library. equals, hashCode and toString work over the same values plus the action id.
 */
package ph.com.bellano.doctor.ui.landing.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class LoginFragmentDirections$NavigateToLoginVerifyFragment implements NavDirections {
   /**
    * Raw map from argument name to value; remainingTimeToResend is stored as a boxed Long and the
    * rest as String.
    */
   public final HashMap arguments = new HashMap();

   /**
    * Checks run in the order userId, mobilePrefix, mobileNumber, and the first null one throws
    * IllegalArgumentException; countryCode is never checked and may be stored as null.
    */
   public LoginFragmentDirections$NavigateToLoginVerifyFragment(String userId, long remainingTimeToResend, String mobilePrefix, String mobileNumber, String countryCode) {
      if (userId != null) {
         this.arguments.put("userId", userId);
         this.arguments.put("remainingTimeToResend", remainingTimeToResend);
         if (mobilePrefix != null) {
            this.arguments.put("mobilePrefix", mobilePrefix);
            if (mobileNumber != null) {
               this.arguments.put("mobileNumber", mobileNumber);
               this.arguments.put("countryCode", countryCode);
            } else {
               throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Argument \"mobilePrefix\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
   }

   public final String getUserId() {
      return (String)this.arguments.get("userId");
   }

   public final long getRemainingTimeToResend() {
      // Unboxes the stored Long; the constructor always puts this key, so no null reaches the
      // cast.
      return (Long)this.arguments.get("remainingTimeToResend");
   }

   public final String getMobilePrefix() {
      return (String)this.arguments.get("mobilePrefix");
   }

   public final String getMobileNumber() {
      return (String)this.arguments.get("mobileNumber");
   }

   public final String getCountryCode() {
      return (String)this.arguments.get("countryCode");
   }

   @Override
   public final int getActionId() {
      // The navigation library uses this id to pick the destination, and equals and hashCode also
      // include it.
      return R.id.navigateToLoginVerifyFragment;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Every key is present after construction, so each branch runs, and countryCode may still go
      // in as a null string.
      if (this.arguments.containsKey("userId")) {
         bundle.putString("userId", (String)this.arguments.get("userId"));
      }

      if (this.arguments.containsKey("remainingTimeToResend")) {
         bundle.putLong("remainingTimeToResend", (Long)this.arguments.get("remainingTimeToResend"));
      }

      if (this.arguments.containsKey("mobilePrefix")) {
         bundle.putString("mobilePrefix", (String)this.arguments.get("mobilePrefix"));
      }

      if (this.arguments.containsKey("mobileNumber")) {
         bundle.putString("mobileNumber", (String)this.arguments.get("mobileNumber"));
      }

      if (this.arguments.containsKey("countryCode")) {
         bundle.putString("countryCode", (String)this.arguments.get("countryCode"));
      }

      return bundle;
   }

   /**
    * Compares the presence of each key and then its value in field order, stopping at the first
    * difference, and finally compares the action ids. Strings are compared so that null equals
    * only null.
    */
   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         LoginFragmentDirections$NavigateToLoginVerifyFragment other = (LoginFragmentDirections$NavigateToLoginVerifyFragment)object;
         if (this.arguments.containsKey("userId") != other.arguments.containsKey("userId")) {
            return false;
         } else if (this.getUserId() != null ? this.getUserId().equals(other.getUserId()) : other.getUserId() == null) {
            if (this.arguments.containsKey("remainingTimeToResend") != other.arguments.containsKey("remainingTimeToResend")) {
               return false;
            } else if (this.getRemainingTimeToResend() != other.getRemainingTimeToResend()) {
               return false;
            } else if (this.arguments.containsKey("mobilePrefix") != other.arguments.containsKey("mobilePrefix")) {
               return false;
            } else if (this.getMobilePrefix() != null ? this.getMobilePrefix().equals(other.getMobilePrefix()) : other.getMobilePrefix() == null) {
               if (this.arguments.containsKey("mobileNumber") != other.arguments.containsKey("mobileNumber")) {
                  return false;
               } else if (this.getMobileNumber() != null ? this.getMobileNumber().equals(other.getMobileNumber()) : other.getMobileNumber() == null) {
                  if (this.arguments.containsKey("countryCode") != other.arguments.containsKey("countryCode")) {
                     return false;
                  } else if (this.getCountryCode() != null ? this.getCountryCode().equals(other.getCountryCode()) : other.getCountryCode() == null) {
                     return this.getActionId() == other.getActionId();
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five values with multiplier 31, starting from 31. The long is reduced by XOR of
      // its high and low halves, and a null string counts as 0. With every string null and
      // remainingTimeToResend 0, the steps give 31, 961, 29791, 923521, 28629151 and, after the
      // last multiply, 887503681, to which the action id is added.
      int result = ((((((this.getUserId() != null ? this.getUserId().hashCode() : 0) + 31) * 31
                        + (int)(this.getRemainingTimeToResend() ^ this.getRemainingTimeToResend() >>> 32))
                     * 31
                  + (this.getMobilePrefix() != null ? this.getMobilePrefix().hashCode() : 0))
               * 31
            + (this.getMobileNumber() != null ? this.getMobileNumber().hashCode() : 0))
         * 31
         + (this.getCountryCode() != null ? this.getCountryCode().hashCode() : 0))
         * 31;
      return this.getActionId() + result;
   }

   @Override
   public final String toString() {
      // Produces text of the form NavigateToLoginVerifyFragment(actionId=…){userId=…, …}, printing
      // null for any null string.
      return "NavigateToLoginVerifyFragment(actionId=" + this.getActionId() + "){userId=" + this.getUserId() + ", remainingTimeToResend=" + this
            .getRemainingTimeToResend() + ", mobilePrefix=" + this.getMobilePrefix() + ", mobileNumber=" + this
            .getMobileNumber() + ", countryCode=" + this.getCountryCode() + "}";
   }
}
