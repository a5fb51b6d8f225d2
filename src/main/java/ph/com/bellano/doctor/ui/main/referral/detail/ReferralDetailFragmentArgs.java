/*
 * Rebuilds the referral detail screen's argument from a navigation Bundle. The constructor is
 * private, so fromBundle is the only way to get an instance. It throws IllegalArgumentException
 * when referralId is missing or null, so every instance it returns holds a non-null id.
 * getReferralId reads that id back. Equality, hashing and toString depend only on the id, with no
 * action id involved.
 */
package ph.com.bellano.doctor.ui.main.referral.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ReferralDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ReferralDetailFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ReferralDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReferralDetailFragmentArgs __result = new ReferralDetailFragmentArgs();
        // A missing key and a key present with a null value fail with different messages, so the
        // cause can be told apart.
        if (CommonUtils.hasExtra(ReferralDetailFragmentArgs.class, bundle, "referralId")) {
            String referralId;
            referralId = bundle.getString("referralId");
            if (referralId == null) {
                throw new IllegalArgumentException("Argument \"referralId\" is marked as non-null but was passed a null value.");
            }
            // Stored only after the null check, so getReferralId on an instance from fromBundle
            // never returns null.
            __result.arguments.put("referralId", referralId);
        } else {
            throw new IllegalArgumentException("Required argument \"referralId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getReferralId() {
        return (String) arguments.get("referralId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReferralDetailFragmentArgs that = (ReferralDetailFragmentArgs) object;
        if (arguments.containsKey("referralId") != that.arguments.containsKey("referralId")) {
            return false;
        }
        // Null-safe even though fromBundle never stores null.
        if (getReferralId() != null ? !getReferralId().equals(that.getReferralId()) : that.getReferralId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: id "a" (hash 97) gives 31*1+97 = 128; unlike the direction classes, no action
        // id is mixed in.
        result = 31 * result + (getReferralId() != null ? getReferralId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReferralDetailFragmentArgs{"
            + "referralId=" + getReferralId()
            + "}";
    }
}
