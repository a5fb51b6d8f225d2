/*
 * Reads the doctor list screen's two navigation arguments, referType and specializationId, from a
 * Bundle into a map, and compares instances by those values. The private constructor leaves
 * fromBundle as the only factory. It checks referType first, then specializationId, and throws
 * IllegalArgumentException on the first one that is missing or null. The getters read straight
 * from the map.
 */
package ph.com.bellano.doctor.ui.refer.doctor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ZendeTraListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ZendeTraListFragmentArgs() {
    }

    @NonNull
    public static ZendeTraListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ZendeTraListFragmentArgs __result = new ZendeTraListFragmentArgs();
        // referType is checked through CommonUtils.hasExtra with this class, while
        // specializationId below is checked with Bundle.containsKey.
        if (CommonUtils.hasExtra(ZendeTraListFragmentArgs.class, bundle, "referType")) {
            String referType;
            referType = bundle.getString("referType");
            // getString yields null both for a stored null and for a value of another type, so
            // either case is rejected here.
            if (referType == null) {
                throw new IllegalArgumentException("Argument \"referType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("referType", referType);
        } else {
            throw new IllegalArgumentException("Required argument \"referType\" is missing and does not have an android:defaultValue");
        }
        // Reached only after referType has passed, so a bundle missing both keys reports
        // referType, not specializationId.
        if (bundle.containsKey("specializationId")) {
            String specializationId;
            specializationId = bundle.getString("specializationId");
            if (specializationId == null) {
                throw new IllegalArgumentException("Argument \"specializationId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("specializationId", specializationId);
        } else {
            throw new IllegalArgumentException("Required argument \"specializationId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final String getReferType() {
        return (String) arguments.get("referType");
    }

    public final String getSpecializationId() {
        return (String) arguments.get("specializationId");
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
        ZendeTraListFragmentArgs that = (ZendeTraListFragmentArgs) object;
        // Each key is compared for presence and then for value, referType before specializationId;
        // the first mismatch returns false.
        if (arguments.containsKey("referType") != that.arguments.containsKey("referType")) {
            return false;
        }
        if (getReferType() != null ? !getReferType().equals(that.getReferType()) : that.getReferType() != null) {
            return false;
        }
        if (arguments.containsKey("specializationId") != that.arguments.containsKey("specializationId")) {
            return false;
        }
        if (getSpecializationId() != null ? !getSpecializationId().equals(that.getSpecializationId()) : that.getSpecializationId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With hashes r and s for the two values, and 0 for a null value, 1 becomes 31 + r, then
        // 961 + 31*r + s, wrapping on int overflow.
        result = 31 * result + (getReferType() != null ? getReferType().hashCode() : 0);
        result = 31 * result + (getSpecializationId() != null ? getSpecializationId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ZendeTraListFragmentArgs{"
                + "referType=" + getReferType()
                + ", specializationId=" + getSpecializationId()
                + "}";
    }
}
