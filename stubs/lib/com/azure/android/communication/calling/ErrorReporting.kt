// Stands for Azure Communication Calling's ErrorReporting: makes the exception for a failure kind and sub-code.
package com.azure.android.communication.calling

object ErrorReporting {
    @JvmStatic
    fun getExceptionBySubCode(error: CallingCommunicationErrors, subCode: Int): CallingCommunicationException =
        CallingCommunicationException(error, subCode)
}
