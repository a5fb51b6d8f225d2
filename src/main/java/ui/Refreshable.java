package ui;

/**
 * Interface Refreshable
 */
public interface Refreshable {

    /**
     * Refresh
     */
    void refresh();
}
