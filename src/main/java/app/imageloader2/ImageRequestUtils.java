/*
 * Helpers shared by image requests. DEFAULTS is one LoaderDefaults built when the class loads.
 * isValidSize picks its rule from the index of the request's scale and, for the last case,
 * compares the request's size provider with its target view. resolvePlaceholder chooses a
 * placeholder in a fixed order: an explicit Drawable, then a resource id, then the current
 * placeholder.
 */
package app.imageloader2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import app.image.IndexHelper;
import app.imageloader.ImageRequest;
import request.LoaderDefaults;
import app.ui.layout.ScreenSizeProvider;
import app.ui.layout.SizeProvider;
import app.ui.layout.ViewAttachmentKey;
import app.ui.layout.ViewTarget;

import coil.target.GenericViewTarget;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.Dispatchers;

import target.ImageTarget;

import interceptor.Interceptors;

public abstract class ImageRequestUtils {

    /**
     * Created once at class load and shared by every caller; it pairs the main immediate
     * dispatcher with three IO dispatchers and the empty Interceptors set.
     */
    public static final LoaderDefaults DEFAULTS = new LoaderDefaults(Dispatchers.getMain().getImmediate(), Dispatchers.getIO(), Dispatchers.getIO(), Dispatchers.getIO(), Interceptors.EMPTY, 3, BitmapDefaults.config, true, false, null, null, null, 1, 1, 1);

    public static final boolean isValidSize(ImageRequest request) {
        int i = IndexHelper.indexOf(request.scale);
        boolean z = false;
        // Index 0 leaves z false, index 1 sets it true, index 2 runs the checks below, and any
        // other index throws NoWhenBranchMatchedException.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                SizeProvider source = request.sizeSource.sourceProvider;
                SizeProvider size = request.sizeProvider;
                // With no source provider and a screen-sized provider, the size is valid at once;
                // otherwise it is valid only when the target view is an ImageView and is the same
                // object the size provider measures.
                if (source != null || !(size instanceof ScreenSizeProvider)) {
                    ImageTarget imageTarget = request.target;
                    if (!(imageTarget instanceof GenericViewTarget) || !(size instanceof ViewTarget)) {
                        return z;
                    }
                    GenericViewTarget viewTarget = (GenericViewTarget) imageTarget;
                    // An identity comparison: an equal but distinct view still gives false.
                    if (!(viewTarget.getView() instanceof ImageView) || viewTarget.getView() != ((ViewAttachmentKey) ((ViewTarget) size)).view) {
                        return z;
                    }
                }
            }
            z = true;
        }
        return z;
    }

    public static final Drawable resolvePlaceholder(ImageRequest request, Drawable placeholder, Integer placeholderResId, Drawable currentPlaceholder) {
        if (placeholder != null) {
            return placeholder;
        }
        // A resource id of 0 means no placeholder at all and returns null; it does not fall back
        // to currentPlaceholder.
        if (placeholderResId != null) {
            if (placeholderResId.intValue() == 0) {
                return null;
            }
            Drawable drawable = AppCompatResources.getDrawable(request.context, placeholderResId.intValue());
            if (drawable != null) {
                return drawable;
            }
            // A nonzero id that resolves to no drawable fails fast instead of silently showing
            // nothing.
            throw new IllegalStateException(("Invalid resource ID: " + placeholderResId).toString());
        }
        return currentPlaceholder;
    }
}
