/*
 * A refresh here only clears the auth repository's stored data.
 */
package myid

import ph.com.bellano.doctor.ui.main.profile.myid.MyIdViewModel

internal fun MyIdViewModel.myIdRefreshJob() {
    authRepository.clearStoredData()
}
