/*
 * Presets the inherited primary and secondary flags to true and the tertiary flag to false.
 */
package settings2;

public final class SettingsDefaults extends BaseSettings {
    public SettingsDefaults() {
        this.secondaryFlag = true;
        this.tertiaryFlag = false;
        this.primaryFlag = true;
    }
}
