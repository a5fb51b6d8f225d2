// Stands for Azure Communication Calling's VideoStreamState.
package com.azure.android.communication.calling

enum class VideoStreamState { AVAILABLE, STARTED, STOPPING, STOPPED, NOT_AVAILABLE }
