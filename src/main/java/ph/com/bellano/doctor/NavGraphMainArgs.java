/*
 * Holds the main navigation graph's arguments, which can only be built from a Bundle through
 * fromBundle, and that path requires a non-null "cid" string. The value is kept in a map under
 * "cid", and equality, hashing and the text form all read it back through getCid.
 */
package ph.com.bellano.doctor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class NavGraphMainArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private NavGraphMainArgs() {
    }

    @NonNull
    public static NavGraphMainArgs fromBundle(@NonNull Bundle bundle) {
        NavGraphMainArgs navGraphMainArgs = new NavGraphMainArgs();
        // A missing key fails here before any read, since the argument has no default value to
        // fall back on.
        if (!CommonUtils.hasExtra(NavGraphMainArgs.class, bundle, "cid")) {
            throw new IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("cid");
        // A key that is present but mapped to null is rejected as well, so fromBundle never stores
        // a null cid.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value.");
        }
        navGraphMainArgs.arguments.put("cid", string);
        return navGraphMainArgs;
    }

    public final String getCid() {
        return (String) this.arguments.get("cid");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavGraphMainArgs navGraphMainArgs = (NavGraphMainArgs) obj;
        // Key presence is compared first, so a map lacking "cid" is unequal to one that maps it to
        // null.
        if (this.arguments.containsKey("cid") != navGraphMainArgs.arguments.containsKey("cid")) {
            return false;
        }
        return getCid() == null ? navGraphMainArgs.getCid() == null : getCid().equals(navGraphMainArgs.getCid());
    }

    public final int hashCode() {
        return 31 + (getCid() != null ? getCid().hashCode() : 0);
    }

    public final String toString() {
        return "NavGraphMainArgs{cid=" + getCid() + "}";
    }
}
