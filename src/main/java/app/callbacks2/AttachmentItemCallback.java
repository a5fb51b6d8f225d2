/*
 * Callback receiving one picked AttachmentGalleryResultItem through onItemPicked.
 */
package app.callbacks2;

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem;

public interface AttachmentItemCallback {
    void onItemPicked(AttachmentGalleryResultItem item);
}
