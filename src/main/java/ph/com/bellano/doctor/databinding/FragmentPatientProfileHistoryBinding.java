/*
 * Holds typed references to the patient profile history screen: a LinearLayout root with a toolbar
 * and six included sections for details, contact, address, occupation, identity document and
 * emergency contact. Each section is exposed as its own binding, built by passing the section's
 * view to that binding's bind, so callers reach section widgets through fields such as
 * itemPatientAddress rather than by id. Both inflate overloads end in bind, which checks the
 * toolbar and then each section in a fixed order. A missing view stops the scan and throws, so a
 * returned binding has every field set.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class FragmentPatientProfileHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the toolbar, these six fields are bindings of included layouts, not widgets; each wraps
   * the view found under the matching id in bind.
   */
  @NonNull
  public final ItemPatientHistoryDetailBinding itemPatientDetails;

  @NonNull
  public final ItemPatientHistoryContactBinding itemPatientContact;

  @NonNull
  public final ItemPatientHistoryAddressBinding itemPatientAddress;

  @NonNull
  public final ItemPatientHistoryOccupationBinding itemPatientOccupation;

  @NonNull
  public final ItemPatientHistoryIdentityDocumentBinding itemPatientIdentifier;

  @NonNull
  public final ItemPatientHistoryEmergencyBinding itemPatientEmergencyContact;

  private FragmentPatientProfileHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ItemPatientHistoryDetailBinding itemPatientDetails, @NonNull ItemPatientHistoryContactBinding itemPatientContact, @NonNull ItemPatientHistoryAddressBinding itemPatientAddress, @NonNull ItemPatientHistoryOccupationBinding itemPatientOccupation, @NonNull ItemPatientHistoryIdentityDocumentBinding itemPatientIdentifier, @NonNull ItemPatientHistoryEmergencyBinding itemPatientEmergencyContact) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemPatientDetails = itemPatientDetails;
    this.itemPatientContact = itemPatientContact;
    this.itemPatientAddress = itemPatientAddress;
    this.itemPatientOccupation = itemPatientOccupation;
    this.itemPatientIdentifier = itemPatientIdentifier;
    this.itemPatientEmergencyContact = itemPatientEmergencyContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientProfileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientProfileHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_patient_profile_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientProfileHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent id breaks out with id still set to it. When
    // several views are missing, only the first one, such as R.id.toolbar, is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.itemPatientDetails;
      // The included section is fetched as a plain View first because the null check must happen
      // before it is wrapped.
      View itemPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemPatientDetails == null) {
        break missingId;
      }
      // Wrapping happens right after each check, so a section's own bind runs before later
      // sections are even looked up.
      ItemPatientHistoryDetailBinding binding_itemPatientDetails = ItemPatientHistoryDetailBinding.bind(itemPatientDetails);

      id = R.id.itemPatientContact;
      View itemPatientContact = ViewBindings.findChildViewById(rootView, id);
      if (itemPatientContact == null) {
        break missingId;
      }
      ItemPatientHistoryContactBinding binding_itemPatientContact = ItemPatientHistoryContactBinding.bind(itemPatientContact);

      id = R.id.itemPatientAddress;
      View itemPatientAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemPatientAddress == null) {
        break missingId;
      }
      ItemPatientHistoryAddressBinding binding_itemPatientAddress = ItemPatientHistoryAddressBinding.bind(itemPatientAddress);

      id = R.id.itemPatientOccupation;
      View itemPatientOccupation = ViewBindings.findChildViewById(rootView, id);
      if (itemPatientOccupation == null) {
        break missingId;
      }
      ItemPatientHistoryOccupationBinding binding_itemPatientOccupation = ItemPatientHistoryOccupationBinding.bind(itemPatientOccupation);

      id = R.id.itemPatientIdentifier;
      View itemPatientIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (itemPatientIdentifier == null) {
        break missingId;
      }
      ItemPatientHistoryIdentityDocumentBinding binding_itemPatientIdentifier = ItemPatientHistoryIdentityDocumentBinding.bind(itemPatientIdentifier);

      id = R.id.itemPatientEmergencyContact;
      View itemPatientEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (itemPatientEmergencyContact == null) {
        break missingId;
      }
      ItemPatientHistoryEmergencyBinding binding_itemPatientEmergencyContact = ItemPatientHistoryEmergencyBinding.bind(itemPatientEmergencyContact);

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentPatientProfileHistoryBinding((LinearLayout) rootView, toolbar, binding_itemPatientDetails, binding_itemPatientContact, binding_itemPatientAddress, binding_itemPatientOccupation, binding_itemPatientIdentifier, binding_itemPatientEmergencyContact);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
