/*
 * Passes image-load, scale, rotate and wheel-scroll events from the crop screen to the owning
 * activity and to the GestureCropImageView it holds in w. One instance serves both listener
 * interfaces, and mode decides what wheel scrolling does. Mode 1 passes a reduced delta to h, and
 * any other mode computes a target scale and applies it about the crop rectangle's centre. A
 * gesture runs in order: scroll start calls f on the view, scroll events adjust it, and scroll end
 * re-wraps the image to the crop bounds.
 */
package drametro;

import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import imagestate.ImageStateListener;
import wheel.WheelScrollListener;

import java.util.Locale;

public final class CropActivityCallbacks implements ImageStateListener, WheelScrollListener {
   public final UCropActivity activity;
   public final int mode;

   public CropActivityCallbacks(UCropActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onScrollEnd() {
      switch(this.mode) {
         case 1:
            this.activity.w.setImageToWrapCropBounds(true);
            return;
         default:
            this.activity.w.setImageToWrapCropBounds(true);
      }
   }

   @Override
   public final void onLoadComplete() {
      // Fades the view in v to full opacity over 300 ms, speeding up as it goes.
      this.activity.v.animate().alpha(1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator());
      // After a load, L stops taking clicks, t is cleared and the options menu is rebuilt so that
      // it matches the new state.
      this.activity.L.setClickable(false);
      this.activity.t = false;
      UCropActivity activity = this.activity;
      activity.supportInvalidateOptionsMenu();
   }

   @Override
   public final void onLoadFailure(Exception error) {
      // The error goes to the activity's l first, then the screen closes, so any load failure ends
      // the activity.
      this.activity.l(error);
      this.activity.finish();
   }

   @Override
   public final void onScale(float scale) {
      TextView scaleText = this.activity.K;
      // A label that is absent is skipped instead of updated, here and in onRotate.
      if (scaleText != null) {
         // Shows the scale as a whole percentage and truncates rather than rounds, so a scale of
         // 1.257 shows as 125%.
         scaleText.setText(String.format(Locale.getDefault(), "%d%%", (int)(scale * 100.0F)));
      }
   }

   @Override
   public final void onScrollStart() {
      switch(this.mode) {
         case 1:
            this.activity.w.f();
            return;
         default:
            this.activity.w.f();
      }
   }

   @Override
   public final void onRotate(float angle) {
      TextView angleText = this.activity.J;
      if (angleText != null) {
         Locale locale = Locale.getDefault();
         String pattern = "%.1f°";
         Object[] args = new Object[]{angle};
         // Formats to one decimal in the default locale, so 12.34 shows as 12.3°.
         angleText.setText(String.format(locale, pattern, args));
      }
   }

   @Override
   public final void onScroll(float delta) {
      switch(this.mode) {
         case 1:
            // The wheel delta is divided by 42 before it reaches h, so a delta of 84 passes 2.
            this.activity.w.h(delta / 42.0F);
            return;
         default:
            GestureCropImageView imageView;
            if(delta > 0.0F) {
               imageView = this.activity.w;
               float currentScale = imageView.getCurrentScale();
               float maxScale = this.activity.w.getMaxScale();
               float minScale = this.activity.w.getMinScale();
               float sensitivity = 15000.0F;
               // The target moves the current scale by delta times the scale range over 15000.
               // With scales 1 to 10, a delta of 1500 and a current scale of 2, the target is 2.9.
               float targetScale = delta * ((maxScale - minScale) / sensitivity) + currentScale;
               RectF cropRect = imageView.z;
               float centerX = cropRect.centerX();
               float centerY = cropRect.centerY();
               // For a positive delta, j receives the absolute target and the crop rectangle's
               // centre.
               imageView.j(targetScale, centerX, centerY);
            } else {
               imageView = this.activity.w;
               float currentScale = imageView.getCurrentScale();
               float maxScale = this.activity.w.getMaxScale();
               float minScale = this.activity.w.getMinScale();
               float sensitivity = 15000.0F;
               float targetScale = delta * ((maxScale - minScale) / sensitivity) + currentScale;
               RectF cropRect = imageView.z;
               float centerX = cropRect.centerX();
               float centerY = cropRect.centerY();
               // For a zero or negative delta, the step is dropped if it would fall below the
               // minimum scale. Otherwise i receives a ratio, not an absolute value: a target of
               // 1.8 at a current scale of 2 gives 0.9, and a zero delta gives 1.
               if(targetScale >= imageView.getMinScale()) {
                  float scaleNow = imageView.getCurrentScale();
                  float scaleFactor = targetScale / scaleNow;
                  imageView.i(scaleFactor, centerX, centerY);
                  return;
               }
            }
      }
   }
}
