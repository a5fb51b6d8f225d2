package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of a patient record details screen, rooted at a LinearLayout. Fields are final,
 * so each reference is fixed for the life of the binding.
 */
public final class FragmentPatientRecordDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ageTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView diagnosisTextView;

  /**
   * This is a nested binding, not a view. Its children are reached through its own fields.
   */
  @NonNull
  public final ItemPatientRecordDetailsConsultationNotesBinding consultationNotesLayout;

  @NonNull
  public final AppCompatTextView dosageTextView;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final AppCompatTextView genderTextView;

  /**
   * This is a nested binding. Its root and children come from that class, not from this one.
   */
  @NonNull
  public final ItemPatientRecordDetailsMedicalCertificateBinding patientRecordDetailsMedicalCertificate;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ItemPatientRecordDetailsOrderPrescriptionBinding orderPrescriptionLayout;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final AppCompatTextView scheduleTextView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView summaryTextView;

  // The toolbar is accepted but not kept.
  public FragmentPatientRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ageTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView diagnosisTextView,
      @NonNull ItemPatientRecordDetailsConsultationNotesBinding consultationNotesLayout,
      @NonNull AppCompatTextView dosageTextView, @NonNull CircleImageView profileImageView,
      @NonNull TextView notesTextView, @NonNull AppCompatTextView emptyTextView,
      @NonNull AppCompatTextView genderTextView,
      @NonNull ItemPatientRecordDetailsMedicalCertificateBinding patientRecordDetailsMedicalCertificate,
      @NonNull AppCompatTextView nameTextView,
      @NonNull ItemPatientRecordDetailsOrderPrescriptionBinding orderPrescriptionLayout,
      @NonNull AppCompatTextView reasonTextView, @NonNull TextView statusTextView,
      @NonNull AppCompatTextView scheduleTextView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView summaryTextView) {
    // Arguments map to fields by position only. Many parameters share AppCompatTextView, so
    // swapping two still compiles but points fields at the wrong views.
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.dateTextView = dateTextView;
    this.diagnosisTextView = diagnosisTextView;
    this.consultationNotesLayout = consultationNotesLayout;
    this.dosageTextView = dosageTextView;
    this.profileImageView = profileImageView;
    this.notesTextView = notesTextView;
    this.emptyTextView = emptyTextView;
    this.genderTextView = genderTextView;
    this.patientRecordDetailsMedicalCertificate = patientRecordDetailsMedicalCertificate;
    this.nameTextView = nameTextView;
    this.orderPrescriptionLayout = orderPrescriptionLayout;
    this.reasonTextView = reasonTextView;
    this.statusTextView = statusTextView;
    this.scheduleTextView = scheduleTextView;
    this.refreshLayout = refreshLayout;
    this.summaryTextView = summaryTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is always the LinearLayout given to the constructor, since the field is final.
    return rootView;
  }
}
