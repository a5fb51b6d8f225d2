// Stands for Azure Communication Calling's ScalingMode.
package com.azure.android.communication.calling

enum class ScalingMode { CROP, FIT }
