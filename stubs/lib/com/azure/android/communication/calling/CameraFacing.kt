// Stands for Azure Communication Calling's CameraFacing.
package com.azure.android.communication.calling

enum class CameraFacing { UNKNOWN, EXTERNAL, FRONT, BACK, PANORAMIC, LEFT_FRONT, RIGHT_FRONT }
