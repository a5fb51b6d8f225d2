/*
 * FocusListener whose methods do nothing, usable wherever a listener is required.
 */
package app.focus;

public class NoOpFocusListener implements FocusListener {
    @Override
    public void onFocus(boolean firstFocus) {
    }

    @Override
    public void onUnfocused() {
    }
}
