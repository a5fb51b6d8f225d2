/*
 * Callback receiving one AttachmentGalleryResultItem through onItemReceived.
 */
package app.callbacks2;

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem;

public interface AttachmentItemConsumer {
    void onItemReceived(AttachmentGalleryResultItem item);
}
