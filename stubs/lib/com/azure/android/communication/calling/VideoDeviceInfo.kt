// Stands for Azure Communication Calling's VideoDeviceInfo: one camera.
package com.azure.android.communication.calling

class VideoDeviceInfo(val id: String, val name: String, val cameraFacing: CameraFacing)
