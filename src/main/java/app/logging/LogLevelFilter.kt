/*
 * Turns the configured level into a priority cutoff: Nothing blocks every message, All passes
 * every one, and Error, Warning and Debug pass values at or above 6, 5 and 3. Tags are ignored.
 */
package app.logging

import app.logging3.LogFilter
import app.logging3.LogLevel2 as PriorityLevel

class LogLevelFilter(
    private val logLevel: LogLevel
) : LogFilter {

    override fun shouldLog(priority: PriorityLevel, tag: String): Boolean {
        return when (logLevel) {
            LogLevel.Nothing -> false
            LogLevel.Error -> priority.value >= 6
            LogLevel.Warning -> priority.value >= 5
            LogLevel.Debug -> priority.value >= 3
            LogLevel.All -> true
        }
    }
}
