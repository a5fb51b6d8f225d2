// Stands for Azure Communication Calling's VideoStreamStateChangedEvent.
package com.azure.android.communication.calling

class VideoStreamStateChangedEvent(val stream: CallVideoStream)
