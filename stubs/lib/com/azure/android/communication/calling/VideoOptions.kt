// Stands for Azure Communication Calling's VideoOptions: the local video streams a call starts with.
package com.azure.android.communication.calling

class VideoOptions(val localVideoStreams: Array<LocalVideoStream>)
