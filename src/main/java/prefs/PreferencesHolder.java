/*
 * Wraps one SharedPreferences. The static instance field stays null until some code assigns it.
 */
package prefs;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static PreferencesHolder instance;
    public final SharedPreferences preferences;
    public PreferencesHolder(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
    }

}
