/*
 * Clamps numbers into bounds and builds a date range and a stepped int progression; for example,
 * clamping into 0.0..1.0 maps 1.5 to 1.0 and -0.2 to 0.0.
 */
@file:JvmName("RangesKt")

package app.stdlib.ranges

import java.time.LocalDate
import java.time.chrono.ChronoLocalDate

public fun a(value: Double): Double {
    return value.coerceAtMost(1.0)
}

public fun b(value: Double): Double {
    return value.coerceIn(0.0, 1.0)
}

/**
 * A negative maximumValue throws IllegalArgumentException; 7 with a maximum of 5 gives 5.
 */
public fun c(value: Int, maximumValue: Int): Int {
    return value.coerceIn(0, maximumValue)
}

public fun d(value: Int, range: IntRange): Int {
    return value.coerceIn(range)
}

public fun e(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}

public fun f(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> {
    return value.coerceIn(range)
}

public fun g(start: LocalDate, endInclusive: LocalDate): ClosedRange<ChronoLocalDate> {
    return start.rangeTo(endInclusive)
}

public fun h(range: IntRange, step: Int): IntProgression {
    // step must be positive, otherwise IllegalArgumentException is thrown; 1..10 with step 4
    // yields 1, 5, 9.
    return range.step(step)
}
