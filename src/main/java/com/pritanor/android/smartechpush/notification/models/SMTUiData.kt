/*
 * Holds notification UI settings as a Parcelable: writeToParcel writes the fields in a fixed order
 * and the Parcel constructor, reached through CREATOR, reads them back in that order, so adding or
 * reordering a field must change both.
 */
package com.pritanor.android.smartechpush.notification.models

import android.os.Parcel
import android.os.Parcelable

data class SMTUiData(
    var lid: Int?,
    var flid: Int?,
    var bgc: String?,
    var bggc: ArrayList<String>?,
    var timer: SMTTimerData?,
    var rating: SMTRatingData?,
    var smtLayoutUI: SMTLayoutUI?,
    var smtLineNumbers: SMTLineNumbers?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable<Parcelable>(SMTTimerData::class.java.classLoader) as? SMTTimerData,
        parcel.readParcelable<Parcelable>(SMTRatingData::class.java.classLoader) as? SMTRatingData,
        parcel.readParcelable<Parcelable>(SMTLayoutUI::class.java.classLoader) as? SMTLayoutUI,
        parcel.readParcelable<Parcelable>(SMTLineNumbers::class.java.classLoader) as? SMTLineNumbers
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null lid or flid is written as 0, so after a round trip it comes back as 0 rather than
        // null.
        parcel.writeInt(lid ?: 0)
        parcel.writeInt(flid ?: 0)
        parcel.writeString(bgc)
        parcel.writeStringList(bggc)
        // writeParcelable also records each nested value's class, which the constructor needs to
        // rebuild it with that class's loader; a null field reads back as null.
        parcel.writeParcelable(timer, flags)
        parcel.writeParcelable(rating, flags)
        parcel.writeParcelable(smtLayoutUI, flags)
        parcel.writeParcelable(smtLineNumbers, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SMTUiData> {
        override fun createFromParcel(parcel: Parcel): SMTUiData {
            return SMTUiData(parcel)
        }

        override fun newArray(size: Int): Array<SMTUiData?> {
            return arrayOfNulls(size)
        }
    }
}
