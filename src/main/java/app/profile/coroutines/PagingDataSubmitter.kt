/*
 * Hands one PagingData of tax files to the fragment's tax adapter.
 */
package app.profile.coroutines

import androidx.paging.PagingData
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

class PagingDataSubmitter(private val fragment: ProfileFragment) {

  suspend fun submit(pagingData: PagingData<TaxFile>) {

    // submitData suspends while the adapter consumes this generation, until a newer one replaces
    // it.
    fragment.taxAdapter.submitData(pagingData)
  }
}
