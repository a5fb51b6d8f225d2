/*
 * Gives IcdActivity the clinic repository for ICD paging sources and the paging settings its
 * Pagers share.
 */
package ph.com.bellano.doctor.ui.icd

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IcdViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
) : ViewModel() {

    /**
     * Shared by the initial Pager and every search Pager; by the Paging default the first load
     * asks for 30 rows.
     */
    val pagingConfig = PagingConfig(pageSize = 10)

}
