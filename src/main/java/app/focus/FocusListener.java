/*
 * Callbacks for gaining focus, with a first-focus flag, and for losing it.
 */
package app.focus;

public interface FocusListener {
    void onFocus(boolean firstFocus);

    void onUnfocused();
}
