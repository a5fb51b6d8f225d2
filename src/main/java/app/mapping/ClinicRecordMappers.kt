package app.mapping

import app.entity.AttendanceEntity
import app.entity.DoctorEntity
import app.entity.LeaveEntity
import app.entity.PatientEntity
import app.model.Attendance
import app.model.Leave
import extensions.toEpochSeconds
import extensions.toLocalDateTime
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.data.repository.common.remote.response.AttendanceItemResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UserDoctorResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UserInfoResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.toUser
import ph.com.bellano.doctor.data.repository.doctor.remote.response.SlotResponse

private fun Long.toLocalDateTimeInZone() = Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

/** Dates are stored as epoch seconds in the device zone. */
fun LeaveEntity.toModel(): Leave = Leave(
    id,
    type,
    status,
    startDate.toLocalDateTimeInZone().toLocalDate(),
    endDate.toLocalDateTimeInZone().toLocalDate(),
    createdAt.toLocalDateTimeInZone(),
    duration,
    reason,
    declineReason,
    attachments
)

fun PatientEntity.toModel(): Patient = Patient(
    id = id,
    firstName = firstName,
    middleName = middleName,
    lastName = lastName,
    gender = gender,
    birthdate = birthdate,
    height = height,
    weight = weight,
    profilePicturePath = profilePicturePath,
    phoneNumber = phoneNumber,
    email = email,
    userId = userId,
    advanceProfilePicture = advanceProfilePicture,
    suffix = suffix,
    nationality = nationality,
    religion = religion,
    civilStatus = civilStatus,
)

fun DoctorEntity.toModel(): Doctor = Doctor(
    id = id,
    profilePicturePath = profilePicturePath,
    prefix = prefix,
    firstName = firstName,
    lastName = lastName,
)

/** Times are kept as epoch seconds in the device zone, as LeaveEntityMapper reads them back. */
fun Attendance.toEntity(): AttendanceEntity = AttendanceEntity(
    id,
    date.atStartOfDay().toEpochSeconds(),
    timeIn.toEpochSeconds(),
    timeOut?.toEpochSeconds()
)

/** A time log without an id or a clock-in time gives null. */
fun AttendanceItemResponse.toAttendanceItem(): Attendance? {
    val timeIn = login?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: return null
    return Attendance(
        id ?: return null,
        shiftDate?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toLocalDate() ?: timeIn.toLocalDate(),
        timeIn,
        logout?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    )
}

/** The slots the server saved, with local "HH:mm" times as minutes of the day. */
fun List<SlotResponse>.toSlotList(): List<Slot> = mapNotNull { slot ->
    val day = DayOfWeek.values().firstOrNull { it.name.equals(slot.day, true) }
    val start = slot.startTime?.split(":")?.let { (h, m) -> h.toInt() * 60 + m.toInt() }
    val end = slot.endTime?.split(":")?.let { (h, m) -> h.toInt() * 60 + m.toInt() }
    if (day == null || start == null || end == null) null else Slot(day, start, end)
}

/**
 * The doctor profile the server returns after a save, read into the signed-in user: the account
 * fields come from [user], the name from the saved profile and the approval from [status].
 */
fun UserDoctorResponse.toUserDoctorResponse(user: User, status: String): User = UserInfoResponse(
    user.id,
    null,
    null,
    user.email,
    user.isVerifiedEmail,
    user.phoneNumber,
    user.isVerifiedPhone,
    status,
    this
).toUser()
