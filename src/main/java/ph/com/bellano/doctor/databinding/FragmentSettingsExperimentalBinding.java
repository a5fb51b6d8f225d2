/*
 * Gives typed access to a LinearLayout-rooted settings screen made mostly of InputSwitch views,
 * plus two restore buttons and a toolbar. inflate builds the tree from
 * R.layout.fragment_settings_experimental and passes its root to bind. bind finds all 27 required
 * children by id in the constructor's parameter order and hands them over in one call. Because
 * nearly all parameters share one type, the compiler cannot catch misordered arguments, so bind's
 * lookup list, its final constructor call and the constructor signature must stay in the same
 * order.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputSwitch;

/**
 * Holds no logic beyond storage: each field is public, final and set once in the constructor, so
 * the binding reflects the views found when bind ran.
 */
public final class FragmentSettingsExperimentalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * InputSwitch comes from the app's common widget package; this binding only stores the view and
   * neither reads nor sets anything on it.
   */
  @NonNull
  public final InputSwitch upcomingTabVisibilitySwitch;

  @NonNull
  public final InputSwitch missedTabVisibilitySwitch;

  @NonNull
  public final InputSwitch pendingTabVisibilitySwitch;

  @NonNull
  public final InputSwitch completedTabVisibilitySwitch;

  @NonNull
  public final InputSwitch cancelledTabVisibilitySwitch;

  @NonNull
  public final InputSwitch homeAutoUpdateSwitch;

  @NonNull
  public final InputSwitch scheduleTotalWorkHoursSwitch;

  @NonNull
  public final InputSwitch schedule24HourFormatSwitch;

  @NonNull
  public final InputSwitch profileLegacyVisibilitySwitch;

  @NonNull
  public final InputSwitch profileMyToolsVisibilitySwitch;

  @NonNull
  public final InputSwitch myIdVisibilitySwitch;

  @NonNull
  public final InputSwitch patientRecordVisibilitySwitch;

  @NonNull
  public final InputSwitch doctorSpeakVisibilitySwitch;

  @NonNull
  public final InputSwitch clockInOutSwitch;

  @NonNull
  public final InputSwitch taxSwitch;

  @NonNull
  public final InputSwitch doctorReferralSwitch;

  @NonNull
  public final InputSwitch f2fReferralSwitch;

  @NonNull
  public final InputSwitch doctorLeaveSwitch;

  @NonNull
  public final InputSwitch eSignatureSwitch;

  @NonNull
  public final InputSwitch activateDeactivateSwitch;

  /**
   * The two buttons are declared between the switches. The constructor takes them at the same
   * position, after activateDeactivateSwitch.
   */
  @NonNull
  public final AppCompatButton restoreDefaultButton;

  @NonNull
  public final AppCompatButton restoreRemoteDefaultButton;

  @NonNull
  public final InputSwitch deleteAccountV1Switch;

  @NonNull
  public final InputSwitch deleteAccountV2Switch;

  @NonNull
  public final InputSwitch patientMedicalRecordSwitch;

  @NonNull
  public final InputSwitch issueToPatientSwitch;

  /**
   * Declared last, but bind looks it up 26th, before issueToPatientSwitch.
   */
  @NonNull
  public final Toolbar toolbar;

  public FragmentSettingsExperimentalBinding(@NonNull LinearLayout rootView,
      @NonNull InputSwitch upcomingTabVisibilitySwitch, @NonNull InputSwitch missedTabVisibilitySwitch,
      @NonNull InputSwitch pendingTabVisibilitySwitch, @NonNull InputSwitch completedTabVisibilitySwitch,
      @NonNull InputSwitch cancelledTabVisibilitySwitch, @NonNull InputSwitch homeAutoUpdateSwitch,
      @NonNull InputSwitch scheduleTotalWorkHoursSwitch, @NonNull InputSwitch schedule24HourFormatSwitch,
      @NonNull InputSwitch profileLegacyVisibilitySwitch, @NonNull InputSwitch profileMyToolsVisibilitySwitch,
      @NonNull InputSwitch myIdVisibilitySwitch, @NonNull InputSwitch patientRecordVisibilitySwitch,
      @NonNull InputSwitch doctorSpeakVisibilitySwitch, @NonNull InputSwitch clockInOutSwitch,
      @NonNull InputSwitch taxSwitch, @NonNull InputSwitch doctorReferralSwitch,
      @NonNull InputSwitch f2fReferralSwitch, @NonNull InputSwitch doctorLeaveSwitch,
      @NonNull InputSwitch eSignatureSwitch, @NonNull InputSwitch activateDeactivateSwitch,
      @NonNull AppCompatButton restoreDefaultButton, @NonNull AppCompatButton restoreRemoteDefaultButton,
      @NonNull InputSwitch deleteAccountV1Switch, @NonNull InputSwitch deleteAccountV2Switch,
      @NonNull InputSwitch patientMedicalRecordSwitch, @NonNull Toolbar toolbar,
      @NonNull InputSwitch issueToPatientSwitch) {
    // Twenty-four of these parameters are InputSwitch. Transposing any two still compiles and
    // silently wires one flag's field to another's view. The toolbar sits between
    // patientMedicalRecordSwitch and issueToPatientSwitch, so issueToPatientSwitch comes after it.
    this.rootView = rootView;
    // Each field takes the parameter of the same name, so a wrong wiring can only come from a
    // caller passing arguments in the wrong slot.
    this.upcomingTabVisibilitySwitch = upcomingTabVisibilitySwitch;
    this.missedTabVisibilitySwitch = missedTabVisibilitySwitch;
    this.pendingTabVisibilitySwitch = pendingTabVisibilitySwitch;
    this.completedTabVisibilitySwitch = completedTabVisibilitySwitch;
    this.cancelledTabVisibilitySwitch = cancelledTabVisibilitySwitch;
    this.homeAutoUpdateSwitch = homeAutoUpdateSwitch;
    this.scheduleTotalWorkHoursSwitch = scheduleTotalWorkHoursSwitch;
    this.schedule24HourFormatSwitch = schedule24HourFormatSwitch;
    this.profileLegacyVisibilitySwitch = profileLegacyVisibilitySwitch;
    this.profileMyToolsVisibilitySwitch = profileMyToolsVisibilitySwitch;
    this.myIdVisibilitySwitch = myIdVisibilitySwitch;
    this.patientRecordVisibilitySwitch = patientRecordVisibilitySwitch;
    this.doctorSpeakVisibilitySwitch = doctorSpeakVisibilitySwitch;
    this.clockInOutSwitch = clockInOutSwitch;
    this.taxSwitch = taxSwitch;
    this.doctorReferralSwitch = doctorReferralSwitch;
    this.f2fReferralSwitch = f2fReferralSwitch;
    this.doctorLeaveSwitch = doctorLeaveSwitch;
    this.eSignatureSwitch = eSignatureSwitch;
    this.activateDeactivateSwitch = activateDeactivateSwitch;
    this.restoreDefaultButton = restoreDefaultButton;
    this.restoreRemoteDefaultButton = restoreRemoteDefaultButton;
    this.deleteAccountV1Switch = deleteAccountV1Switch;
    this.deleteAccountV2Switch = deleteAccountV2Switch;
    this.patientMedicalRecordSwitch = patientMedicalRecordSwitch;
    this.issueToPatientSwitch = issueToPatientSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent means no container-derived layout params and no attaching.
   */
  @NonNull
  public static FragmentSettingsExperimentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsExperimentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // parent is still passed so the root gets layout params for it.
    View root = inflater.inflate(R.layout.fragment_settings_experimental, parent, false);
    // Manual attach: with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind failure leaves it inside parent.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding all 27 ids. Each lookup also fixes the view class, so an
   * id that belongs to a different widget class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentSettingsExperimentalBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path can name the one that came back null.
    int id;
    missingId: {
      id = R.id.upcomingTabVisibilitySwitch;
      InputSwitch upcomingTabVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTabVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.missedTabVisibilitySwitch;
      InputSwitch missedTabVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (missedTabVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.pendingTabVisibilitySwitch;
      InputSwitch pendingTabVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (pendingTabVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.completedTabVisibilitySwitch;
      InputSwitch completedTabVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (completedTabVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.cancelledTabVisibilitySwitch;
      InputSwitch cancelledTabVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTabVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.homeAutoUpdateSwitch;
      InputSwitch homeAutoUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeAutoUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleTotalWorkHoursSwitch;
      InputSwitch scheduleTotalWorkHoursSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTotalWorkHoursSwitch == null) {
        break missingId;
      }

      id = R.id.schedule24HourFormatSwitch;
      InputSwitch schedule24HourFormatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (schedule24HourFormatSwitch == null) {
        break missingId;
      }

      id = R.id.profileLegacyVisibilitySwitch;
      InputSwitch profileLegacyVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileLegacyVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.profileMyToolsVisibilitySwitch;
      InputSwitch profileMyToolsVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileMyToolsVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.myIdVisibilitySwitch;
      InputSwitch myIdVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (myIdVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.patientRecordVisibilitySwitch;
      InputSwitch patientRecordVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (patientRecordVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.doctorSpeakVisibilitySwitch;
      InputSwitch doctorSpeakVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpeakVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.clockInOutSwitch;
      InputSwitch clockInOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clockInOutSwitch == null) {
        break missingId;
      }

      id = R.id.taxSwitch;
      InputSwitch taxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxSwitch == null) {
        break missingId;
      }

      id = R.id.doctorReferralSwitch;
      InputSwitch doctorReferralSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doctorReferralSwitch == null) {
        break missingId;
      }

      id = R.id.f2fReferralSwitch;
      InputSwitch f2fReferralSwitch = ViewBindings.findChildViewById(rootView, id);
      if (f2fReferralSwitch == null) {
        break missingId;
      }

      id = R.id.doctorLeaveSwitch;
      InputSwitch doctorLeaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doctorLeaveSwitch == null) {
        break missingId;
      }

      id = R.id.eSignatureSwitch;
      InputSwitch eSignatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eSignatureSwitch == null) {
        break missingId;
      }

      id = R.id.activateDeactivateSwitch;
      InputSwitch activateDeactivateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activateDeactivateSwitch == null) {
        break missingId;
      }

      // The button lookups sit in the middle of the switch list, matching their constructor slot
      // after activateDeactivateSwitch; the lookup order only decides which id is reported first
      // when several are missing.
      id = R.id.restoreDefaultButton;
      AppCompatButton restoreDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreDefaultButton == null) {
        break missingId;
      }

      id = R.id.restoreRemoteDefaultButton;
      AppCompatButton restoreRemoteDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreRemoteDefaultButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountV1Switch;
      InputSwitch deleteAccountV1Switch = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountV1Switch == null) {
        break missingId;
      }

      id = R.id.deleteAccountV2Switch;
      InputSwitch deleteAccountV2Switch = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountV2Switch == null) {
        break missingId;
      }

      id = R.id.patientMedicalRecordSwitch;
      InputSwitch patientMedicalRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (patientMedicalRecordSwitch == null) {
        break missingId;
      }

      // Looked up 26th to mirror the constructor, where the toolbar precedes issueToPatientSwitch
      // even though the field is declared last.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.issueToPatientSwitch;
      InputSwitch issueToPatientSwitch = ViewBindings.findChildViewById(rootView, id);
      if (issueToPatientSwitch == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The argument list must match the constructor
      // position by position: passing taxSwitch and doctorReferralSwitch swapped would compile and
      // make binding.taxSwitch refer to the doctor referral switch view.
      return new FragmentSettingsExperimentalBinding((LinearLayout) rootView, upcomingTabVisibilitySwitch, missedTabVisibilitySwitch, pendingTabVisibilitySwitch, completedTabVisibilitySwitch, cancelledTabVisibilitySwitch, homeAutoUpdateSwitch, scheduleTotalWorkHoursSwitch, schedule24HourFormatSwitch, profileLegacyVisibilitySwitch, profileMyToolsVisibilitySwitch, myIdVisibilitySwitch, patientRecordVisibilitySwitch, doctorSpeakVisibilitySwitch, clockInOutSwitch, taxSwitch, doctorReferralSwitch, f2fReferralSwitch, doctorLeaveSwitch, eSignatureSwitch, activateDeactivateSwitch, restoreDefaultButton, restoreRemoteDefaultButton, deleteAccountV1Switch, deleteAccountV2Switch, patientMedicalRecordSwitch, toolbar, issueToPatientSwitch);
    }
    // Example: if eSignatureSwitch is absent from the layout, the break leaves id at
    // R.id.eSignatureSwitch and the message ends in id/eSignatureSwitch; the switches after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
