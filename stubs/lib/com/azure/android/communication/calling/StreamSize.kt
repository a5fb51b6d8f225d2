// Stands for Azure Communication Calling's StreamSize.
package com.azure.android.communication.calling

data class StreamSize(val width: Int, val height: Int)
