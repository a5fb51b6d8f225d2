/*
 * Builds a fixed registry of preview factories keyed by list position. It also creates a separate
 * fallback factory and a tagged logger once, at construction.
 */
package chat.attachment.preview

import androidx.collection.SparseArrayCompat
import logging.Loggers
import previewfactory.AttachmentPreviewFactory
import previewfactory.DefaultAttachmentPreviewFactory

class AttachmentPreviewFactories {

    val fallbackFactory: DefaultAttachmentPreviewFactory
    val fragmentManagerLazy: Lazy<*>
    val factoriesByIndex: SparseArrayCompat<AttachmentPreviewFactory>

    init {
        val factories = listOf<AttachmentPreviewFactory>(
            DefaultAttachmentPreviewFactory(3),
            DefaultAttachmentPreviewFactory(0),
            DefaultAttachmentPreviewFactory(2),
        )
        fallbackFactory = DefaultAttachmentPreviewFactory(1)
        fragmentManagerLazy = Loggers.taggedLogger(this, "AttachPreviewFM")
        factoriesByIndex = SparseArrayCompat()
        // Keys are the list positions 0 to 2, so key 0 holds the factory built with 3, not the one
        // built with 0.
        factories.forEachIndexed { index, factory -> factoriesByIndex.put(index, factory) }
    }
}
