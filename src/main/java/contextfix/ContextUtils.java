package contextfix;

import android.content.Context;

/**
 * Whether the Hilt fragment getContext() fix is turned off. The app sets no flag for it, so the
 * fix stays on: getContext() returns null before a fragment is attached.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }
}
