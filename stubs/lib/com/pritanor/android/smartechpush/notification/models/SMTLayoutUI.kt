// Stand-in for a Smartech push notification model (carried inside SMTUiData); holds no fields the app reads.
package com.pritanor.android.smartechpush.notification.models

import android.os.Parcel
import android.os.Parcelable

class SMTLayoutUI() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SMTLayoutUI> {
        override fun createFromParcel(parcel: Parcel): SMTLayoutUI = SMTLayoutUI(parcel)
        override fun newArray(size: Int): Array<SMTLayoutUI?> = arrayOfNulls(size)
    }
}
