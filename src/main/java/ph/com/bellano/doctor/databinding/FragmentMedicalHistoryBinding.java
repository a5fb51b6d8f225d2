/*
 * Gives typed access to the fragment_medical_history layout: a LinearLayout root with a toolbar
 * and seven included sections. Each section is exposed as its own item binding rather than as a
 * view. bind finds the toolbar, then for each section finds the include's root by ID and at once
 * passes it to that section's bind before checking the next ID. A missing ID at this level ends
 * bind with a NullPointerException naming it, while anything thrown by a nested bind passes
 * straight out. As a result, a returned binding has all seven nested bindings built.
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

public final class FragmentMedicalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each item field holds the binding object built from the included view, not the view itself, so
   * the section's inner views are reached one level below this class.
   */
  @NonNull
  public final ItemMedicalHistoryAllergyHistoryBinding itemAllergyHistory;

  @NonNull
  public final ItemMedicalHistoryMedicalHistoryBinding itemMedicalHistory;

  @NonNull
  public final ItemMedicalHistorySurgicalHistoryBinding itemSurgicalHistory;

  @NonNull
  public final ItemMedicalHistoryMedicationHistoryBinding itemMedicationHistory;

  @NonNull
  public final ItemMedicalHistoryImmunizationHistoryBinding itemImmunizationHistory;

  @NonNull
  public final ItemMedicalHistoryFamilyHistoryBinding itemFamilyHistory;

  @NonNull
  public final ItemMedicalHistoryPersonalSocietyHistoryBinding itemPersonalSocialHistory;

  private FragmentMedicalHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ItemMedicalHistoryAllergyHistoryBinding itemAllergyHistory, @NonNull ItemMedicalHistoryMedicalHistoryBinding itemMedicalHistory, @NonNull ItemMedicalHistorySurgicalHistoryBinding itemSurgicalHistory, @NonNull ItemMedicalHistoryMedicationHistoryBinding itemMedicationHistory, @NonNull ItemMedicalHistoryImmunizationHistoryBinding itemImmunizationHistory, @NonNull ItemMedicalHistoryFamilyHistoryBinding itemFamilyHistory, @NonNull ItemMedicalHistoryPersonalSocietyHistoryBinding itemPersonalSocialHistory) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemAllergyHistory = itemAllergyHistory;
    this.itemMedicalHistory = itemMedicalHistory;
    this.itemSurgicalHistory = itemSurgicalHistory;
    this.itemMedicationHistory = itemMedicationHistory;
    this.itemImmunizationHistory = itemImmunizationHistory;
    this.itemFamilyHistory = itemFamilyHistory;
    this.itemPersonalSocialHistory = itemPersonalSocialHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand so the returned view is the layout's
    // own LinearLayout. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalHistoryBinding bind(@NonNull View rootView) {
    // id tracks only the IDs this method looks up itself. Failures inside a nested bind leave
    // through that call and never reach the message at the end.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.itemAllergyHistory;
      // The include's root is fetched as a plain View and handed unchanged to the nested bind on
      // the next line.
      View itemAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemAllergyHistory == null) {
        break missingId;
      }
      // Binding happens before the next ID is checked, so an exception from inside the allergy
      // section is raised before a missing itemMedicalHistory could be reported.
      ItemMedicalHistoryAllergyHistoryBinding binding_itemAllergyHistory = ItemMedicalHistoryAllergyHistoryBinding.bind(itemAllergyHistory);

      id = R.id.itemMedicalHistory;
      View itemMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalHistory == null) {
        break missingId;
      }
      ItemMedicalHistoryMedicalHistoryBinding binding_itemMedicalHistory = ItemMedicalHistoryMedicalHistoryBinding.bind(itemMedicalHistory);

      id = R.id.itemSurgicalHistory;
      View itemSurgicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemSurgicalHistory == null) {
        break missingId;
      }
      ItemMedicalHistorySurgicalHistoryBinding binding_itemSurgicalHistory = ItemMedicalHistorySurgicalHistoryBinding.bind(itemSurgicalHistory);

      id = R.id.itemMedicationHistory;
      View itemMedicationHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicationHistory == null) {
        break missingId;
      }
      ItemMedicalHistoryMedicationHistoryBinding binding_itemMedicationHistory = ItemMedicalHistoryMedicationHistoryBinding.bind(itemMedicationHistory);

      id = R.id.itemImmunizationHistory;
      View itemImmunizationHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemImmunizationHistory == null) {
        break missingId;
      }
      ItemMedicalHistoryImmunizationHistoryBinding binding_itemImmunizationHistory = ItemMedicalHistoryImmunizationHistoryBinding.bind(itemImmunizationHistory);

      id = R.id.itemFamilyHistory;
      View itemFamilyHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemFamilyHistory == null) {
        break missingId;
      }
      ItemMedicalHistoryFamilyHistoryBinding binding_itemFamilyHistory = ItemMedicalHistoryFamilyHistoryBinding.bind(itemFamilyHistory);

      id = R.id.itemPersonalSocialHistory;
      View itemPersonalSocialHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalSocialHistory == null) {
        break missingId;
      }
      ItemMedicalHistoryPersonalSocietyHistoryBinding binding_itemPersonalSocialHistory = ItemMedicalHistoryPersonalSocietyHistoryBinding.bind(itemPersonalSocialHistory);

      // Each section argument has a distinct binding type, so a misordered argument here fails to
      // compile rather than wiring the wrong section to a field.
      return new FragmentMedicalHistoryBinding((LinearLayout) rootView, toolbar, binding_itemAllergyHistory, binding_itemMedicalHistory, binding_itemSurgicalHistory, binding_itemMedicationHistory, binding_itemImmunizationHistory, binding_itemFamilyHistory, binding_itemPersonalSocialHistory);
    }
    // Example: with the toolbar and the first three sections present but itemMedicationHistory
    // absent, id is R.id.itemMedicationHistory and the message names that include in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
