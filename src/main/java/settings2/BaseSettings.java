package settings2;

/**
 * Three on/off settings that subclasses set to their defaults.
 */
public abstract class BaseSettings {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean tertiaryFlag;
}
