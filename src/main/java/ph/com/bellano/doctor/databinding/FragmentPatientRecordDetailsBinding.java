/*
 * Keeps typed references to every view of a LinearLayout-rooted patient record layout, so callers
 * avoid repeated findViewById calls. The static bind method is the only static factory. It looks
 * up each required child by id in a fixed order, hands the three included sections to their own
 * binding classes, and passes everything to the constructor, which just stores it. There is no
 * inflate method, so the caller must inflate the layout first and pass its root in. A missing
 * child makes bind throw a NullPointerException naming that id instead of returning a partial
 * binding.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import ph.com.bellano.doctor.R;

/**
 * All fields are public and final and are set once by the constructor. The binding holds no other
 * state and no method here queries the view tree again, so a view replaced after bind is not seen
 * through these fields.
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
   * Unlike the view fields, this holds a nested binding object for an included section; that
   * section's own views are reached through this object rather than through fields here.
   */
  @NonNull
  public final ItemPatientRecordDetailsConsultationNotesBinding consultationNotesBinding;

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

  @NonNull
  public final ItemPatientRecordDetailsMedicalCertificateBinding medicalCertificateBinding;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ItemPatientRecordDetailsOrderPrescriptionBinding orderPrescriptionBinding;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final AppCompatTextView scheduleTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView summaryTextView;

  @NonNull
  public final AppCompatTextView consultationNotesTextView;

  @NonNull
  public final AppCompatTextView orderPrescriptionTextView;

  @NonNull
  public final AppCompatTextView medicalCertificateTextView;

  public FragmentPatientRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ageTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView diagnosisTextView,
      @NonNull ItemPatientRecordDetailsConsultationNotesBinding consultationNotesBinding,
      @NonNull AppCompatTextView dosageTextView, @NonNull CircleImageView profileImageView,
      @NonNull TextView notesTextView, @NonNull AppCompatTextView emptyTextView,
      @NonNull AppCompatTextView genderTextView,
      @NonNull ItemPatientRecordDetailsMedicalCertificateBinding medicalCertificateBinding,
      @NonNull AppCompatTextView nameTextView,
      @NonNull ItemPatientRecordDetailsOrderPrescriptionBinding orderPrescriptionBinding,
      @NonNull AppCompatTextView reasonTextView, @NonNull TextView statusTextView,
      @NonNull AppCompatTextView scheduleTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView summaryTextView,
      @NonNull AppCompatTextView consultationNotesTextView,
      @NonNull AppCompatTextView orderPrescriptionTextView,
      @NonNull AppCompatTextView medicalCertificateTextView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.dateTextView = dateTextView;
    this.diagnosisTextView = diagnosisTextView;
    this.consultationNotesBinding = consultationNotesBinding;
    this.dosageTextView = dosageTextView;
    this.profileImageView = profileImageView;
    this.notesTextView = notesTextView;
    this.emptyTextView = emptyTextView;
    this.genderTextView = genderTextView;
    this.medicalCertificateBinding = medicalCertificateBinding;
    this.nameTextView = nameTextView;
    this.orderPrescriptionBinding = orderPrescriptionBinding;
    this.reasonTextView = reasonTextView;
    this.statusTextView = statusTextView;
    this.scheduleTextView = scheduleTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.summaryTextView = summaryTextView;
    this.consultationNotesTextView = consultationNotesTextView;
    this.orderPrescriptionTextView = orderPrescriptionTextView;
    this.medicalCertificateTextView = medicalCertificateTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout with a descendant of the declared class for each of the
   * 21 ids below; lookup stops at the first absent one.
   */
  @NonNull
  public static FragmentPatientRecordDetailsBinding bind(@NonNull View rootView) {
    // Holds the id tried last; when a lookup fails the break leaves it on that id, which is what
    // the error path reports.
    int id;
    // The labeled block works as a structured jump: every null check breaks out of it and skips
    // the return, so control reaches the throw below only on failure.
    missingId: {
      id = R.id.ageTextView;
      // findChildViewById is generic, so its result is cast to the local's type; a view with this
      // id but of another class throws ClassCastException here rather than the missing-view error.
      AppCompatTextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.diagnosisTextView;
      AppCompatTextView diagnosisTextView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTextView == null) {
        break missingId;
      }

      id = R.id.consultationNotesBinding;
      View consultationNotesBinding = ViewBindings.findChildViewById(rootView, id);
      if (consultationNotesBinding == null) {
        break missingId;
      }
      // Runs only after the included view was found, and passes that included view, not rootView,
      // as the nested binding's root.
      ItemPatientRecordDetailsConsultationNotesBinding binding_consultationNotesBinding = ItemPatientRecordDetailsConsultationNotesBinding.bind(consultationNotesBinding);

      id = R.id.dosageTextView;
      AppCompatTextView dosageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dosageTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      AppCompatTextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.medicalCertificateBinding;
      View medicalCertificateBinding = ViewBindings.findChildViewById(rootView, id);
      if (medicalCertificateBinding == null) {
        break missingId;
      }
      ItemPatientRecordDetailsMedicalCertificateBinding binding_medicalCertificateBinding = ItemPatientRecordDetailsMedicalCertificateBinding.bind(medicalCertificateBinding);

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.orderPrescriptionBinding;
      View orderPrescriptionBinding = ViewBindings.findChildViewById(rootView, id);
      if (orderPrescriptionBinding == null) {
        break missingId;
      }
      ItemPatientRecordDetailsOrderPrescriptionBinding binding_orderPrescriptionBinding = ItemPatientRecordDetailsOrderPrescriptionBinding.bind(orderPrescriptionBinding);

      id = R.id.reasonTextView;
      AppCompatTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      AppCompatTextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      AppCompatTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.consultationNotesTextView;
      AppCompatTextView consultationNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (consultationNotesTextView == null) {
        break missingId;
      }

      id = R.id.orderPrescriptionTextView;
      AppCompatTextView orderPrescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPrescriptionTextView == null) {
        break missingId;
      }

      id = R.id.medicalCertificateTextView;
      AppCompatTextView medicalCertificateTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicalCertificateTextView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root class throws ClassCastException even though every child was
      // found.
      return new FragmentPatientRecordDetailsBinding((LinearLayout) rootView, ageTextView, dateTextView, diagnosisTextView, binding_consultationNotesBinding, dosageTextView, profileImageView, notesTextView, emptyTextView, genderTextView, binding_medicalCertificateBinding, nameTextView, binding_orderPrescriptionBinding, reasonTextView, statusTextView, scheduleTextView, swipeRefreshLayout, toolbar, summaryTextView, consultationNotesTextView, orderPrescriptionTextView, medicalCertificateTextView);
    }
    // Example: if diagnosisTextView is absent, id still equals R.id.diagnosisTextView, and
    // getResourceName turns it into a package:type/entry name ending in id/diagnosisTextView for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers cannot tell a missing view from other null
    // errors by exception type alone; only the message carries the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
