package ui;

/**
 * Refreshable screen
 */
public interface ScreenRefreshable extends Refreshable {

}
