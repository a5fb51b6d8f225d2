/*
 * Rebuilds objects from an Android Parcel, with the constructor's kind picking one of twenty-nine
 * numbered target types or, for any other number, AppointmentDownloadable. The only state is kind,
 * so createFromParcel and newArray always agree on the type for a given instance. Kinds 0 to 25
 * read the tagged layout of SafeParcelReader: an object header gives the end position, then each
 * field carries its own header with an id, so fields may come in any order and unknown ids are
 * skipped. Kind 26 hands the parcel to AspectRatio's own constructor, while kinds 27, 28 and the
 * fallback read plain values in a fixed order that must match the writer exactly.
 */
package app.parcel

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StampStyle
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLink
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.google.android.gms.maps.model.StreetViewSource
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.firebase.messaging.RemoteMessage
import com.yalantis.ucrop.model.AspectRatio

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem

import java.util.ArrayList

import app.chat.images.ImageRequests

import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.AppointmentDownloadable
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.model.Patient

import app.model.AppointmentStatus

/** Parcelable creator shared by several parcelable types; [kind] selects the type. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
  /**
   * Dispatches on kind and returns the new object. In the tagged branches, any field id missing
   * from the parcel leaves its local at the value it was declared with, so those initial values
   * are the defaults the built object receives. In the untagged branches every read moves the
   * parcel position, so adding, removing or reordering a read shifts every value after it.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    return when (kind) {
      0 -> {
        // All three start null, so a parcel without field 2, 3 or 4 yields a PointOfInterest with
        // that argument null.
        var latLng: LatLng? = null
        var str1: String? = null
        var str2: String? = null
        // validateObjectHeader consumes the object header and returns the position where the
        // object ends, which bounds the loop below.
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          // getFieldId pulls the id out of the field header; ids with no branch go to
          // skipUnknownField, which moves past that field's bytes so the next readHeader lands on
          // a field header.
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> latLng = SafeParcelReader.createParcelable(parcel, readHeader, LatLng.CREATOR)
            3 -> str1 = SafeParcelReader.createString(parcel, readHeader)
            4 -> str2 = SafeParcelReader.createString(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        // ensureAtEnd fails with an exception when the loop stopped anywhere other than the end
        // position, so a parcel whose field sizes overrun the object is rejected rather than built
        // from.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments follow field ids 2, 3, 4: the LatLng, then str1, then str2.
        return PointOfInterest(latLng, str1, str2)
      }
      1 -> {
        var f1 = 0.0f
        var f2 = 0.0f
        var i1 = 0
        var latLngs: ArrayList<LatLng>? = null
        // Unlike the other list here, this one is created up front and never replaced, so a parcel
        // without field 3 still passes an empty list rather than null.
        val arrayList = ArrayList<List<LatLng>>()
        var bool1 = false
        var bool2 = false
        var bool3 = false
        var i2 = 0
        var i3 = 0
        var arrayList2: ArrayList<PatternItem>? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> latLngs = SafeParcelReader.createTypedList(parcel, readHeader, LatLng.CREATOR)
            // readList appends the decoded elements into arrayList, loading their classes with the
            // class loader of ParcelCreator.
            3 -> SafeParcelReader.readList(
              parcel,
              readHeader,
              arrayList,
              ParcelCreator::class.java.classLoader
            )
            4 -> f1 = SafeParcelReader.readFloat(parcel, readHeader)
            // Field 5 goes to i1 and field 6 to i2; both are passed in that order right after f1.
            5 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            6 -> i2 = SafeParcelReader.readInt(parcel, readHeader)
            7 -> f2 = SafeParcelReader.readFloat(parcel, readHeader)
            8 -> bool1 = SafeParcelReader.readBoolean(parcel, readHeader)
            9 -> bool2 = SafeParcelReader.readBoolean(parcel, readHeader)
            10 -> bool3 = SafeParcelReader.readBoolean(parcel, readHeader)
            11 -> i3 = SafeParcelReader.readInt(parcel, readHeader)
            12 -> arrayList2 = SafeParcelReader.createTypedList(
              parcel,
              readHeader,
              PatternItem.CREATOR
            )
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments run in ascending field-id order: latLngs (2), arrayList (3), f1 (4), i1 (5),
        // i2 (6), f2 (7), bool1 to bool3 (8 to 10), i3 (11), arrayList2 (12).
        return PolygonOptions(
          latLngs,
          arrayList,
          f1,
          i1,
          i2,
          f2,
          bool1,
          bool2,
          bool3,
          i3,
          arrayList2
        )
      }
      2 -> {
        var f1 = 0.0f
        var f2 = 0.0f
        var i1 = 0
        var i2 = 0
        var bool1 = false
        var bool2 = false
        var bool3 = false
        // Both caps stay null when fields 9 and 10 are absent; the three lists also start null, so
        // nothing here is created empty.
        var cap1: Cap? = null
        var cap2: Cap? = null
        var arrayList: ArrayList<LatLng>? = null
        var arrayList2: ArrayList<PatternItem>? = null
        var arrayList3: ArrayList<StyleSpan>? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> arrayList = SafeParcelReader.createTypedList(parcel, readHeader, LatLng.CREATOR)
            3 -> f1 = SafeParcelReader.readFloat(parcel, readHeader)
            4 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            5 -> f2 = SafeParcelReader.readFloat(parcel, readHeader)
            6 -> bool1 = SafeParcelReader.readBoolean(parcel, readHeader)
            7 -> bool2 = SafeParcelReader.readBoolean(parcel, readHeader)
            8 -> bool3 = SafeParcelReader.readBoolean(parcel, readHeader)
            9 -> cap1 = SafeParcelReader.createParcelable(parcel, readHeader, Cap.CREATOR)
            10 -> cap2 = SafeParcelReader.createParcelable(parcel, readHeader, Cap.CREATOR)
            // Field 11 fills i2, which is why i2 is passed after both caps even though it is
            // declared next to i1.
            11 -> i2 = SafeParcelReader.readInt(parcel, readHeader)
            12 -> arrayList2 = SafeParcelReader.createTypedList(parcel, readHeader, PatternItem.CREATOR)
            13 -> arrayList3 = SafeParcelReader.createTypedList(parcel, readHeader, StyleSpan.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments follow field ids 2 to 13 in order: arrayList, f1, i1, f2, bool1 to bool3,
        // cap1, cap2, i2, arrayList2, arrayList3.
        return PolylineOptions(
          arrayList,
          f1,
          i1,
          f2,
          bool1,
          bool2,
          bool3,
          cap1,
          cap2,
          i2,
          arrayList2,
          arrayList3
        )
      }
      3 -> {
        // Despite its name, strokeStyle holds the raw IBinder read from field 2 and is null when
        // that field is absent.
        var strokeStyle: IBinder? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> strokeStyle = SafeParcelReader.readIBinder(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        return StampStyle(strokeStyle)
      }
      4 -> {
        var f1 = 0.0f
        var f2 = 0.0f
        var f3 = 0.0f
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> f1 = SafeParcelReader.readFloat(parcel, readHeader)
            3 -> f2 = SafeParcelReader.readFloat(parcel, readHeader)
            4 -> f3 = SafeParcelReader.readFloat(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Floats from fields 2, 3 and 4 are passed in that order; any missing one is 0.0f.
        return StreetViewPanoramaCamera(f1, f2, f3)
      }
      5 -> {
        // The local named float keeps that name; it holds field 3 and defaults to 0.0f.
        var float = 0.0f
        var str: String? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> str = SafeParcelReader.createString(parcel, readHeader)
            3 -> float = SafeParcelReader.readFloat(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // str comes from field 2 and float from field 3, the same order as the arguments.
        return StreetViewPanoramaLink(str, float)
      }
      6 -> {
        var latLng: LatLng? = null
        var str: String? = null
        var streetViewPanoramaLinks: Array<StreetViewPanoramaLink>? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            // createTypedArray builds each element through StreetViewPanoramaLink.CREATOR; kind 5
            // in this class builds the same type.
            2 -> streetViewPanoramaLinks = SafeParcelReader.createTypedArray(
              parcel,
              readHeader,
              StreetViewPanoramaLink.CREATOR
            )
            3 -> latLng = SafeParcelReader.createParcelable(parcel, readHeader, LatLng.CREATOR)
            4 -> str = SafeParcelReader.createString(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // The link array comes first in the arguments although it is declared last among the
        // locals.
        return StreetViewPanoramaLocation(streetViewPanoramaLinks, latLng, str)
      }
      7 -> {
        var f1 = 0.0f
        var f2 = 0.0f
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> f1 = SafeParcelReader.readFloat(parcel, readHeader)
            3 -> f2 = SafeParcelReader.readFloat(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // f1 is field 2 and f2 is field 3; both default to 0.0f.
        return StreetViewPanoramaOrientation(f1, f2)
      }
      8 -> {
        var i1 = 0
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // A missing field 2 gives StreetViewSource(0).
        return StreetViewSource(i1)
      }
      9 -> {
        var strokeStyle: StampStyle? = null
        var i1 = 0
        var i2 = 0
        var bool = false
        var f1 = 0.0f
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> f1 = SafeParcelReader.readFloat(parcel, readHeader)
            3 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            4 -> i2 = SafeParcelReader.readInt(parcel, readHeader)
            5 -> bool = SafeParcelReader.readBoolean(parcel, readHeader)
            // The nested StampStyle is decoded through StampStyle.CREATOR; kind 3 in this class
            // builds the same type.
            6 -> strokeStyle = SafeParcelReader.createParcelable(parcel, readHeader, StampStyle.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments run by field id: f1 (2), i1 (3), i2 (4), bool (5), then the StampStyle held in
        // strokeStyle (6).
        return StrokeStyle(f1, i1, i2, bool, strokeStyle)
      }
      10 -> {
        // The local named cap holds field 2, which is a StrokeStyle, not a Cap.
        var cap: StrokeStyle? = null
        var d = 0.0
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> cap = SafeParcelReader.createParcelable(parcel, readHeader, StrokeStyle.CREATOR)
            3 -> d = SafeParcelReader.readDouble(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // d is field 3 and defaults to 0.0 when absent.
        return StyleSpan(cap, d)
      }
      11 -> {
        var i1 = 0
        var i2 = 0
        var data: ByteArray? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            3 -> i2 = SafeParcelReader.readInt(parcel, readHeader)
            // data stays null when field 4 is absent, while i1 and i2 fall back to 0.
            4 -> data = SafeParcelReader.createByteArray(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments follow field ids 2, 3, 4.
        return Tile(i1, i2, data)
      }
      12 -> {
        // All twelve flag bytes start at -1, so a missing flag field reaches
        // ImageRequests.byteToBoolean as -1 rather than 0.
        var googleMapOptions: Byte = -1
        var googleMapOptions2: Byte = -1
        var googleMapOptions3: Byte = -1
        var googleMapOptions4: Byte = -1
        var googleMapOptions5: Byte = -1
        var googleMapOptions6: Byte = -1
        var googleMapOptions7: Byte = -1
        var googleMapOptions8: Byte = -1
        var googleMapOptions9: Byte = -1
        var googleMapOptions10: Byte = -1
        var googleMapOptions11: Byte = -1
        var googleMapOptions12: Byte = -1
        // These boxed values and the other nullable locals stay null when their fields are absent;
        // only i1 among the non-flag locals has a primitive default, 0.
        var f2: Float? = null
        var f3: Float? = null
        var latLngBounds: LatLngBounds? = null
        var i2: Int? = null
        var str: String? = null
        var i1 = 0
        var cameraPosition: CameraPosition? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          // Field id 13 has no branch here, so it is skipped like any unknown id.
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> googleMapOptions = SafeParcelReader.readByte(parcel, readHeader)
            3 -> googleMapOptions2 = SafeParcelReader.readByte(parcel, readHeader)
            4 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            5 -> cameraPosition = SafeParcelReader.createParcelable(parcel, readHeader, CameraPosition.CREATOR)
            6 -> googleMapOptions3 = SafeParcelReader.readByte(parcel, readHeader)
            7 -> googleMapOptions4 = SafeParcelReader.readByte(parcel, readHeader)
            8 -> googleMapOptions5 = SafeParcelReader.readByte(parcel, readHeader)
            9 -> googleMapOptions6 = SafeParcelReader.readByte(parcel, readHeader)
            10 -> googleMapOptions7 = SafeParcelReader.readByte(parcel, readHeader)
            11 -> googleMapOptions8 = SafeParcelReader.readByte(parcel, readHeader)
            12 -> googleMapOptions9 = SafeParcelReader.readByte(parcel, readHeader)
            14 -> googleMapOptions10 = SafeParcelReader.readByte(parcel, readHeader)
            15 -> googleMapOptions11 = SafeParcelReader.readByte(parcel, readHeader)
            16 -> f2 = SafeParcelReader.readFloatObject(parcel, readHeader)
            17 -> f3 = SafeParcelReader.readFloatObject(parcel, readHeader)
            18 -> latLngBounds = SafeParcelReader.createParcelable(parcel, readHeader, LatLngBounds.CREATOR)
            19 -> googleMapOptions12 = SafeParcelReader.readByte(parcel, readHeader)
            20 -> i2 = SafeParcelReader.readIntegerObject(parcel, readHeader)
            21 -> str = SafeParcelReader.createString(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // The object is built with GoogleMapOptions(0) and filled inside apply; c, x, y, z, B and
        // C are each assigned twice, and only the later assignment reaches the caller.
        return GoogleMapOptions(0).apply {
          // constructor defaults
          c = -1
          x = null
          y = null
          z = null
          B = null
          C = null
          // Fields 2 and 3 go to a and b after passing through ImageRequests.byteToBoolean; field
          // 4 goes to c and field 5 to d.
          a = ImageRequests.byteToBoolean(googleMapOptions)
          b = ImageRequests.byteToBoolean(googleMapOptions2)
          c = i1
          d = cameraPosition
          // Fields 6 to 12 map in order to e_2, f, g, h, i, s and t.
          e_2 = ImageRequests.byteToBoolean(googleMapOptions3)
          f = ImageRequests.byteToBoolean(googleMapOptions4)
          g = ImageRequests.byteToBoolean(googleMapOptions5)
          h = ImageRequests.byteToBoolean(googleMapOptions6)
          i = ImageRequests.byteToBoolean(googleMapOptions7)
          s = ImageRequests.byteToBoolean(googleMapOptions8)
          t = ImageRequests.byteToBoolean(googleMapOptions9)
          // Fields 14 and 15 map to v and w; field 19 maps to A further down.
          v = ImageRequests.byteToBoolean(googleMapOptions10)
          w = ImageRequests.byteToBoolean(googleMapOptions11)
          x = f2
          y = f3
          z = latLngBounds
          A = ImageRequests.byteToBoolean(googleMapOptions12)
          B = i2
          C = str
        }
      }
      13 -> {
        // These flag bytes start at 0, unlike the -1 used for kind 12, so a missing flag here
        // reaches ImageRequests.byteToBoolean as 0.
        var b1: Byte = 0
        var b2: Byte = 0
        // b4 is declared before b3, and b4 receives field 9 while b3 receives field 10, so the two
        // must not be swapped when matched to h and i below.
        var b4: Byte = 0
        var b3: Byte = 0
        var i1: Int? = null
        var str: String? = null
        var latLng: LatLng? = null
        var streetViewSource: StreetViewSource? = null
        var i2 = 0
        var streetViewPanoramaCamera: StreetViewPanoramaCamera? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> streetViewPanoramaCamera = SafeParcelReader.createParcelable(parcel, readHeader, StreetViewPanoramaCamera.CREATOR)
            3 -> str = SafeParcelReader.createString(parcel, readHeader)
            4 -> latLng = SafeParcelReader.createParcelable(parcel, readHeader, LatLng.CREATOR)
            5 -> i1 = SafeParcelReader.readIntegerObject(parcel, readHeader)
            // Field 6 is read as a byte and widened to Int; it is narrowed back with toByte before
            // use, which leaves any byte value from -128 to 127 unchanged.
            6 -> i2 = SafeParcelReader.readByte(parcel, readHeader).toInt()
            7 -> b1 = SafeParcelReader.readByte(parcel, readHeader)
            8 -> b2 = SafeParcelReader.readByte(parcel, readHeader)
            9 -> b4 = SafeParcelReader.readByte(parcel, readHeader)
            10 -> b3 = SafeParcelReader.readByte(parcel, readHeader)
            11 -> streetViewSource = SafeParcelReader.createParcelable(parcel, readHeader, StreetViewSource.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // The first five assignments set defaults, and every one of e_2, f, g, h and s is assigned
        // again below, so the values passed to the caller are the parsed ones.
        return StreetViewPanoramaOptions().apply {
          // constructor defaults
          e_2 = true
          f = true
          g = true
          h = true
          s = StreetViewSource.b
          // a takes the camera from field 2, c the LatLng from field 4, d the boxed Int from field
          // 5 and b the string from field 3.
          a = streetViewPanoramaCamera
          c = latLng
          d = i1
          b = str
          e_2 = ImageRequests.byteToBoolean(i2.toByte())
          f = ImageRequests.byteToBoolean(b1)
          g = ImageRequests.byteToBoolean(b2)
          // h takes b4, which came from field 9, and i takes b3, which came from field 10.
          h = ImageRequests.byteToBoolean(b4)
          i = ImageRequests.byteToBoolean(b3)
          // s takes whatever field 11 produced, which is null when that field is absent.
          s = streetViewSource
        }
      }
      14 -> {
        var str1: String? = null
        var str2: String? = null
        // The nested value is decoded through zzno.CREATOR and the three event values through
        // zzbd.CREATOR; kinds 20 and 17 in this class build those same types.
        var valueParcel: zzno? = null
        var str3: String? = null
        var eventParcel: zzbd? = null
        var eventParcel2: zzbd? = null
        var eventParcel3: zzbd? = null
        var bool = false
        var j1 = 0L
        var j2 = 0L
        var j3 = 0L
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> str1 = SafeParcelReader.createString(parcel, readHeader)
            3 -> str2 = SafeParcelReader.createString(parcel, readHeader)
            4 -> valueParcel = SafeParcelReader.createParcelable(parcel, readHeader, zzno.CREATOR)
            5 -> j1 = SafeParcelReader.readLong(parcel, readHeader)
            6 -> bool = SafeParcelReader.readBoolean(parcel, readHeader)
            7 -> str3 = SafeParcelReader.createString(parcel, readHeader)
            8 -> eventParcel = SafeParcelReader.createParcelable(parcel, readHeader, zzbd.CREATOR)
            9 -> j2 = SafeParcelReader.readLong(parcel, readHeader)
            10 -> eventParcel2 = SafeParcelReader.createParcelable(parcel, readHeader, zzbd.CREATOR)
            11 -> j3 = SafeParcelReader.readLong(parcel, readHeader)
            12 -> eventParcel3 = SafeParcelReader.createParcelable(parcel, readHeader, zzbd.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments follow field ids 2 to 12 in order, with j1, j2 and j3 from fields 5, 9 and 11
        // defaulting to 0L.
        return zzae(str1, str2, valueParcel, j1, bool, str3, eventParcel, j2, eventParcel2, j3, eventParcel3)
      }
      15 -> {
        var bundle: Bundle? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            // This type reads its bundle from field id 1, while kinds 16 and 25 read theirs from
            // field id 2.
            1 -> bundle = SafeParcelReader.createBundle(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        return zzaj(bundle)
      }
      16 -> {
        var bundle: Bundle? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> bundle = SafeParcelReader.createBundle(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // bundle is null when field 2 is absent.
        return zzbc(bundle)
      }
      17 -> {
        var j1 = 0L
        var bundleParcel: zzbc? = null
        var str1: String? = null
        var str2: String? = null
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> str1 = SafeParcelReader.createString(parcel, readHeader)
            // The nested value is decoded through zzbc.CREATOR; kind 16 in this class builds the
            // same type.
            3 -> bundleParcel = SafeParcelReader.createParcelable(parcel, readHeader, zzbc.CREATOR)
            4 -> str2 = SafeParcelReader.createString(parcel, readHeader)
            5 -> j1 = SafeParcelReader.readLong(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments follow field ids 2 to 5: str1, bundleParcel, str2, j1.
        return zzbd(str1, bundleParcel, str2, j1)
      }
      18 -> {
        var j1 = 0L
        var str: String? = null
        var i1 = 0
        val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < validateObjectHeader) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            1 -> str = SafeParcelReader.createString(parcel, readHeader)
            2 -> j1 = SafeParcelReader.readLong(parcel, readHeader)
            3 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        // Arguments reverse the field order: i1 (field 3) comes first, then str (field 1) and j1
        // (field 2).
        return zzmu(i1, str, j1)
      }
      19 -> {
        // m is the end position from the object header and bounds the loop below.
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        // Several defaults here are not zero: l1 stays -2147483648 when field 11 is absent, i1
        // stays 100 without field 30, and bool1 and bool2 stay true without fields 9 and 16.
        var l1 = -2147483648L
        var l2 = 0L
        var l3 = 0L
        var l4 = 0L
        var l5 = 0L
        var l6 = 0L
        var l7 = 0L
        var l8 = 0L
        // str to str3 start as empty strings rather than null, while str4 to str13, boolObj and
        // stringList start null.
        var str: String? = ""
        var str1: String? = ""
        var str2: String? = ""
        var str3: String? = ""
        var i1 = 100
        var bool1 = true
        var bool2 = true
        var bool3 = false
        var i2 = 0
        var bool4 = false
        var bool5 = false
        var i3 = 0
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        var str8: String? = null
        var str9: String? = null
        var str10: String? = null
        var boolObj: Boolean? = null
        var stringList: ArrayList<String>? = null
        var str11: String? = null
        var str12: String? = null
        var str13: String? = null
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          // Field ids 17, 20 and 33 have no branch and are skipped, so they never reach the
          // constructor.
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> str4 = SafeParcelReader.createString(parcel, readHeader)
            3 -> str5 = SafeParcelReader.createString(parcel, readHeader)
            4 -> str6 = SafeParcelReader.createString(parcel, readHeader)
            5 -> str7 = SafeParcelReader.createString(parcel, readHeader)
            6 -> l2 = SafeParcelReader.readLong(parcel, readHeader)
            7 -> l3 = SafeParcelReader.readLong(parcel, readHeader)
            8 -> str8 = SafeParcelReader.createString(parcel, readHeader)
            9 -> bool1 = SafeParcelReader.readBoolean(parcel, readHeader)
            10 -> bool3 = SafeParcelReader.readBoolean(parcel, readHeader)
            11 -> l1 = SafeParcelReader.readLong(parcel, readHeader)
            12 -> str9 = SafeParcelReader.createString(parcel, readHeader)
            13 -> l4 = SafeParcelReader.readLong(parcel, readHeader)
            14 -> l5 = SafeParcelReader.readLong(parcel, readHeader)
            15 -> i2 = SafeParcelReader.readInt(parcel, readHeader)
            16 -> bool2 = SafeParcelReader.readBoolean(parcel, readHeader)
            18 -> bool4 = SafeParcelReader.readBoolean(parcel, readHeader)
            19 -> str10 = SafeParcelReader.createString(parcel, readHeader)
            21 -> boolObj = SafeParcelReader.readBooleanObject(parcel, readHeader)
            22 -> l6 = SafeParcelReader.readLong(parcel, readHeader)
            23 -> stringList = SafeParcelReader.createStringList(parcel, readHeader)
            24 -> str11 = SafeParcelReader.createString(parcel, readHeader)
            25 -> str = SafeParcelReader.createString(parcel, readHeader)
            26 -> str1 = SafeParcelReader.createString(parcel, readHeader)
            27 -> str12 = SafeParcelReader.createString(parcel, readHeader)
            28 -> bool5 = SafeParcelReader.readBoolean(parcel, readHeader)
            29 -> l7 = SafeParcelReader.readLong(parcel, readHeader)
            30 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            31 -> str2 = SafeParcelReader.createString(parcel, readHeader)
            32 -> i3 = SafeParcelReader.readInt(parcel, readHeader)
            34 -> l8 = SafeParcelReader.readLong(parcel, readHeader)
            35 -> str13 = SafeParcelReader.createString(parcel, readHeader)
            36 -> str3 = SafeParcelReader.createString(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        // Arguments are in ascending field-id order, not declaration order; for example l1 (field
        // 11) sits between bool3 (field 10) and str9 (field 12), and str3 (field 36) is last.
        return zzo(
          str4,
          str5,
          str6,
          str7,
          l2,
          l3,
          str8,
          bool1,
          bool3,
          l1,
          str9,
          l4,
          l5,
          i2,
          bool2,
          bool4,
          str10,
          boolObj,
          l6,
          stringList,
          str11,
          str,
          str1,
          str12,
          bool5,
          l7,
          i1,
          str2,
          i3,
          l8,
          str13,
          str3
        )
      }
      20 -> {
        // The boxed locals stay null when their fields are absent; i1 and j1 are primitives and
        // default to 0.
        var f1: Float? = null
        var f2: Double? = null
        var str1: String? = null
        var str2: String? = null
        var j2: Long? = null
        var str3: String? = null
        var i1 = 0
        var j1 = 0L
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            1 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            2 -> str1 = SafeParcelReader.createString(parcel, readHeader)
            3 -> j1 = SafeParcelReader.readLong(parcel, readHeader)
            4 -> j2 = SafeParcelReader.readLongObject(parcel, readHeader)
            5 -> f1 = SafeParcelReader.readFloatObject(parcel, readHeader)
            6 -> str2 = SafeParcelReader.createString(parcel, readHeader)
            7 -> str3 = SafeParcelReader.createString(parcel, readHeader)
            8 -> f2 = SafeParcelReader.readDoubleObject(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        // Arguments match field ids 1 to 8 in order: i1, str1, j1, j2, f1, str2, str3, f2.
        return zzno(i1, str1, j1, j2, f1, str2, str3, f2)
      }
      21 -> {
        var i1 = 0
        var i2 = 0
        var intent: Intent? = null
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            1 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            2 -> i2 = SafeParcelReader.readInt(parcel, readHeader)
            // The Intent is decoded through Intent.CREATOR and is null when field 3 is absent.
            3 -> intent = SafeParcelReader.createParcelable(parcel, readHeader, Intent.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        // Arguments follow field ids 1, 2, 3.
        return zaa(i1, i2, intent)
      }
      22 -> {
        var str: String? = null
        var arrayList: ArrayList<String>? = null
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            // Field 1 is the string list and field 2 the single string, matching the argument
            // order of zag.
            1 -> arrayList = SafeParcelReader.createStringList(parcel, readHeader)
            2 -> str = SafeParcelReader.createString(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        return zag(arrayList, str)
      }
      23 -> {
        var request: zat? = null
        var i1 = 0
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            1 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            // The nested value is decoded through zat.CREATOR and is null when field 2 is absent.
            2 -> request = SafeParcelReader.createParcelable(parcel, readHeader, zat.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        return zai(i1, request)
      }
      24 -> {
        var response: zav? = null
        var connectionResult: ConnectionResult? = null
        var i1 = 0
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            1 -> i1 = SafeParcelReader.readInt(parcel, readHeader)
            2 -> connectionResult =
              SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR)
            // Field 3 is decoded through zav.CREATOR; both nested values are null when their
            // fields are absent.
            3 -> response = SafeParcelReader.createParcelable(parcel, readHeader, zav.CREATOR)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        // Arguments follow field ids 1, 2, 3.
        return zak(i1, connectionResult, response)
      }
      25 -> {
        var bundle: Bundle? = null
        val m: Int = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < m) {
          val readHeader: Int = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(readHeader)) {
            2 -> bundle = SafeParcelReader.createBundle(parcel, readHeader)
            else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, m)
        // The RemoteMessage is built from the bundle in field 2, which is null when that field is
        // absent.
        return RemoteMessage(bundle)
      }
      // No object header is read here; AspectRatio's own parcel constructor consumes whatever it
      // needs from the current position.
      26 -> return AspectRatio(parcel)
      // Sixteen values are read in a fixed order with no field headers, and Kotlin evaluates
      // arguments left to right, so the read order is the argument order. The fifth value is an
      // Int where any non-zero value means true, the eleventh is a plain Int, and all the rest are
      // strings.
      27 -> AttachmentGalleryResultItem(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
      28 -> {
        val id = parcel.readString()
        // Patient and Doctor are read in place through their own creators with no null flag before
        // them, so the writer must always write both.
        val patient = Patient.CREATOR.createFromParcel(parcel)
        val doctor = Doctor.CREATOR.createFromParcel(parcel)
        val scheduleStartAt = parcel.readLong()
        val scheduleEndAt = parcel.readLong()
        // Nullable values are preceded by an Int flag: 0 means null and nothing else is read,
        // while any other flag means the value follows. For example, ints 0 then 1 followed by a
        // long 42 give completedAt null and cancelledAt 42.
        val completedAt = if (parcel.readInt() == 0) null else parcel.readLong()
        val cancelledAt = if (parcel.readInt() == 0) null else parcel.readLong()
        val cancellationReason = parcel.readString()
        // The !! throws NullPointerException when the string is null, and valueOf throws
        // IllegalArgumentException when it is not the name of an AppointmentStatus constant.
        val status = AppointmentStatus.valueOf(parcel.readString()!!)
        val statusText = parcel.readString()
        val consultationMethod = parcel.readString()
        // Two ints are used here: a flag of 0 gives null and consumes only that int, otherwise a
        // second int follows where non-zero means true. For example, 1 then 0 gives false, and 1
        // then 5 gives true.
        val doctorAttendance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val patientAttendance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val createdAt = if (parcel.readInt() == 0) null else parcel.readLong()
        val updatedAt = if (parcel.readInt() == 0) null else parcel.readLong()
        // earnings follows the same flag rule, with a Double after a non-zero flag.
        val earnings = if (parcel.readInt() == 0) null else parcel.readDouble()
        val endReason = parcel.readString()
        val sessionNote = parcel.readString()
        // The list is count-prefixed; a count of 0 gives an empty list, and a negative count makes
        // the ArrayList constructor throw IllegalArgumentException before the loop runs.
        val totalMedicalFiles = parcel.readInt()
        val medicalFiles = ArrayList<MedicalFile>(totalMedicalFiles)
        var index = 0
        // Reads exactly totalMedicalFiles entries through MedicalFile.CREATOR, each starting where
        // the previous one ended.
        while (index != totalMedicalFiles) {
          medicalFiles += MedicalFile.CREATOR.createFromParcel(parcel)
          index++
        }
        // The arguments are passed in the order they were read, with medicalFiles always non-null.
        Appointment(
          id,
          patient,
          doctor,
          scheduleStartAt,
          scheduleEndAt,
          completedAt,
          cancelledAt,
          cancellationReason,
          status,
          statusText,
          consultationMethod,
          doctorAttendance,
          patientAttendance,
          createdAt,
          updatedAt,
          earnings,
          endReason,
          sessionNote,
          medicalFiles,
        )
      }
      else -> {
        // Any kind outside 0 to 28, negatives included, lands here. The first four strings are
        // required and the !! throws NullPointerException if any of them was written as null.
        val id = parcel.readString()!!
        val appointmentId = parcel.readString()!!
        val type = parcel.readString()!!
        val remotePath = parcel.readString()!!
        // localPath is the only optional value and may be null.
        val localPath = parcel.readString()
        // Built with the no-argument constructor and then filled property by property; let returns
        // the same instance.
        AppointmentDownloadable().let {
          it.id = id
          it.appointmentId = appointmentId
          it.type = type
          it.remotePath = remotePath
          it.localPath = localPath
          it
        }
      }
    }
  }

  /**
   * Allocates an array of nulls for Parcel's typed-array reads, using the same kind-to-type
   * mapping as createFromParcel, including the fallback to AppointmentDownloadable.
   */
  override fun newArray(size: Int): Array<Any?> {
    // Each branch creates an array whose runtime element type is the real class, so the result can
    // be handed on as that type's array.
    val x: Array<out Any?> = when (kind) {
      0 -> arrayOfNulls<PointOfInterest>(size)
      1 -> arrayOfNulls<PolygonOptions>(size)
      2 -> arrayOfNulls<PolylineOptions>(size)
      3 -> arrayOfNulls<StampStyle>(size)
      4 -> arrayOfNulls<StreetViewPanoramaCamera>(size)
      5 -> arrayOfNulls<StreetViewPanoramaLink>(size)
      6 -> arrayOfNulls<StreetViewPanoramaLocation>(size)
      7 -> arrayOfNulls<StreetViewPanoramaOrientation>(size)
      8 -> arrayOfNulls<StreetViewSource>(size)
      9 -> arrayOfNulls<StrokeStyle>(size)
      10 -> arrayOfNulls<StyleSpan>(size)
      11 -> arrayOfNulls<Tile>(size)
      12 -> arrayOfNulls<GoogleMapOptions>(size)
      13 -> arrayOfNulls<StreetViewPanoramaOptions>(size)
      14 -> arrayOfNulls<zzae>(size)
      15 -> arrayOfNulls<zzaj>(size)
      16 -> arrayOfNulls<zzbc>(size)
      17 -> arrayOfNulls<zzbd>(size)
      18 -> arrayOfNulls<zzmu>(size)
      19 -> arrayOfNulls<zzo>(size)
      20 -> arrayOfNulls<zzno>(size)
      21 -> arrayOfNulls<zaa>(size)
      22 -> arrayOfNulls<zag>(size)
      23 -> arrayOfNulls<zai>(size)
      24 -> arrayOfNulls<zak>(size)
      25 -> arrayOfNulls<RemoteMessage>(size)
      26 -> arrayOfNulls<AspectRatio>(size)
      27 -> arrayOfNulls<AttachmentGalleryResultItem>(size)
      28 -> arrayOfNulls<Appointment>(size)
      else -> arrayOfNulls<AppointmentDownloadable>(size)
    }
    // The cast is unchecked; JVM arrays are covariant, so it succeeds at runtime, but storing an
    // element of a different type into the array throws ArrayStoreException.
    return x as Array<Any?>
  }

}
