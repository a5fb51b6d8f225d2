/*
 * Callbacks for an Activity becoming available and for that Activity stopping.
 */
package app.focus;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityListener {
    void onActivityAvailable(@NotNull Activity activity);

    void onActivityStopped(@NotNull Activity activity);
}
