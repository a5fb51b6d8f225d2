// Stands for Azure Communication Calling's CreateViewOptions.
package com.azure.android.communication.calling

class CreateViewOptions(val scalingMode: ScalingMode)
