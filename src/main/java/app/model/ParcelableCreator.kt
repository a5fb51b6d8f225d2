/*
 * Rebuilds model, user and signature objects from a Parcel, with the target class chosen by the
 * integer kind fixed at construction. createFromParcel reads each class's fields one at a time in
 * a set order, and that order must match the order the data was written in: one misplaced read
 * shifts every later field. newArray maps the same kinds to typed, null-filled arrays. In both
 * methods, kinds 0 to 9 each pick one class, and any other value falls through to Signature.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalDate
import ph.com.bellano.doctor.data.model.AzureCommunication
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.License
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.data.model.UploadFile
import ph.com.bellano.doctor.data.model.User
import se.warting.signaturecore.Event
import se.warting.signaturecore.Signature

/**
 * [Parcelable.Creator] shared by several model classes; [kind] selects the class.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Returns Any, so callers must cast to the class their kind selects. A nullable number is
     * stored as an int presence flag, followed by the value only when the flag is nonzero; for
     * example, a downloadId written with flag 0 is null, and the next read goes to downloadBytes.
     */
    override fun createFromParcel(parcel: Parcel) = when (kind) {
        0 -> AzureCommunication(
            id = parcel.readString(),
            userAccessToken = parcel.readString(),
            patientIdentity = parcel.readString(),
            doctorIdentity = parcel.readString()
        )
        // Kind 1: the two lists come from createStringArrayList, which yields null when the
        // written length is -1; experienceInYears is a bare int with no flag.
        1 -> Doctor(
            id = parcel.readString(),
            profilePicturePath = parcel.readString(),
            salutation = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            specialties = parcel.createStringArrayList(),
            hospitalAffiliations = parcel.createStringArrayList(),
            experienceInYears = parcel.readInt(),
            email = parcel.readString()
        )
        // Kind 2: both dates come back through Java serialization, so a null entry stays null,
        // while an object of another type makes the cast throw ClassCastException.
        2 -> License(
            firstName = parcel.readString(),
            middleName = parcel.readString(),
            lastName = parcel.readString(),
            registrationNumber = parcel.readString(),
            profession = parcel.readString(),
            registrationDate = parcel.readSerializable() as LocalDate?,
            validUntil = parcel.readSerializable() as LocalDate?,
        )
        // Kind 3: only downloadId carries a presence flag, and both byte counts are always plain
        // longs.
        3 -> MedicalFile(
            id = parcel.readString(),
            type = parcel.readString(),
            filename = parcel.readString(),
            remotePath = parcel.readString(),
            downloadId = if (parcel.readInt() != 0) parcel.readLong() else null,
            downloadBytes = parcel.readLong(),
            downloadBytesTotal = parcel.readLong(),
            downloadLocalPath = parcel.readString(),
        )
        // Kind 4: dob, height and weight each use the flag-then-value layout, so a missing height
        // consumes one int, while a present one consumes an int and a double.
        4 -> Patient(
            firstName = parcel.readString(),
            middleName = parcel.readString(),
            lastName = parcel.readString(),
            patientId = parcel.readString(),
            gender = parcel.readString(),
            dob = if (parcel.readInt() != 0) parcel.readLong() else null,
            height = if (parcel.readInt() != 0) parcel.readDouble() else null,
            weight = if (parcel.readInt() != 0) parcel.readDouble() else null,
            profilePicturePath = parcel.readString(),
            phoneNumber = parcel.readString(),
            religion = parcel.readString(),
            nationality = parcel.readString(),
            occupation = parcel.readString(),
            address = parcel.readString(),
            city = parcel.readString(),
            province = parcel.readString(),
            zipCode = parcel.readString(),
        )
        // Kind 5: the day is stored by enum name such as MONDAY; a null string fails the !! check,
        // and an unknown name makes valueOf throw IllegalArgumentException.
        5 -> Slot(
            dayOfWeek = DayOfWeek.valueOf(parcel.readString()!!),
            startTimeInMinutes = parcel.readInt(),
            endTimeInMinutes = parcel.readInt(),
        )
        // Kind 6: createdAt is a plain long with no null flag.
        6 -> TaxFile(
            id = parcel.readString(),
            type = parcel.readString(),
            filename = parcel.readString(),
            remotePath = parcel.readString(),
            localPath = parcel.readString(),
            createdAt = parcel.readLong(),
        )
        7 -> UploadFile(
            filename = parcel.readString(),
            path = parcel.readString(),
            originalFilename = parcel.readString(),
        )
        // Kind 8: isLocked and isReferrer each take a flag and then a 0/1 int, so ints 1,0 give
        // false, 1,1 give true and a lone 0 gives null; latitude and longitude are plain doubles.
        8 -> User(
            userId = parcel.readString(),
            otherUserId = parcel.readString(),
            signature = parcel.readString(),
            firstName = parcel.readString(),
            middleName = parcel.readString(),
            lastName = parcel.readString(),
            nameSuffix = parcel.readString(),
            titleSuffix = parcel.readString(),
            profilePicturePath = parcel.readString(),
            email = parcel.readString(),
            isVerified = parcel.readInt() != 0,
            phoneNumber = parcel.readString(),
            isActive = parcel.readInt() != 0,
            username = parcel.readString(),
            lastLoginAt = if (parcel.readInt() != 0) parcel.readLong() else null,
            isLocked = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            createdAt = if (parcel.readInt() != 0) parcel.readLong() else null,
            address = parcel.readString(),
            city = parcel.readString(),
            updatedAt = if (parcel.readInt() != 0) parcel.readLong() else null,
            deletedAt = if (parcel.readInt() != 0) parcel.readLong() else null,
            specialties = parcel.createStringArrayList(),
            hospitalAffiliations = parcel.createStringArrayList(),
            languages = parcel.createStringArrayList(),
            roles = parcel.createStringArrayList(),
            permissions = parcel.createStringArrayList(),
            level = parcel.readInt(),
            code = parcel.readString(),
            referralCode = parcel.readString(),
            note = parcel.readString(),
            isReferrer = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            timezone = parcel.readString(),
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble(),
            addressLine1 = parcel.readString(),
            addressLine2 = parcel.readString(),
            barangay = parcel.readString(),
            municipality = parcel.readString(),
            province = parcel.readString(),
            region = parcel.readString(),
            postalCode = parcel.readString(),
            country = parcel.readString(),
            birthPlace = parcel.readString(),
            nationality = parcel.readString(),
            civilStatus = parcel.readString(),
            gender = parcel.readString(),
            occupation = parcel.readString(),
            employer = parcel.readString(),
            linkedUsers = run {
                // A count comes first; zero yields an empty list, and a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                val users = ArrayList<User?>(size)
                for (index in 0 until size) {
                    // Each element is a nested Parcelable read with User's class loader.
                    users.add(parcel.readParcelable<User>(User::class.java.classLoader))
                }
                // This cast is unchecked under type erasure and is covered by the class-level
                // suppression.
                users as List<User>
            },
            isAdmin = parcel.readInt() != 0,
            isDoctor = parcel.readInt() != 0,
            isPatient = parcel.readInt() != 0,
            isStaff = parcel.readInt() != 0,
            isMessageEnabled = parcel.readInt() != 0,
            isCallEnabled = parcel.readInt() != 0,
            isVideoEnabled = parcel.readInt() != 0,
            isPrescribeEnabled = parcel.readInt() != 0,
            isTrial = parcel.readInt() != 0,
            isBlocked = parcel.readInt() != 0,
            blockedUsers = run {
                // Uses the same count-then-elements layout as linkedUsers and is the last field
                // read for kind 8.
                val size = parcel.readInt()
                val users = ArrayList<User?>(size)
                for (index in 0 until size) {
                    users.add(parcel.readParcelable<User>(User::class.java.classLoader))
                }
                users as List<User>
            }
        )
        // Kind 9 reads a long time, an int action and two float coordinates.
        9 -> Event(
            eventTime = parcel.readLong(),
            actionMasked = parcel.readInt(),
            x = parcel.readFloat(),
            y = parcel.readFloat(),
        )
        else -> Signature(
            version = parcel.readInt(),
            events = run {
                // Any kind outside 0 to 9 lands here; after the version int, a count precedes the
                // events.
                val size = parcel.readInt()
                val events = ArrayList<Event>(size)
                for (index in 0 until size) {
                    // Events are read in place through Event.CREATOR, with no class name or null
                    // flag per element, unlike the User lists.
                    events.add(Event.CREATOR.createFromParcel(parcel))
                }
                events
            }
        )
    }

    /**
     * Follows createFromParcel's kind mapping, including the Signature fallback; for example, kind
     * 5 with size 3 gives three null Slot entries.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<AzureCommunication>(size)
        1 -> arrayOfNulls<Doctor>(size)
        2 -> arrayOfNulls<License>(size)
        3 -> arrayOfNulls<MedicalFile>(size)
        4 -> arrayOfNulls<Patient>(size)
        5 -> arrayOfNulls<Slot>(size)
        6 -> arrayOfNulls<TaxFile>(size)
        7 -> arrayOfNulls<UploadFile>(size)
        8 -> arrayOfNulls<User>(size)
        9 -> arrayOfNulls<Event>(size)
        else -> arrayOfNulls<Signature>(size)
    }
}
