// Stands for Azure Communication Calling's R: its accent color, which the app's resources hold as its primary color.
package com.azure.android.communication.calling;

public final class R {

    private R() {
    }

    public static final class color {
        public static int colorAccent = ph.com.bellano.doctor.R.color.primary;
    }
}
