/*
 * A Moshi adapter for ChangePasswordRequest that has to honour the Kotlin default of role.
 * fromJson records in mask0 whether role was read. If it was, the public constructor is called.
 * Otherwise a synthetic defaults constructor is found by reflection, cached in constructorRef, and
 * invoked with the mask so that Kotlin fills in the default. toJson writes all four keys,
 * including role, every time.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ChangePasswordRequest>() {
	private val options: Options = Options.of("userId", "password", "cpassword",
			"role")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

	/**
	 * Volatile so that a constructor looked up on one thread is visible to others; concurrent
	 * first calls may each do the lookup, which only repeats it.
	 */
	@Volatile
	private var constructorRef: Constructor<ChangePasswordRequest>? = null

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter").append('(').append("ChangePasswordRequest").append(')') }

	override fun fromJson(reader: JsonReader): ChangePasswordRequest {
		var userId: String? = null
		var password: String? = null
		var confirmPassword: String? = null
		var role: String? = null
		reader.beginObject()
		// All bits start set, which marks every defaulted parameter as unset; bit 3 belongs to
		// role, the fourth constructor parameter.
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
							reader)
				}
				1 -> {
					password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
							reader)
				}
				2 -> {
					confirmPassword = stringAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("confirmPassword", "cpassword", reader)
				}
				3 -> {
					role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
							reader)
					// Clearing bit 3 turns -1 into 0xFFFFFFF7 (-9), the value tested after the
					// loop.
					mask0 = mask0 and 0x00000008.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only role has a default, so equality means role came from the JSON and the cast below
		// holds.
		if (mask0 == 0xfffffff7.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return ChangePasswordRequest(
					userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
					password = password ?: throw Util.missingProperty("password", "password", reader),
					confirmPassword = confirmPassword ?: throw Util.missingProperty("confirmPassword", "cpassword",
							reader),
					role = role as String
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor (which uses default primitive values for
			// parameters with defaults)
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<ChangePasswordRequest> = this.constructorRef ?:
					ChangePasswordRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
							String::class.java, String::class.java, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER
					).also { this.constructorRef = it }
			// For example, {"userId":"u","password":"p","cpassword":"p"} leaves mask0 at -1. Role
			// is then passed as null with bit 3 set, so the object gets role "provider", and the
			// trailing null fills the marker parameter.
			return localConstructor.newInstance(
					userId ?: throw Util.missingProperty("userId", "userId", reader),
					password ?: throw Util.missingProperty("password", "password", reader),
					confirmPassword ?: throw Util.missingProperty("confirmPassword", "cpassword",
							reader),
					role,
					mask0,
					null
			)
		}
	}

	/* 
	 * @throws NullPointerException if [value_] is null.
	 */
	override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("userId")
		stringAdapter.toJson(writer, value_.userId)
		writer.name("password")
		stringAdapter.toJson(writer, value_.password)
		writer.name("cpassword")
		stringAdapter.toJson(writer, value_.confirmPassword)
		writer.name("role")
		stringAdapter.toJson(writer, value_.role)
		writer.endObject()
	}
}
