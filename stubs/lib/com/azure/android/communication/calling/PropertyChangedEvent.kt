// Stands for Azure Communication Calling's PropertyChangedEvent.
package com.azure.android.communication.calling

class PropertyChangedEvent
