// Stand-in for a Smartech push notification model (carried inside SMTUiData); holds no fields the app reads.
package com.pritanor.android.smartechpush.notification.models

import android.os.Parcel
import android.os.Parcelable

class SMTTimerData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SMTTimerData> {
        override fun createFromParcel(parcel: Parcel): SMTTimerData = SMTTimerData(parcel)
        override fun newArray(size: Int): Array<SMTTimerData?> = arrayOfNulls(size)
    }
}
