package app.di;

import android.content.Context;

import app.appointment.ApplicationHelper;

import app.mixed.TaggedHolder;

/**
 * Built from an ActivityComponent. One instance implements ActivityComponent2 and every fragment,
 * dialog and bottom-sheet entry point installed there.
 */
public final class ActivityComponentImpl implements components.ActivityComponent2, viewmodels.ViewModelFactoryModule, generated.GeneratedComponent, BaseBottomSheetEntryPoint, BaseDialogFragmentEntryPoint, BaseFragmentEntryPoint, dialog.CommonWebDialogEntryPoint, app.certificate.CertificateEntryPoint,
        elnero.ElneRoEntryPoint, app.consultation.presentation.ConsultationEntryPoint, clinicalnote.finalize.coroutines.ClinicalNoteFinalizeEntryPoint, app.prescription.entry.PrescriptionFragmentEntryPoint, brametix.RecordFragmentEntryPoint,
        dialog.DialogEntryPoint, consultationchat.ConsultationChatEntryPoint, app.hilt.incoming.IncomingCallDialogEntryPoint, consultation.history.ConsultationHistoryEntryPoint, app.ui.flows.UiFlowEntryPoint, app.di.dialog.ConsultationNoteDialogFragmentInjector,
        app.consultation.order.OrderEntryPoint, prescription.PrescriptionEntryPoint, app.history.paging.HistoryPagingEntryPoint, app.patient.history.PatientHistoryEntryPoint, login.LoginEntryPoint, ui.login.coroutines.LoginCoroutinesEntryPoint,
        app.login.phoneverify.LoginVerifyPhoneFragmentEntryPoint, splash.SplashEntryPoint, app.articleedit.event.ArticleEditEventEntryPoint, medicalrecord.MedicalRecordEntryPoint, appointmentfile.EntryPointHolder, appointment.AppointmentFragmentEntryPoint,
        app.appointment2.AppointmentMainEntryPoint, app.article.ArticleAddFragmentEntryPoint, app.articleedit.ArticleEditEntryPoint, app.viewmodel.ArticleMainEntryPoint, app.di.article.ArticleFragmentInjector, app.article.moa.ArticleMoaEntryPoint,
        attendance.AttendanceHistoryEntryPoint, app.calendar2.CalendarEntryPoint, app.leave.create.CreateLeaveInjector, leave.detail.support.LeaveDetailEntryPoint, leavehistory.LeaveHistoryEntryPoint, leavehistory.LeaveHistoryFragmentEntryPoint,
        patient.permission.support.PatientPermissionEntryPoint, recorddetails.PatientRecordDetailsFragmentEntryPoint, patientrecord.list.flows.PatientRecordListEntryPoint, app.profile.coroutines.ProfileEntryPoint,
        app.profile.coroutines.ProfileCoroutinesEntryPoint, myid.MyIdEntryPoint, myid.MyIdFragmentEntryPoint, myqr.MyQrEntryPoint, app.ui.navigation.NavigationEntryPoint,
        app.referral.state.ReferralStateEntryPoint, referral.history.coroutines.ReferralHistoryEntryPoint, app.schedule.ui.ScheduleEntryPoint, app.schedule.ui.ScheduleFragmentEntryPoint, settings.SettingsEntryPoint, app.hilt.account.AccountFragmentEntryPoint,
        app.deactivate.DeactivateAccountEntryPoint, deleteaccount.DeleteAccountDialogFragmentEntryPoint, deleteaccount.DeleteAccountFragmentEntryPoint, app.reactivate.ReactivateAccountEntryPoint,
        app.settings.experimental.ExperimentalSettingsEntryPoint, app.di.settings.TermsFragmentInjector, app.tax.coroutines.TaxEntryPoint, app.onboarding2.OnboardingEntryPoint, app.onboarding3.OnboardingEntryPoint2,
        app.onboarding.agreement.OnboardingAgreementEntryPoint, app.onboarding.financial.OnboardingFinancialComponent, app.onboarding.OnboardingInfoComponent, app.onboarding.specialty.OnboardingSpecialtyFragmentEntryPoint, editaddress.EditAddressComponent,
        finance.edit.support.EditFinancialComponent, editprofile.EditInfoComponent, app.profile.specialty.EditSpecialtyComponent, cyvelio.CyveLioEntryPoint, refer.ReferEntryPoint, app.refer.search.ReferSearchEntryPoint {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;

    // Keeps the app and activity components as given, with no null checks.
    public ActivityComponentImpl(AppComponent appComponent, ViewModelComponent viewModelComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Each call initializes ApplicationHelper again and returns a new TaggedHolder.
    public final TaggedHolder createTaggedHolder() {
        // Takes the context held by AppComponent, not the activity this component belongs to, for
        // both the helper and the holder.
        Context applicationContext = this.appComponent.contextHolder.context;
        // Runs before the holder is constructed, so the helper is initialized by the time
        // TaggedHolder receives the context.
        ApplicationHelper.initialize(applicationContext);
        return new TaggedHolder(applicationContext);
    }
}
