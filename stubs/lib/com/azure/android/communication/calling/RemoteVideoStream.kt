// Stands for Azure Communication Calling's RemoteVideoStream: a remote participant's video.
package com.azure.android.communication.calling

class RemoteVideoStream internal constructor(id: Int) : CallVideoStream(id)
