/*
 * Hooks the consultation list's load-state updates to the placeholder-toggling handler, type 3.
 */
package brametix

import ph.com.bellano.doctor.ui.clinicalnote.record.RecordFragment

fun RecordFragment.registerLoadStateListener() {
    consultationAdapter.addLoadStateListener(RecordActionHandler(this, 3))
}
