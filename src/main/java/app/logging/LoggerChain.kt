/*
 * Passes each error on to a fixed list of child loggers, in list order; an instance built with no
 * children drops every call.
 */
package app.logging

import app.logging3.ErrorLogger
import app.logging3.LogLevel2 as PriorityLevel

internal class LoggerChain : ErrorLogger {

    // Null for the instance created without children.
    private val children: List<ErrorLogger>?

    constructor() {
        children = null
    }

    constructor(children: List<ErrorLogger>) {
        this.children = children
    }

    /**
     * toList copies the array, so later changes to the array do not reach the chain.
     */
    constructor(loggers: Array<ErrorLogger>) : this(loggers.toList())

    override fun logError(priority: PriorityLevel, tag: String, message: String, throwable: Throwable?) {
        val children = children
        if (children == null) {
            return
        }
        children.forEach { child ->
            child.logError(priority, tag, message, throwable)
        }
    }
}
