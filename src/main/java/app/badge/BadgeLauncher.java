/*
 * Declares a badge contract: executeBadge applies the int i to the given component and may throw
 * ShortcutBadgeException, and getSupportLaunchers returns launcher names as strings.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.notifications.internal.badges.impl.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeLauncher {

    public void executeBadge(Context context, ComponentName componentName, int i) throws ShortcutBadgeException;
    public List<String> getSupportLaunchers();

}
