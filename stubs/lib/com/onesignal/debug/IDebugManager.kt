// Stand-in for OneSignal's debug settings.
package com.onesignal.debug

interface IDebugManager {
    var logLevel: LogLevel
}
