package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ph.com.bellano.doctor.common.widget.InputSwitch;

/**
 * Holds a long run of InputSwitch fields plus apply and reset buttons, all under a LinearLayout
 * root.
 */
public final class FragmentSettingsExperimentalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InputSwitch enableAnalyticsSwitch;

  @NonNull
  public final InputSwitch enableAutoSyncSwitch;

  @NonNull
  public final InputSwitch enableBetaSwitch;

  @NonNull
  public final InputSwitch enableCacheSwitch;

  @NonNull
  public final InputSwitch enableDarkModeSwitch;

  @NonNull
  public final InputSwitch enableDebugSwitch;

  @NonNull
  public final InputSwitch enableDownloadSwitch;

  @NonNull
  public final InputSwitch enableExperimentSwitch;

  @NonNull
  public final InputSwitch enableFastPathSwitch;

  @NonNull
  public final InputSwitch enableHapticSwitch;

  @NonNull
  public final InputSwitch enableLegacySwitch;

  @NonNull
  public final InputSwitch enableLoggingSwitch;

  @NonNull
  public final InputSwitch enableNewUiSwitch;

  @NonNull
  public final InputSwitch enableNotificationsSwitch;

  @NonNull
  public final InputSwitch enableOfflineModeSwitch;

  @NonNull
  public final InputSwitch enablePreviewSwitch;

  @NonNull
  public final InputSwitch enableReportSwitch;

  @NonNull
  public final InputSwitch enableRetrySwitch;

  @NonNull
  public final InputSwitch enableSecureSwitch;

  @NonNull
  public final InputSwitch enableSyncSwitch;

  /**
   * The two buttons are declared between the switches. The constructor takes them at the same
   * position, after enableSyncSwitch.
   */
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final InputSwitch enableTelemetrySwitch;

  @NonNull
  public final InputSwitch enableTestModeSwitch;

  @NonNull
  public final InputSwitch enableUploadSwitch;

  @NonNull
  public final InputSwitch enableVerboseSwitch;

  // The toolbar is accepted but not kept.
  public FragmentSettingsExperimentalBinding(@NonNull LinearLayout rootView,
      @NonNull InputSwitch enableAnalyticsSwitch, @NonNull InputSwitch enableAutoSyncSwitch,
      @NonNull InputSwitch enableBetaSwitch, @NonNull InputSwitch enableCacheSwitch,
      @NonNull InputSwitch enableDarkModeSwitch, @NonNull InputSwitch enableDebugSwitch,
      @NonNull InputSwitch enableDownloadSwitch, @NonNull InputSwitch enableExperimentSwitch,
      @NonNull InputSwitch enableFastPathSwitch, @NonNull InputSwitch enableHapticSwitch,
      @NonNull InputSwitch enableLegacySwitch, @NonNull InputSwitch enableLoggingSwitch,
      @NonNull InputSwitch enableNewUiSwitch, @NonNull InputSwitch enableNotificationsSwitch,
      @NonNull InputSwitch enableOfflineModeSwitch, @NonNull InputSwitch enablePreviewSwitch,
      @NonNull InputSwitch enableReportSwitch, @NonNull InputSwitch enableRetrySwitch,
      @NonNull InputSwitch enableSecureSwitch, @NonNull InputSwitch enableSyncSwitch,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatButton resetButton,
      @NonNull InputSwitch enableTelemetrySwitch, @NonNull InputSwitch enableTestModeSwitch,
      @NonNull InputSwitch enableUploadSwitch, @NonNull Toolbar toolbar,
      @NonNull InputSwitch enableVerboseSwitch) {
    // Twenty-four of these parameters are InputSwitch. Transposing any two still compiles and
    // silently wires one flag's field to another's view. The toolbar sits between
    // enableUploadSwitch and enableVerboseSwitch, so enableVerboseSwitch comes after it.
    this.rootView = rootView;
    this.enableAnalyticsSwitch = enableAnalyticsSwitch;
    this.enableAutoSyncSwitch = enableAutoSyncSwitch;
    this.enableBetaSwitch = enableBetaSwitch;
    this.enableCacheSwitch = enableCacheSwitch;
    this.enableDarkModeSwitch = enableDarkModeSwitch;
    this.enableDebugSwitch = enableDebugSwitch;
    this.enableDownloadSwitch = enableDownloadSwitch;
    this.enableExperimentSwitch = enableExperimentSwitch;
    this.enableFastPathSwitch = enableFastPathSwitch;
    this.enableHapticSwitch = enableHapticSwitch;
    this.enableLegacySwitch = enableLegacySwitch;
    this.enableLoggingSwitch = enableLoggingSwitch;
    this.enableNewUiSwitch = enableNewUiSwitch;
    this.enableNotificationsSwitch = enableNotificationsSwitch;
    this.enableOfflineModeSwitch = enableOfflineModeSwitch;
    this.enablePreviewSwitch = enablePreviewSwitch;
    this.enableReportSwitch = enableReportSwitch;
    this.enableRetrySwitch = enableRetrySwitch;
    this.enableSecureSwitch = enableSecureSwitch;
    this.enableSyncSwitch = enableSyncSwitch;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.enableTelemetrySwitch = enableTelemetrySwitch;
    this.enableTestModeSwitch = enableTestModeSwitch;
    this.enableUploadSwitch = enableUploadSwitch;
    this.enableVerboseSwitch = enableVerboseSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is always the LinearLayout given to the constructor.
    return rootView;
  }
}
