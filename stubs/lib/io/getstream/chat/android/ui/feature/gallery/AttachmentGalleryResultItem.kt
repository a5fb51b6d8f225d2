// Stands for Stream Chat UI's attachment gallery result: an attachment picked in the gallery.
package io.getstream.chat.android.ui.feature.gallery

class AttachmentGalleryResultItem
