// Stands for Stream Chat UI's StreamFileProvider: the file provider that shares attachment files.
package io.getstream.chat.android.ui.common

import androidx.core.content.FileProvider

class StreamFileProvider : FileProvider()
