/*
 * Builds the paged referral history for the repository's current doctor, cached in the view model
 * scope so later collectors share the loaded pages.
 */
package ph.com.bellano.doctor.ui.main.referral.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.model.Referral
import app.data.sync.DataRepository

@HiltViewModel
class ReferralHistoryViewModel @Inject constructor(
    val doctorRepository: DataRepository
) : ViewModel() {

    /**
     * With pageSize 5 the first load asks for 15 items, since initialLoadSize defaults to three
     * pages.
     */
    val pagingConfig = PagingConfig(pageSize = 5)

    private val pager: Pager<Int, Referral>
        get() {
            // Throws if the repository has no doctor yet; this runs once, on first access of
            // referrals, since only the lazy block reads this getter.
            val providedDoctorId = requireNotNull(doctorRepository.doctor).id
            return Pager(
                config = pagingConfig,
                pagingSourceFactory = {
                    doctorRepository.getReferralHistorySource(providedDoctorId)
                }
            )
        }

    /** A [Flow] of [PagingData] with the referral history of the repository's doctor. */
    val referrals: Flow<PagingData<Referral>> by lazy {
        pager.flow.cachedIn(viewModelScope)
    }
}
