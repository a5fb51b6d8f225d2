/*
 * Passes image-load and wheel-scroll events from a crop fragment to the GestureCropImageView it
 * holds in e. Mode 1 sends the scroll delta divided by 42 to h. Other modes compute a target scale
 * from the view's scale range and apply it about the crop rectangle's centre. Scroll start calls
 * f, and scroll end re-wraps the image to the crop bounds. Scale and rotate events only
 * dereference the fragment and change nothing on screen.
 */
package drametro;

import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.GestureCropImageView;

import imagestate.ImageStateListener;
import wheel.WheelScrollListener;

public final class CropFragmentCallbacks implements ImageStateListener, WheelScrollListener {
   public final UCropFragment fragment;
   public final int mode;

   public CropFragmentCallbacks(UCropFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onScrollEnd() {
      switch(this.mode) {
         case 1:
            this.fragment.e.setImageToWrapCropBounds(true);
            return;
         default:
            this.fragment.e.setImageToWrapCropBounds(true);
      }
   }

   @Override
   public final void onLoadComplete() {
      // Fades the view in d to full opacity over 300 ms once the image has loaded.
      this.fragment.d.animate().alpha(1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator());
   }

   @Override
   public final void onLoadFailure(Exception error) {
      int unusedConstant = UCropFragment.h;
      UCropFragment fragment = this.fragment;
      fragment.getClass();
      // The error goes to the fragment's o. The fragment itself is not closed here.
      fragment.o(error);
   }

   @Override
   public final void onScale(float scale) {
      UCropFragment fragment = this.fragment;
      // getClass only dereferences the fragment, so a null reference would throw, and nothing is
      // displayed.
      fragment.getClass();
   }

   @Override
   public final void onScrollStart() {
      switch(this.mode) {
         case 1:
            this.fragment.e.f();
            return;
         default:
            this.fragment.e.f();
      }
   }

   @Override
   public final void onRotate(float angle) {
      UCropFragment fragment = this.fragment;
      // Rotation likewise only dereferences the fragment.
      fragment.getClass();
   }

   @Override
   public final void onScroll(float delta) {
      switch(this.mode) {
         case 1:
            // A delta of 84 sends 2 to h.
            this.fragment.e.h(delta / 42.0F);
            return;
         default:
            GestureCropImageView imageView;
            if(delta > 0.0F) {
               imageView = this.fragment.e;
               float currentScale = imageView.getCurrentScale();
               float maxScale = this.fragment.e.getMaxScale();
               float minScale = this.fragment.e.getMinScale();
               float sensitivity = 15000.0F;
               // Target = current + delta × (max − min) / 15000. With scales 1 to 5, a delta of
               // 3000 and a current scale of 1.5, the target is 2.3.
               float targetScale = delta * ((maxScale - minScale) / sensitivity) + currentScale;
               RectF cropRect = imageView.z;
               float centerX = cropRect.centerX();
               float centerY = cropRect.centerY();
               // For a positive delta, j receives the absolute target and the crop rectangle's
               // centre.
               imageView.j(targetScale, centerX, centerY);
            } else {
               imageView = this.fragment.e;
               float currentScale = imageView.getCurrentScale();
               float maxScale = this.fragment.e.getMaxScale();
               float minScale = this.fragment.e.getMinScale();
               float sensitivity = 15000.0F;
               float targetScale = delta * ((maxScale - minScale) / sensitivity) + currentScale;
               RectF cropRect = imageView.z;
               float centerX = cropRect.centerX();
               float centerY = cropRect.centerY();
               // For a zero or negative delta, the step is skipped if it would go below the
               // minimum scale. Otherwise i receives target over current, so 1.2 at a current
               // scale of 1.5 gives 0.8, and a zero delta gives 1.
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
