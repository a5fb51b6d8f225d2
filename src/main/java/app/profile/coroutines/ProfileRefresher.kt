/*
 * Resets the auth repository's tax paging source form, then asks the repository for the tax paging
 * source value.
 */
package app.profile.coroutines

import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class ProfileRefresher(private val model: ProfileViewModel) {

  suspend fun refresh() {
    model.authRepository.clearTaxPagingSourceForm()
    model.authRepository.getTaxPagingSourceValue()
  }
}
