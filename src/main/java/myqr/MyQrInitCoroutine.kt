/*
 * Initial work for the QR view model: refreshes the auth repository's data.
 */
package myqr

import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrViewModel

@Suppress("FunctionName")
internal suspend fun myQrInit(
    viewModel: MyQrViewModel,
) {
    viewModel.authRepository.refreshData()
}
