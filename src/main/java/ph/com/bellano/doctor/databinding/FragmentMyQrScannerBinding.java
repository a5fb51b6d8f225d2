/*
 * Gives typed access to the fragment_my_qr_scanner layout, a LinearLayout root holding a toolbar
 * and a DecoratedBarcodeView from the ZXing Android embedded library. The inflate overloads create
 * the tree and pass its root to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one missing.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import ph.com.bellano.doctor.R;

public final class FragmentMyQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the reference is held. Nothing in this class starts, pauses or resumes the scanner, so
   * that stays with whoever owns the binding.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  private FragmentMyQrScannerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull DecoratedBarcodeView barcodeScannerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.barcodeScannerView = barcodeScannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so the returned root is the scanner layout's
    // LinearLayout. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast then throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentMyQrScannerBinding((LinearLayout) rootView, toolbar, barcodeScannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
