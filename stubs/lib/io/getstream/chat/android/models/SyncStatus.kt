// Stands for Stream Chat's SyncStatus.
package io.getstream.chat.android.models

enum class SyncStatus { SYNC_NEEDED, COMPLETED, FAILED_PERMANENTLY, IN_PROGRESS, AWAITING_ATTACHMENTS }
