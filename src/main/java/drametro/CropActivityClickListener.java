/*
 * Handles taps on the crop screen's controls, with mode choosing the action. Mode 0 applies the
 * tapped aspect-ratio option, mode 1 passes the negated current angle to h, and mode 2 passes 90
 * to h. Each of these three ends by re-wrapping the image to the crop bounds. Any other mode hands
 * the view id to the activity's m, but only for a view that is not already selected.
 */
package drametro;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class CropActivityClickListener implements View.OnClickListener {
   public final UCropActivity activity;
   public final int mode;

   public CropActivityClickListener(UCropActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         case 0:
            GestureCropImageView imageView = this.activity.w;
            // The tapped view must be a ViewGroup whose first child is an AspectRatioTextView. b
            // turns the view's selected state into the ratio.
            AspectRatioTextView ratioText = (AspectRatioTextView)((ViewGroup)view).getChildAt(0);
            boolean selected = view.isSelected();
            float aspectRatio = ratioText.b(selected);
            imageView.setTargetAspectRatio(aspectRatio);
            this.activity.w.setImageToWrapCropBounds(true);
            if(!view.isSelected()) {
               UCropActivity activity = this.activity;
               Iterator iterator = activity.I.iterator();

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
            GestureCropImageView rotatedView = this.activity.w;
            float currentAngle = rotatedView.getCurrentAngle();
            // At 30 degrees, -30 is passed to h.
            float resetAngle = -currentAngle;
            rotatedView.h(resetAngle);
            this.activity.w.setImageToWrapCropBounds(true);
            break;
         case 2:
            this.activity.w.h(90);
            this.activity.w.setImageToWrapCropBounds(true);
            break;
         default:
            // A tap on an already selected view does nothing.
            if(!view.isSelected()) {
               UCropActivity activity = this.activity;
               int id = view.getId();
               Bitmap.CompressFormat format = UCropActivity.S;
               activity.m(id);
            }
      }
   }
}
