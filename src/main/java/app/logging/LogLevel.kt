package app.logging

/**
 * How much the chat logger writes: nothing, errors, warnings and up, debug and up, or all.
 */
enum class LogLevel {
    Nothing,
    Error,
    Warning,
    Debug,
    All,
}
