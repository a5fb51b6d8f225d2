package ui;

/**
 * Helpful Constants
 */
public abstract class Constants {

    /**
     * Zero Value
     */
    public static final int zero = 0;
}
