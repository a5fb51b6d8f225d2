// Stands for Azure Communication Calling's DeviceManager: the cameras the device has (a front and a back one here).
package com.azure.android.communication.calling

import android.content.Context

class DeviceManager internal constructor(val context: Context) {

    val cameras: List<VideoDeviceInfo> = listOf(
        VideoDeviceInfo("camera:0", "Front camera", CameraFacing.FRONT),
        VideoDeviceInfo("camera:1", "Back camera", CameraFacing.BACK)
    )
}
