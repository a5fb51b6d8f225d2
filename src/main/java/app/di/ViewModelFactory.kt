/*
 * Builds a new screen view model on each get() call, choosing its type from an integer fixed when
 * the factory is created. Dependencies come from two holders. The AppComponent supplies the remote
 * repository, the static AppComponent.createSyncRepository and a set of Provider-typed helpers.
 * The AppComponentImpl supplies getAuthRepository, its own static factories and, through its
 * appComponent property, the license API service. Nothing is resolved when the factory is
 * constructed: every dependency call runs inside get(), in the order the arguments are written.
 */
package app.di

import app.mixed.ValueHolder

import javax.inject.Provider

import prc.license.PrcLicenseRemoteSource

import ph.com.bellano.doctor.ui.adb2c.B2CWebViewModel
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteViewModel
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateViewModel
import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoViewModel
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteViewModel
import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationViewModel
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionViewModel
import ph.com.bellano.doctor.ui.clinicalnote.record.RecordViewModel
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroViewModel
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallViewModel
import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryViewModel
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveViewModel
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileViewModel
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallViewModel
import ph.com.bellano.doctor.ui.feature.FeatureOptionViewModel
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryViewModel
import ph.com.bellano.doctor.ui.history.consultation.certificate.MedicalCertificateViewModel
import ph.com.bellano.doctor.ui.history.consultation.order.OrderViewModel
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryViewModel
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryViewModel
import ph.com.bellano.doctor.ui.icd.IcdViewModel
import ph.com.bellano.doctor.ui.landing.login.LoginViewModel
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailViewModel
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyViewModel
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenViewModel
import ph.com.bellano.doctor.ui.landing.password.verify.ForgotPasswordVerifyEmailViewModel
import ph.com.bellano.doctor.ui.landing.signup.signup.SignupEmailViewModel
import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailViewModel
import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel
import ph.com.bellano.doctor.ui.main.MainViewModel
import ph.com.bellano.doctor.ui.main.appointment.cancel.CancelConsultationViewModel
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentBaseViewModel
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileViewModel
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentViewModel
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddViewModel
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainViewModel
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleViewModel
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaViewModel
import ph.com.bellano.doctor.ui.main.attendance.AttendanceViewModel
import ph.com.bellano.doctor.ui.main.calendar.CalendarAppointmentViewModel
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveViewModel
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailViewModel
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainViewModel
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryViewModel
import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionViewModel
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsViewModel
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListViewModel
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdViewModel
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrViewModel
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailViewModel
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryViewModel
import ph.com.bellano.doctor.ui.main.schedule.ScheduleViewModel
import ph.com.bellano.doctor.ui.main.settings.SettingsViewModel
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountViewModel
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountViewModel
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountViewModel
import ph.com.bellano.doctor.ui.main.tax.TaxListViewModel
import ph.com.bellano.doctor.ui.onboarding.OnboardingViewModel
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressViewModel
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementViewModel
import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailViewModel
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialViewModel
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneViewModel
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyViewModel
import ph.com.bellano.doctor.ui.patient.edit.PatientEditViewModel
import ph.com.bellano.doctor.ui.profile.edit.EditProfileViewModel
import ph.com.bellano.doctor.ui.profile.edit.address.EditProfileAddressViewModel
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailViewModel
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialViewModel
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel
import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneViewModel
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyViewModel
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailViewModel
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraViewModel
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationViewModel

// Builds the view model selected by providerIndex from the application and view model components.
class ViewModelFactory(
    appComponent: AppComponent,
    appComponentImpl: AppComponentImpl,
    id: Int
) : Provider<Any> {
    /**
     * Source for createRemoteRepository, for the static AppComponent.createSyncRepository, and for
     * every Provider-typed helper read with .get() below, such as accessTokenProvider,
     * downloadManager, adjustHelper and workManagerProvider.
     */
    val applicationComponent: AppComponent = appComponent
    /**
     * Feeds getAuthRepository and the AppComponentImpl static factories createSyncRepository,
     * createArticleRepository, createUserRepository and createSdkOldv1. Cases 27 and 54 also reach
     * the license API service through its appComponent property rather than through
     * applicationComponent.
     */
    val activityComponent: AppComponentImpl = appComponentImpl
    /**
     * Set once and never reassigned, so a given factory instance builds the same view model type
     * on every get(). For example, an instance made with id 9 always returns a new
     * AttendanceViewModel. Valid values are 0 to 80.
     */
    val providerIndex: Int = id

    /**
     * Constructs the chosen view model at call time, so a failure in any dependency factory or
     * provider surfaces from get() and not from the factory's constructor. An out-of-range index
     * is caught in the same way: id 81 builds a factory without complaint, and only its first
     * get() reaches the else branch and throws AssertionError carrying 81. The return type is Any,
     * so the static type says nothing about which class came back.
     */
    override fun get(): Any {
        // Arguments are named, so each value lands on its parameter whatever the order. Kotlin
        // evaluates them left to right as written, so the order still decides which dependency
        // factory runs first.
        return when (providerIndex) {
            // The only case combining remote repository, session, download manager and a
            // cmsRepository from AppComponentImpl.createSyncRepository. Cases 1 and 50 take the
            // first three without cmsRepository.
            0 -> AppointmentBaseViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                session = applicationComponent.accessTokenProvider.get(),
                downloadManager = applicationComponent.downloadManager.get(),
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent)
            )
            // Same dependency set, under the same parameter names, as case 50
            // (OnCallPatientFileViewModel): remote repository, access token and download manager.
            1 -> AppointmentFileViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                session = applicationComponent.accessTokenProvider.get(),
                downloadManager = applicationComponent.downloadManager.get()
            )
            // Uses both createSyncRepository functions side by side: AppComponent's for
            // authRepository and AppComponentImpl's for cmsRepository. They are distinct static
            // functions on different types taking different components, and each must stay on its
            // own parameter.
            2 -> AppointmentMainViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository(),
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent)
            )
            // Example: a factory built with id 3 returns AppointmentViewModel holding a remote
            // repository and the AppComponent sync repository. Cases 11, 16, 18 and 24 pass the
            // same pair under the same names.
            3 -> AppointmentViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            // In the article screens (4, 5, 6 and 8), articleApiClient comes from
            // AppComponentImpl.createArticleRepository. Cases 0, 2, 26, 28, 53, 55 and 70 to 72 pass
            // AppComponentImpl.createSyncRepository under the same parameter name. The parameter
            // name does not show which factory call fits; the constructor's declared type decides.
            4 -> ArticleAddViewModel(
                articleRepository = AppComponentImpl.createArticleRepository(activityComponent)
            )
            // Takes only the AppComponentImpl article repository, exactly like cases 4 and 8; no
            // auth or doctor repository is supplied.
            5 -> ArticleEditViewModel(
                articleRepository = AppComponentImpl.createArticleRepository(activityComponent)
            )
            // articleApiClient comes from createArticleRepository here, as in cases 4, 5 and 8, not
            // from the createSyncRepository used by the appointment and referral screens.
            6 -> ArticleMainViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                articleRepository = AppComponentImpl.createArticleRepository(activityComponent)
            )
            // Gets no article repository, only the AppComponent sync repository and
            // getAuthRepository. In every case, doctorRepository is filled from
            // activityComponent.getAuthRepository(), while authRepository comes from
            // AppComponent.createSyncRepository. Parameter names and getter names do not line up,
            // so follow the calls, not the names.
            7 -> ArticleMoaViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // Built identically to case 4; only the view model class differs.
            8 -> ArticleViewModel(
                articleRepository = AppComponentImpl.createArticleRepository(activityComponent)
            )
            // Single-dependency case: only the activity component's auth repository, as in cases
            // 34, 40, 41, 73 and 74.
            9 -> AttendanceViewModel(
                doctorRepository = activityComponent.getAuthRepository()
            )
            // smartechUserTrackerProvider goes to netCoreHelper and sdkLauncherProvider to
            // oneSignalHelper. Cases 27 and 79 use the same two pairings, so keep them matched if
            // either provider changes.
            10 -> B2CWebViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                netCoreHelper = applicationComponent.smartechUserTrackerProvider.get(),
                oneSignalHelper = applicationComponent.sdkLauncherProvider.get()
            )
            11 -> CalendarAppointmentViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            // Cases 12, 13, 17, 19, 20, 21, 32, 33, 35, 37, 38, 46, 59, 63, 65, 66 and 69 each
            // take only the remote repository from applicationComponent.
            12 -> CancelConsultationViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            13 -> CertificateViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            // Receives only the AppComponent sync repository, like cases 25, 36, 45, 48, 49, 51,
            // 56 and 77.
            14 -> ChangePasswordForgottenViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            // The only case that reads featureFlagDataProvider; its get() runs after
            // createRemoteRepository on every call.
            15 -> ClinicalNoteViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                featureFlagData = applicationComponent.featureFlagDataProvider.get()
            )
            16 -> ConsultationCallViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            17 -> ConsultationChatHistoryViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            18 -> ConsultationChatLiveViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            19 -> ConsultationHistoryViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            20 -> ConsultationNoteViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            // Fully qualified because the simple name ConsultationNoteViewModel is already
            // imported from the clinicalnote.consultation package for case 20. Both take one
            // identical dependency, so the index alone decides which class is built.
            21 -> ph.com.bellano.doctor.ui.history.consultation.note.ConsultationNoteViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            22 -> CreateLeaveViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // The createSdkOldv1 result from AppComponentImpl is passed as accountHelper here and
            // in cases 54, 68 and 76.
            23 -> DeactivateAccountViewModel(
                doctorRepository = activityComponent.getAuthRepository(),
                accountHelper = AppComponentImpl.createSdkOldv1(activityComponent)
            )
            24 -> DeleteAccountViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            25 -> EditProfileAddressViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            // Same three-repository set as cases 28, 53 and 55: cmsRepository from
            // AppComponentImpl.createSyncRepository, authRepository from
            // AppComponent.createSyncRepository, doctorRepository from getAuthRepository.
            26 -> EditProfileFinancialViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent),
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // A block body lets the holder be created and filled before the view model is
            // constructed. Each get() makes a new ValueHolder and a new PrcLicenseRemoteSource, so
            // no two view models built here share them.
            27 -> {
                // Constructed with no arguments; the view model receives this same object
                // reference as licenseRepository.
                val previousLicenseNumberProvider = ValueHolder()
                // The assignment must stay above the constructor call so the holder already has a
                // set when EditProfileInfoViewModel receives it. The license API service comes
                // through activityComponent.appComponent.
                previousLicenseNumberProvider.a =
                    PrcLicenseRemoteSource(activityComponent.appComponent.licenseApiService.get())
                // Eight dependencies, the most of the edit-profile cases: cookie and work
                // managers, the license holder, both tracking helpers, and remote, auth and doctor
                // repositories.
                EditProfileInfoViewModel(
                    cookieManager = applicationComponent.cookieManagerProvider.get(),
                    workManager = applicationComponent.workManagerProvider.get(),
                    licenseRepository = previousLicenseNumberProvider,
                    netCoreHelper = applicationComponent.smartechUserTrackerProvider.get(),
                    oneSignalHelper = applicationComponent.sdkLauncherProvider.get(),
                    appointmentRepository = applicationComponent.createRemoteRepository(),
                    authRepository = AppComponent.createSyncRepository(applicationComponent),
                    doctorRepository = activityComponent.getAuthRepository()
                )
            }
            28 -> EditProfileSpecialtyViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent),
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // The parameter is named repository, yet it receives the same AppComponent sync
            // repository that other cases pass as authRepository; cases 30 and 57 do the same.
            29 -> EditProfileVerifyEmailViewModel(
                repository = AppComponent.createSyncRepository(applicationComponent)
            )
            30 -> EditProfileVerifyPhoneViewModel(
                repository = AppComponent.createSyncRepository(applicationComponent)
            )
            31 -> EditProfileViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            32 -> ElneRoViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            33 -> JaltaTroViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            34 -> FeatureOptionViewModel(
                doctorRepository = activityComponent.getAuthRepository()
            )
            35 -> FinalizeConsultationViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            36 -> ForgotPasswordVerifyEmailViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            37 -> IcdViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            38 -> IncomingCallViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            39 -> LeaveDetailViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            40 -> LeaveHistoryMainViewModel(
                doctorRepository = activityComponent.getAuthRepository()
            )
            41 -> LeaveHistoryViewModel(
                doctorRepository = activityComponent.getAuthRepository()
            )
            // adjustHelper is read from applicationComponent in cases 42, 43, 44 and 78, each time
            // alongside the AppComponent sync repository.
            42 -> LoginEmailViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                adjustHelper = applicationComponent.adjustHelper.get()
            )
            43 -> LoginVerifyViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                adjustHelper = applicationComponent.adjustHelper.get()
            )
            // The only case using countryCodeRepositoryProvider, whose value is passed as
            // countryInfoDataHelper.
            44 -> LoginViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                countryInfoDataHelper = applicationComponent.countryCodeRepositoryProvider.get(),
                adjustHelper = applicationComponent.adjustHelper.get()
            )
            45 -> MainViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            46 -> MedicalCertificateViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            // createUserRepository supplies patientRepository here and in cases 60, 61, 62 and 64.
            // Case 62 takes the same three repositories in the same argument order.
            47 -> MedicalHistoryViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                appointmentRepository = applicationComponent.createRemoteRepository(),
                patientRepository = AppComponentImpl.createUserRepository(activityComponent)
            )
            48 -> MyIdViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            49 -> MyQrViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            50 -> OnCallPatientFileViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository(),
                session = applicationComponent.accessTokenProvider.get(),
                downloadManager = applicationComponent.downloadManager.get()
            )
            51 -> OnboardingAddressViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            52 -> OnboardingAgreementViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            53 -> OnboardingFinancialViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent),
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // Unlike case 27, the auth and doctor repositories are fetched into locals first, so
            // their factories run before the license source is created.
            54 -> {
                val authSyncRepository = AppComponent.createSyncRepository(applicationComponent)
                val dataSyncRepository = activityComponent.getAuthRepository()
                val previousLicenseNumberProvider = ValueHolder()
                // Must run before OnboardingProfileInfoViewModel is constructed, so the holder
                // passed as licenseRepository already has a assigned.
                previousLicenseNumberProvider.a =
                    PrcLicenseRemoteSource(activityComponent.appComponent.licenseApiService.get())
                // The locals map onto the usual parameters: authSyncRepository to authRepository,
                // and dataSyncRepository, the getAuthRepository result, to doctorRepository.
                OnboardingProfileInfoViewModel(
                    authRepository = authSyncRepository,
                    doctorRepository = dataSyncRepository,
                    licenseRepository = previousLicenseNumberProvider,
                    accountHelper = AppComponentImpl.createSdkOldv1(activityComponent)
                )
            }
            55 -> OnboardingSpecialtyViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent),
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            56 -> OnboardingVerifyEmailViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            57 -> OnboardingVerifyPhoneViewModel(
                repository = AppComponent.createSyncRepository(applicationComponent)
            )
            58 -> OnboardingViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            59 -> OrderViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            60 -> PatientEditViewModel(
                patientRepository = AppComponentImpl.createUserRepository(activityComponent)
            )
            61 -> PatientPermissionViewModel(
                patientRepository = AppComponentImpl.createUserRepository(activityComponent)
            )
            62 -> PatientProfileHistoryViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                appointmentRepository = applicationComponent.createRemoteRepository(),
                patientRepository = AppComponentImpl.createUserRepository(activityComponent)
            )
            63 -> PatientRecordDetailsViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            // patientRepository is written first, so createUserRepository runs before
            // createRemoteRepository here, the reverse of cases 47 and 62.
            64 -> PatientRecordListViewModel(
                patientRepository = AppComponentImpl.createUserRepository(activityComponent),
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            65 -> PrescriptionViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            // Fully qualified for the same reason as case 21: case 65 uses the imported
            // clinicalnote.prescription PrescriptionViewModel.
            66 -> ph.com.bellano.doctor.ui.history.consultation.prescription.PrescriptionViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            67 -> ProfileViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // doctorRepository is written before authRepository, so getAuthRepository is called
            // before AppComponent.createSyncRepository. The named arguments keep each value on its
            // parameter regardless.
            68 -> ReactivateAccountViewModel(
                doctorRepository = activityComponent.getAuthRepository(),
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                accountHelper = AppComponentImpl.createSdkOldv1(activityComponent)
            )
            69 -> RecordViewModel(
                appointmentRepository = applicationComponent.createRemoteRepository()
            )
            // Cases 70 to 72 all take cmsRepository from AppComponentImpl.createSyncRepository.
            // Cases 70 and 72 add getAuthRepository as doctorRepository; case 71 takes nothing
            // else.
            70 -> ZendeTraDetailViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            71 -> ZendeTraSpecializationViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent)
            )
            72 -> ZendeTraViewModel(
                cmsRepository = AppComponentImpl.createSyncRepository(activityComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            73 -> ReferralDetailViewModel(
                doctorRepository = activityComponent.getAuthRepository()
            )
            74 -> ReferralHistoryViewModel(
                doctorRepository = activityComponent.getAuthRepository()
            )
            75 -> ScheduleViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                doctorRepository = activityComponent.getAuthRepository()
            )
            // Takes only the createSdkOldv1 result as accountHelper, with no repository at all.
            76 -> SettingsViewModel(
                accountHelper = AppComponentImpl.createSdkOldv1(activityComponent)
            )
            77 -> SignupEmailViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent)
            )
            78 -> SignupVerifyEmailViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                adjustHelper = applicationComponent.adjustHelper.get()
            )
            // Ties case 27 with eight dependencies: two repositories and six Provider-backed
            // helpers, whose get() calls run in the listed order each time. It is the only case
            // reading firebaseMessaging and featureManagerProvider.
            79 -> SplashViewModel(
                authRepository = AppComponent.createSyncRepository(applicationComponent),
                appointmentRepository = applicationComponent.createRemoteRepository(),
                netCoreHelper = applicationComponent.smartechUserTrackerProvider.get(),
                oneSignalHelper = applicationComponent.sdkLauncherProvider.get(),
                firebaseMessaging = applicationComponent.firebaseMessaging.get(),
                workManager = applicationComponent.workManagerProvider.get(),
                cookieManager = applicationComponent.cookieManagerProvider.get(),
                featureManager = applicationComponent.featureManagerProvider.get()
            )
            // Reuses the session and download manager pair from cases 0, 1 and 50. In place of a
            // remote repository it takes the activity component's auth repository as
            // doctorRepository.
            80 -> TaxListViewModel(
                doctorRepository = activityComponent.getAuthRepository(),
                session = applicationComponent.accessTokenProvider.get(),
                downloadManager = applicationComponent.downloadManager.get()
            )
            else -> throw AssertionError(providerIndex)
        }
    }
}
