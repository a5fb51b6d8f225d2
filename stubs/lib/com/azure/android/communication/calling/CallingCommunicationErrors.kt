// Stands for Azure Communication Calling's CallingCommunicationErrors: the kinds of calling failure.
package com.azure.android.communication.calling

enum class CallingCommunicationErrors { NONE, NO_AUDIO_PERMISSION, NO_VIDEO_PERMISSION, NO_AUDIO_AND_VIDEO_PERMISSION }
