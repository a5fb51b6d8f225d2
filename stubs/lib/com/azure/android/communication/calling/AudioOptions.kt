// Stands for Azure Communication Calling's AudioOptions: whether the call starts muted.
package com.azure.android.communication.calling

class AudioOptions {
    var isMuted: Boolean = false
}
