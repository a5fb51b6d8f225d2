package app.b2c

import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity

/**
 * The terms dialog's link to the B2C screen that shows it: the dialog's choices set the screen's
 * onboarding type, and a dismissal without a choice finishes it.
 */
class AnalyticsTracker(val activity: B2CWebActivity?)
