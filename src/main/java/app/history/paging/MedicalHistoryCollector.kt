/*
 * Hands PagingData of item type T to the fragment's medical adapter; because the cast is erased at
 * runtime, T must match the adapter's items.
 */
package app.history.paging

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

class MedicalHistoryCollector<T : Any>(
    private val fragment: MedicalHistoryFragment
) {
    suspend fun collect(pagingData: PagingData<T>) {
        @Suppress("UNCHECKED_CAST")
        (fragment.medicalAdapter as PagingDataAdapter<T, *>).submitData(pagingData)
    }
}
