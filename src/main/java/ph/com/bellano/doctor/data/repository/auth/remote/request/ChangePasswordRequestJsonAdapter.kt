package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import kotlin.collections.unsigned.a_2

import xb.JsonWriter
import xb.Moshi
import xb.Options

import yb.Util

class ChangePasswordRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ChangePasswordRequest>() {
	/**
	 * Index 2 is "cpassword", which fills confirmPassword, and the order must match the branches.
	 */
	private val options: Options = Options.of("userId", "password", "cpassword",
			"role")

	private val stringAdapter: JsonAdapter<String> = a_2.i(moshi, String::class.java, "userId", "adapter(...)")

	@Volatile
	private var constructorRef: Constructor<ChangePasswordRequest>? = null

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter").append('(').append("ChangePasswordRequest").append(')') }

	override fun fromJson(reader: JsonReader): ChangePasswordRequest {
		var userId: String? = null
		var password: String? = null
		var confirmPassword: String? = null
		var role: String? = null
		reader.b()
		// Bit 3 (0x8) stands for role, and starting at -1 means every defaulted parameter still
		// uses its default.
		var mask0 = -1
		while (reader.e()) {
			when (reader.q(options)) {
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
					// Clearing bit 3 marks role as supplied, so its default is not applied.
					mask0 = mask0 and 0x00000008.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.s()
					reader.t()
				}
			}
		}
		reader.d()
		// 0xfffffff7 is -1 with only bit 3 cleared, so role was read and is non-null, and no
		// default is needed.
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
							Util.c
					).also { this.constructorRef = it }
			// Role may be null here, and the set bit 3 in mask0 makes the defaults constructor
			// substitute "provider".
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
		writer.b()
		writer.f("userId")
		stringAdapter.toJson(writer, value_.userId)
		writer.f("password")
		stringAdapter.toJson(writer, value_.password)
		writer.f("cpassword")
		stringAdapter.toJson(writer, value_.confirmPassword)
		writer.f("role")
		stringAdapter.toJson(writer, value_.role)
		writer.e()
	}
}
