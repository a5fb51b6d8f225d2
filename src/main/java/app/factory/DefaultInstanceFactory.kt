/*
 * Exposes AppointmentTimeFormatter creation as a no-argument function, with shared factory objects
 * for kind 0 and kind 1; every call to either builds a new formatter.
 */
package app.factory

import appointment.AppointmentTimeFormatter

public class DefaultInstanceFactory(private val kind: Int) : () -> AppointmentTimeFormatter {

    companion object {
        @JvmField
        val DEFAULT = DefaultInstanceFactory(0)

        @JvmField
        val ALTERNATE = DefaultInstanceFactory(1)
    }

    @Override
    override fun invoke(): AppointmentTimeFormatter {
        return when (kind) {
            0 -> AppointmentTimeFormatter()
            else ->
                AppointmentTimeFormatter()
        }
    }
}
