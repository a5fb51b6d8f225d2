// Stand-in for a Smartech push notification model (carried inside SMTUiData); holds no fields the app reads.
package com.pritanor.android.smartechpush.notification.models

import android.os.Parcel
import android.os.Parcelable

class SMTRatingData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SMTRatingData> {
        override fun createFromParcel(parcel: Parcel): SMTRatingData = SMTRatingData(parcel)
        override fun newArray(size: Int): Array<SMTRatingData?> = arrayOfNulls(size)
    }
}
