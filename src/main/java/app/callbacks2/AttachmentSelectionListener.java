/*
 * Listener notified with the AttachmentGalleryResultItem passed to onItemSelected.
 */
package app.callbacks2;

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem;

public interface AttachmentSelectionListener {
    void onItemSelected(AttachmentGalleryResultItem item);
}
