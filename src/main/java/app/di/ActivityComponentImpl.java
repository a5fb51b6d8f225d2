/*
 * Fragment-level component that declares a long list of screen entry-point and injector interfaces
 * and builds helpers from the app and activity components it stores. createTaggedHolder takes its
 * context from the app component's ContextProvider. createClient wraps the app component and the
 * activity component's viewModelComponent in a new AppComponentImpl and hands it to a companion
 * factory that returns a UserDataLoader. Neither method caches anything, so every call builds new
 * objects.
 */
package app.di;

import android.content.Context;

import app.appointment.ApplicationHelper;

import app.mixed.UiHelper;

public final class ActivityComponentImpl implements dagger.hilt.android.components.FragmentComponent, viewmodels.ViewModelFactoryModule, dagger.hilt.internal.GeneratedComponent, BaseBottomSheetEntryPoint, BaseDialogFragmentEntryPoint, BaseFragmentEntryPoint, dialog.CommonWebDialogEntryPoint, app.certificate.CertificateEntryPoint,
        elnero.ElneRoEntryPoint, consultation.ConsultationNoteEntryPoint, clinicalnote.finalize.coroutines.ClinicalNoteFinalizeEntryPoint, app.prescription.entry.PrescriptionFragmentEntryPoint, brametix.RecordFragmentEntryPoint,
        countrycode.CountryCodeDialogFragmentEntryPoint, chathistory.ChatHistoryEntryPoint, app.hilt.incoming.IncomingCallDialogEntryPoint, consultation.history.ConsultationHistoryEntryPoint, flows.MedicalCertificateEntryPoint, app.di.dialog.ConsultationNoteDialogFragmentInjector,
        consultationorder.OrderDialogFragmentInjector, prescription.PrescriptionDialogFragmentInjector, medicalhistory.MedicalHistoryEntryPoint, patienthistory.PatientProfileHistoryEntryPoint, login.LoginEntryPoint, ui.login.coroutines.LoginCoroutinesEntryPoint,
        app.login.phoneverify.LoginVerifyPhoneFragmentEntryPoint, splash.SplashFragmentEntryPoint, cancel.CancelConsultationDialogFragmentEntryPoint, medicalrecord.MedicalRecordEntryPoint, appointmentfile.EntryPointHolder, appointment.AppointmentFragmentEntryPoint,
        app.appointment2.AppointmentMainEntryPoint, app.article.ArticleAddFragmentEntryPoint, app.articleedit.ArticleEditEntryPoint, app.viewmodel.ArticleMainEntryPoint, app.di.article.ArticleFragmentInjector, app.article.moa.ArticleMoaEntryPoint,
        attendance.AttendanceHistoryEntryPoint, app.calendar2.CalendarEntryPoint, app.leave.create.CreateLeaveInjector, leavedetail.LeaveDetailFragmentEntryPoint, leavehistory.LeaveHistoryMainFragmentEntryPoint, leavehistory.LeaveHistoryFragmentEntryPoint,
        patient.permission.support.PatientPermissionEntryPoint, recorddetails.PatientRecordDetailsFragmentEntryPoint, patientrecord.list.flows.PatientRecordListEntryPoint, profileinfo.ProfileFragmentEntryPoint,
        profileinfo.ProfileLegacyFragmentEntryPoint, profilemyid.ScanTypeDialogFragmentEntryPoint, myid.MyIdFragmentEntryPoint, myqr.MyQrFragmentEntryPoint, app.ui.navigation.NavigationEntryPoint,
        referraldetail.ReferralDetailFragmentEntryPoint, referralhistory.ReferralHistoryFragmentEntryPoint, scheduleinject.ScheduleTimePickerDialogFragmentEntryPoint, app.schedule.ui.ScheduleFragmentEntryPoint, settingsinject.SettingsFragmentEntryPoint, app.hilt.account.AccountFragmentEntryPoint,
        deactivateinject.DeactivateAccountFragmentEntryPoint, deleteaccount.DeleteAccountDialogFragmentEntryPoint, deleteaccount.DeleteAccountFragmentEntryPoint, app.reactivate.ReactivateAccountEntryPoint,
        app.settings.experimental.ExperimentalSettingsEntryPoint, app.di.settings.TermsFragmentInjector, tax.TaxListEntryPoint, address.OnboardingAddressEntryPoint, onboarding.OnboardingSuccessEntryPoint,
        app.onboarding.agreement.OnboardingAgreementEntryPoint, app.onboarding.financial.OnboardingFinancialComponent, app.onboarding.OnboardingInfoComponent, app.onboarding.specialty.OnboardingSpecialtyFragmentEntryPoint, editaddress.EditAddressComponent,
        finance.edit.support.EditFinancialComponent, editprofile.EditInfoComponent, app.profile.specialty.EditSpecialtyComponent, cyvelio.ZendeTraDetailFragment_GeneratedInjector, zendetra.ZendeTraListFragment_GeneratedInjector, referspecialization.ZendeTraSpecializationFragmentEntryPoint, detail.AppointmentDetailFragmentEntryPoint, qrscanner.QrScannerFragmentEntryPoint {
    // createClient reads this component's viewModelComponent field on each call.
    public final ActivityComponent activityComponent;
    // The application graph; createTaggedHolder reaches the context through it, and createClient
    // passes it into a new AppComponentImpl.
    public final AppComponent appComponent;

    // Both references are stored without checks, so a null only fails later, as a
    // NullPointerException on the first call of whichever factory method dereferences it.
    public ActivityComponentImpl(AppComponent appComponent, ViewModelComponent viewModelComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Each call initializes ApplicationHelper again and returns a new UiHelper.
    public final UiHelper createTaggedHolder() {
        // The context comes from the app component's ContextProvider, not from the screen asking
        // for the holder.
        Context applicationContext = this.appComponent.contextHolder.context;
        // Runs before the holder is constructed, so the helper is initialized by the time
        // UiHelper receives the context.
        ApplicationHelper.initialize(applicationContext);
        return new UiHelper(applicationContext);
    }

    // The session cleaner a screen signs out with, built as the view models' one is.
    public final app.article.repository.UserDataLoader createClient() {
        // Builds a new AppComponentImpl wrapper on every call, around the same app component and
        // the activity component's view model component, and passes it to createSdkOldv1; repeated
        // calls therefore create separate wrappers.
        return AppComponentImpl.Companion.createSdkOldv1(new AppComponentImpl(appComponent, activityComponent.viewModelComponent));
    }
}
