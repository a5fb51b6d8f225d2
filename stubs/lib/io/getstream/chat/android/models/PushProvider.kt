// Stands for Stream Chat's PushProvider.
package io.getstream.chat.android.models

enum class PushProvider(val key: String) {
    FIREBASE("firebase"), HUAWEI("huawei"), XIAOMI("xiaomi"), UNKNOWN("unknown");
}
