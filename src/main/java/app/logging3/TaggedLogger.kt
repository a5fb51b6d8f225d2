/*
 * Pairs a tag with the logger and filter chosen when it is created.
 */
package app.logging3

class TaggedLogger(
    val tag: String,
    val delegate: ErrorLogger,
    val validator: LogFilter
)
