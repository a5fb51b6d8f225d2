// Stands for Stream Chat's Attachment model.
package io.getstream.chat.android.models

import java.io.File

data class Attachment(
    val type: String? = null,
    val title: String? = null,
    val name: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val assetUrl: String? = null,
    val imageUrl: String? = null,
    val upload: File? = null,
    val extraData: Map<String, Any> = emptyMap(),
)
