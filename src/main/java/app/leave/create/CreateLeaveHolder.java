/*
 * Holds one CreateLeaveFragment reference, set once at construction and never reassigned; null is
 * accepted unchecked.
 */
package app.leave.create;

import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment;

public final class CreateLeaveHolder {
    public final CreateLeaveFragment fragment;

    public CreateLeaveHolder(CreateLeaveFragment createLeaveFragment) {
        this.fragment = createLeaveFragment;
    }
}
