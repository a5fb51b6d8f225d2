// Stands for Azure Communication Calling's CallingCommunicationException: a calling failure with its kind and sub-code.
package com.azure.android.communication.calling

class CallingCommunicationException(
    val errorCode: CallingCommunicationErrors,
    val subCode: Int,
) : RuntimeException("$errorCode ($subCode)")
