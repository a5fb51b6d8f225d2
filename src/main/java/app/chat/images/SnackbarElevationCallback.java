/*
 * Snackbar callback that raises the bar's view elevation each time the bar is shown.
 */
package app.chat.images;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import contextutils.ContextUtils;

public final class SnackbarElevationCallback extends BaseTransientBottomBar.BaseCallback {
    @Override // com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
    public final void onShown(Object transientBottomBar) {
        // The cast throws ClassCastException for any bar that is not a Snackbar; the null check
        // below only covers a null argument.
        BaseTransientBottomBar baseTransientBottomBar = (Snackbar) transientBottomBar;
        super.onShown(baseTransientBottomBar);
        if (baseTransientBottomBar != null) {
            View view = baseTransientBottomBar.getView();
            if (view != null) {
                // Applied after super.onShown, using the value ContextUtils.dpToPx returns for 20.
                view.setElevation(ContextUtils.dpToPx(20));
            }
        }
    }
}
