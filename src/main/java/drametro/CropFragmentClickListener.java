/*
 * Handles taps in a crop fragment, with mode choosing the action. Mode 0 applies the tapped
 * aspect-ratio option and makes it the only selected group in f. Mode 1 passes the negated current
 * angle to h, and mode 2 passes 90 to h. All three then re-wrap the image to the crop bounds. Any
 * other mode acts only on an unselected view and reads the fragment's c.
 */
package drametro;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class CropFragmentClickListener implements View.OnClickListener {
   public final UCropFragment fragment;
   public final int mode;

   public CropFragmentClickListener(UCropFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         case 0:
            GestureCropImageView imageView = this.fragment.e;
            // The tapped view must be a ViewGroup whose child 0 is an AspectRatioTextView. b turns
            // the view's selected state into the ratio.
            AspectRatioTextView ratioText = (AspectRatioTextView)((ViewGroup)view).getChildAt(0);
            boolean selected = view.isSelected();
            float aspectRatio = ratioText.b(selected);
            imageView.setTargetAspectRatio(aspectRatio);
            this.fragment.e.setImageToWrapCropBounds(true);
            // Only a tap on an unselected option updates the selection. Groups are compared by
            // identity, so exactly the tapped one stays selected.
            if(!view.isSelected()) {
               UCropFragment fragment = this.fragment;
               Iterator iterator = fragment.f.iterator();

               while(iterator.hasNext()) {
                  ViewGroup ratioView = (ViewGroup)iterator.next();
                  boolean isClicked;
                  if(ratioView == view) {
                     isClicked = true;
                  } else {
                     isClicked = false;
                  }

                  ratioView.setSelected(isClicked);
               }
            }
            break;
         case 1:
            GestureCropImageView rotatedView = this.fragment.e;
            float currentAngle = rotatedView.getCurrentAngle();
            // At 45 degrees, -45 is passed to h.
            float resetAngle = -currentAngle;
            rotatedView.h(resetAngle);
            this.fragment.e.setImageToWrapCropBounds(true);
            break;
         case 2:
            // The same fixed 90 is passed on every tap, whatever the current angle.
            this.fragment.e.h(90);
            this.fragment.e.setImageToWrapCropBounds(true);
            break;
         default:
            // Taps on an already selected view are ignored.
            if(!view.isSelected()) {
               UCropFragment fragment = this.fragment;
               int id = view.getId();
               int unusedConstant = UCropFragment.h;
               if(fragment.c) {
                  throw null;
               }
            }
      }
   }
}
