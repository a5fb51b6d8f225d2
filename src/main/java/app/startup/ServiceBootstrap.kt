/*
 * bootstrap runs on the caller's thread, while start work goes through StartupTask kind 0, which
 * calls startAll back from a new thread.
 */
package app.startup

import app.services.AppointmentCountProvider

// Bootstraps the BootstrapServices and starts the StartableServices on a separate thread.
class ServiceBootstrap(private val services: AppointmentCountProvider) {

    fun bootstrap() {
        services.getAllServices(BootstrapService::class.java).forEach { it.bootstrap() }
    }

    fun scheduleStart() {
        Thread(StartupTask(this, 0)).start()
    }

    companion object {
        /**
         * Lives in the companion so it can read the private services field through the passed
         * instance.
         */
        fun startAll(instance: ServiceBootstrap) {
            for (s in instance.services.getAllServices(StartableService::class.java)) {
                s.start()
            }
        }
    }
}
