/*
 * Holds the financial step's data for the edit profile flow. The data is seeded once from the
 * signed-in user, then updated by the fragment. An event flow carries one-off events.
 */
package ph.com.bellano.doctor.ui.profile.edit.finance

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import finance.edit.support.EditProfileFinancial
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.data.sync.DataRepository
import account.AuthRepository
import cms.CmsRepository

@HiltViewModel
class EditProfileFinancialViewModel @Inject constructor(
    val cmsRepository: CmsRepository,
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {

    /**
     * Reading this before loadFinancialInfo has run throws UninitializedPropertyAccessException,
     * so callers go through loadFinancialInfo.
     */
    lateinit var onboardingFinancialInfo: EditProfileFinancial

    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while nothing
     * collects is lost.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun loadFinancialInfo(): EditProfileFinancial {
        // Only the first call builds the data; later calls return the stored object, including
        // edits written by the fragment.
        if (!::onboardingFinancialInfo.isInitialized) {
            val user = authRepository.getCurrentUser()
            val info = EditProfileFinancial()
            info.priceChatPerConsultation = 0.0
            info.bankName = ""
            info.bankBranch = ""
            info.bankAccountName = ""
            info.bankAccountNumber = ""
            info.mayaAccountNumber = ""
            info.certificateOfRegistration = ""
            info.officialReceipt = ""
            info.isBellanoPlus = false
            info.isChatOnly = false

            // Stored before copying, so the user's values land in the same instance that later
            // calls return.
            onboardingFinancialInfo = info
            user.also {
                info.pricePerConsultation = it.pricePerConsultation
                info.priceChatPerConsultation = it.priceChatPerConsultation
                info.bankName = it.bankName
                info.bankBranch = it.bankBranch
                info.bankAccountName = it.bankAccountName
                info.bankAccountNumber = it.bankAccountNumber
                info.mayaAccountNumber = it.mayaAccountNumber
                info.certificateOfRegistration = it.certificateOfRegistration
                info.officialReceipt = it.officialReceipt
                info.isBellanoPlus = it.isDoctorsBellanoPlus
                info.isChatOnly = it.isChatOnly
            }
        }

        return onboardingFinancialInfo
    }
}
