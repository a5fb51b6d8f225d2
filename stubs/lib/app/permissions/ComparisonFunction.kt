// Stands for Kotlin's two-argument function type (R8 kept it here under this name): a comparison of two values.
package app.permissions

typealias ComparisonFunction = (Any, Any) -> Int
