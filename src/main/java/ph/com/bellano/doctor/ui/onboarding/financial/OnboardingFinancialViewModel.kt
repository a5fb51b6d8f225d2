/*
 * Holds the financial data for the onboarding step, shared with the fragment through the activity
 * scope. The data is built lazily from the signed-in user on first access, and that same object is
 * then edited by the fragment and read back on later calls. Document uploads are handed to loader
 * objects that receive this view model, and events can be emitted on a shared flow.
 */
package ph.com.bellano.doctor.ui.onboarding.financial

import account.AuthRepository
import androidx.lifecycle.ViewModel
import cms.CmsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.onboarding.financial.OnboardingFinancial
import app.onboarding.financial.ChatConfigLoader
import app.onboarding.financial.FinancialInfoLoader
import java.io.File

@HiltViewModel
class OnboardingFinancialViewModel @Inject constructor(
        val cmsRepository: CmsRepository,
        val authRepository: AuthRepository,
        val doctorRepository: DataRepository,
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * lost.
     */
    val events: MutableSharedFlow<Any> = MutableSharedFlow()

    /**
     * Reading this directly before getOnboardingFinancialInfo has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingFinancial: OnboardingFinancial

    fun getOnboardingFinancialInfo(): OnboardingFinancial {
        // Only the first call reads the user; later calls return the same object, including the
        // fragment's edits.
        if (!::onboardingFinancial.isInitialized) {
            val user = authRepository.getCurrentUser()

            // Built with empty defaults, then every field is overwritten from the user just below.
            onboardingFinancial = OnboardingFinancial(
                    pricePerConsultation = 0.0,
                    priceChatPerConsultation = 0.0,
                    bankName = "",
                    bankBranch = "",
                    bankAccountName = "",
                    bankAccountNumber = "",
                    mayaAccountNumber = "",
                    certificateOfRegistration = "",
                    officialReceipt = "",
                    isBellanoPlus = false,
                    isChatOnly = false,
            )

            onboardingFinancial.pricePerConsultation = user.pricePerConsultation
            onboardingFinancial.priceChatPerConsultation = user.priceChatPerConsultation
            onboardingFinancial.bankName = user.bankName
            onboardingFinancial.bankBranch = user.bankBranch
            onboardingFinancial.bankAccountName = user.bankAccountName
            onboardingFinancial.bankAccountNumber = user.bankAccountNumber
            onboardingFinancial.mayaAccountNumber = user.mayaAccountNumber
            onboardingFinancial.certificateOfRegistration = user.certificateOfRegistration
            onboardingFinancial.officialReceipt = user.officialReceipt
            // The user's isDoctorsBellanoPlus flag is what sets isBellanoPlus.
            onboardingFinancial.isBellanoPlus = user.isDoctorsBellanoPlus
            onboardingFinancial.isChatOnly = user.isChatOnly
        }

        return onboardingFinancial
    }

    /**
     * Uploads the picked certificate of registration; its path is stored on the financial info.
     */
    suspend fun uploadCertificateOfRegistration(file: File) = ChatConfigLoader(this, file)()

    /**
     * Uploads the picked official receipt; its path is stored on the financial info.
     */
    suspend fun uploadOfficialReceipt(file: File) = FinancialInfoLoader(this, file)()
}
