// Stands for Stream Chat's PushMessage (a received push's payload); no member is called.
package io.getstream.chat.android.models

public class PushMessage
