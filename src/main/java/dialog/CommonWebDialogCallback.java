/*
 * A Callback2 implementation that keeps the CommonWebDialogFragment it was created for and
 * declares no methods of its own.
 */
package dialog;

import callback.Callback2;

import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment;

public final class CommonWebDialogCallback implements Callback2 {
    /**
     * Common Web Dialog fragment
     */
    public final CommonWebDialogFragment fragment;

    public CommonWebDialogCallback(CommonWebDialogFragment fragment) {
        this.fragment = fragment;
    }
}
