/*
 * Holds two untyped slots whose contents depend on which constructor ran, and groups unrelated
 * behaviours that each cast those slots to the types they need. Polynomial arithmetic keeps a
 * coefficient array in first and a field in second. A locked queue keeps head and tail nodes
 * there. Image scans read a BitMatrix from first, and socket-state calls read a logger and a
 * lazily built state machine. A method called on a holder built for another role fails with a
 * ClassCastException, or a NullPointerException on a null slot, since only toString looks at kind.
 */
package app.mixed

import android.graphics.SurfaceTexture
import android.view.SurfaceHolder
import barcode.ModulusGf
import chat.ConnectionConfig
import chat.ConnectionType
import chat.IdleState
import chat.NetworkNotAvailable
import chat.ReconnectRequest
import chat.SocketState
import chat.StateCollector
import chat.StateListener
import com.google.zxing.NotFoundException
import config.ClientConfig
import detector.AlignmentFinder
import detector.AlignmentMark
import detector.Point
import hints.Hints
import app.logging3.LogFilter
import app.logging3.LogLevel2
import app.logging3.TaggedLogger
import logsupport.Loggers
import matrix.BitMatrix
import permission.ChainTask
import permission.PdfHolder
import queue.QueueNode
import session.LogSession
import session.SessionFactory
import session.StringSource
import socket.SocketClient
import source.ByteSource
import state.StateInitializer
import ap.FlagStore
import wrappers.SessionWrapper
import java.nio.charset.Charset

/**
 * Holder whose meaning of [first] and [second] depends on [kind].
 * Kind 1 is a polynomial with coefficients modulo 929 over a [ModulusGf] field.
 */
class TaggedHolder : SessionFactory, StringSource {
    /**
     * Set by each constructor to 13, 3, 9, 1, 7, 2 or 5, or taken as given by the Int constructor.
     */
    @JvmField
    var kind = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(localDataSource: FlagStore, remoteDataSource: ValueHolder) {
        kind = 13
        first = localDataSource
        second = remoteDataSource
    }

    constructor(surfaceHolder: SurfaceHolder?) {
        kind = 3
        // The check runs before anything is stored, so a null holder never yields a usable
        // instance.
        if (surfaceHolder == null) {
            throw IllegalArgumentException("surfaceHolder may not be null")
        }
        first = surfaceHolder
    }

    /**
     * Starts the socket-state role from IdleState.
     */
    constructor() : this(IdleState)

    constructor(initialState: SocketState) {
        kind = 9
        first = Loggers.taggedLogger(this, "Chat:SocketState")
        // Wrapping in lazy delays building the state machine until stateMachine() first reads it.
        second = lazy(StateInitializer(7, initialState, this))
    }

    constructor(surfaceTexture: SurfaceTexture?) {
        kind = 3
        if (surfaceTexture == null) {
            throw IllegalArgumentException("surfaceTexture may not be null")
        }
        // This constructor fills second and leaves first null.
        second = surfaceTexture
    }

    constructor(field: ModulusGf, coefficients: IntArray) {
        kind = 1
        // An empty array is rejected, but a lone zero is allowed and is the zero polynomial that
        // isZero() detects.
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        second = field
        val length = coefficients.size
        // Coefficients run highest degree first, so leading zeros are stripped to keep degree()
        // exact. Example: [0, 0, 3, 5] gives firstNonZero = 2 and stores [3, 5], while [0, 0, 0]
        // collapses to [0].
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                first = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                first = trimmed
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength)
            }
        } else {
            // The caller's array is stored as is, so later writes to it change this polynomial.
            first = coefficients
        }
    }

    constructor(pb: PdfHolder, chainTask: ChainTask) {
        kind = 7
        first = pb
        second = chainTask
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 11 leaves both slots null, while every other kind gets a 4-element int array and an
        // empty StringBuilder.
        if (kind != 11) {
            first = IntArray(4)
            second = StringBuilder()
        }
    }

    constructor(image: BitMatrix?) {
        kind = 2
        first = image
    }

    constructor(source: ByteSource?, bytes: ByteArray?) {
        kind = 5
        second = source
        first = bytes
    }

    override fun create(name: String): LogSession {
        // Wraps the session that the delegate in first creates under the name.
        return SessionWrapper(13, this, (first as SessionFactory).create(name))
    }

    /**
     * A zero operand makes the other operand itself the result, not a copy. Otherwise the shorter
     * array is right-aligned under the longer one. Example: [1, 2, 3] + [928, 5] gives lengthDiff
     * 1, so sum is [1, (2 + 928) % 929, (3 + 5) % 929] = [1, 1, 8].
     */
    fun add(other: TaggedHolder): TaggedHolder {
        if ((second as ModulusGf) != (other.second as ModulusGf)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var larger = first as IntArray
        var smaller = other.first as IntArray
        if (larger.size <= smaller.size) {
            val temp = larger
            larger = smaller
            smaller = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = (smaller[i - lengthDiff] + larger[i]) % 929
        }
        // The constructor strips any leading zero the sum created, so [1, 2] + [928, 0] ends as
        // [2].
        return TaggedHolder(second as ModulusGf, sum)
    }

    /**
     * Each direction yields NaN when no complete run is found; a single good measure is divided by
     * 7, and two are summed and divided by 14.
     */
    fun moduleSizeBetween(pattern: Point, otherPattern: Point): Float {
        val fromX = pattern.x.toInt()
        val fromY = pattern.y.toInt()
        val toX = otherPattern.x.toInt()
        val toY = otherPattern.y.toInt()
        val forward = runLengthBothWays(fromX, fromY, toX, toY)
        // The second measure starts from otherPattern and runs back toward pattern.
        val backward = runLengthBothWays(otherPattern.x.toInt(), toY, pattern.x.toInt(), fromY)
        if (forward.isNaN()) {
            return backward / 7.0f
        }
        if (backward.isNaN()) {
            return forward / 7.0f
        }
        return (forward + backward) / 14.0f
    }

    @Synchronized
    fun enqueue(node: QueueNode?) {
        // Nodes are appended at the tail under this object's lock, and notifyAll wakes any thread
        // parked in awaitPoll.
        val tail = second as QueueNode?
        if (tail != null) {
            tail.next = node
            second = node
        } else {
            // An empty tail must mean an empty head too; poll clears both together to keep that
            // true.
            if (first as QueueNode? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            second = node
            first = node
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Uses Horner's rule from the highest coefficient, with shortcuts for 0 (the constant term)
     * and 1 (the sum of coefficients). Example at 1: [928, 2] gives (0 + 928) % 929 = 928, then
     * (928 + 2) % 929 = 1.
     */
    fun evaluateAt(a: Int): Int {
        if (a == 0) {
            return coefficient(0)
        }
        if (a == 1) {
            var result = 0
            for (coefficient in first as IntArray) {
                result = (result + coefficient) % 929
            }
            return result
        }
        val coefficients = first as IntArray
        var result = coefficients[0]
        val length = coefficients.size
        for (i in 1 until length) {
            val product = (second as ModulusGf).multiply(a, result)
            result = (product + (first as IntArray)[i]) % 929
        }
        return result
    }

    @Throws(NotFoundException::class)
    fun findAlignmentNear(moduleSize: Float, allowanceFactor: Float, estimatedX: Int, estimatedY: Int): AlignmentMark {
        // The window reaches allowance pixels each way and is clamped to the image. Example:
        // moduleSize 4 and factor 2 give allowance 8, so estimatedX 5 yields left 0 and width 13
        // in a wide image, which passes the minimum of 12.
        val allowance = (allowanceFactor * moduleSize).toInt()
        val left = Math.max(0, estimatedX - allowance)
        val width = Math.min((first as BitMatrix).width - 1, estimatedX + allowance) - left
        val minSize = 3.0f * moduleSize
        if (width < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }
        val top = Math.max(0, estimatedY - allowance)
        val height = Math.min((first as BitMatrix).height - 1, estimatedY + allowance) - top
        if (height < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }
        val finder = AlignmentFinder(first as BitMatrix, left, top, width, height, moduleSize, second as Hints?)
        val startX = finder.startX
        val maxX = finder.width + startX
        val searchHeight = finder.height
        val middleY = searchHeight / 2 + finder.startY
        val counts = IntArray(3)
        for (step in 0 until searchHeight) {
            // Search rows alternately below and above the middle
            val y = (if (step and 1 == 0) (step + 1) / 2 else -((step + 1) / 2)) + middleY
            counts[0] = 0
            counts[1] = 0
            counts[2] = 0
            var x = startX
            val image = finder.image
            // Skips unset pixels so the first counted run is a set one.
            while (x < maxX && !image.get(x, y)) {
                x++
            }
            // A set pixel in state 0 moves straight to state 1, so counts[1] tracks set runs and
            // counts[0] and counts[2] track the unset runs around them.
            var state = 0
            while (x < maxX) {
                if (image.get(x, y)) {
                    if (state == 1) {
                        counts[1]++
                    } else if (state == 2) {
                        if (finder.isCrossMatch(counts)) {
                            val found = finder.handleCenter(y, x, counts)
                            if (found != null) {
                                return found
                            }
                        }
                        // After a failed check, the trailing unset run becomes the leading one,
                        // and the current set pixel opens a new middle run.
                        counts[0] = counts[2]
                        counts[1] = 1
                        counts[2] = 0
                        state = 1
                    } else {
                        state++
                        counts[state]++
                    }
                } else {
                    if (state == 1) {
                        state++
                    }
                    counts[state]++
                }
                x++
            }
            // A pattern that touches the row's end is still checked, with maxX as its end column.
            if (finder.isCrossMatch(counts)) {
                val found = finder.handleCenter(y, maxX, counts)
                if (found != null) {
                    return found
                }
            }
        }
        // If no row returned a match, the first candidate the finder holds is used; no candidates
        // means NotFoundException.
        val candidates = finder.possibleCenters
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance()
        }
        return candidates[0] as AlignmentMark
    }

    override fun get(): String {
        // Null bytes yield an empty string, and other bytes are always decoded as UTF-8.
        val bytes = first as ByteArray?
        return if (bytes == null) "" else String(bytes, Charset.forName("UTF-8"))
    }

    /**
     * Degree counts from the array's end. Example: for [3, 5], coefficient(0) is 5 and
     * coefficient(1) is 3.
     */
    fun coefficient(degree: Int): Int {
        val coefficients = first as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    fun degree(): Int {
        return (first as IntArray).size - 1
    }

    fun logger(): TaggedLogger {
        return (first as Lazy<*>).value as TaggedLogger
    }

    fun stateMachine(): SocketClient {
        return (second as Lazy<*>).value as SocketClient
    }

    /**
     * Only the first element is tested, which works because the constructor leaves a leading zero
     * only in [0].
     */
    fun isZero(): Boolean {
        return (first as IntArray)[0] == 0
    }

    /**
     * 0 returns the field's zero and 1 returns this holder itself; other scalars multiply each
     * coefficient through the field.
     */
    fun multiplyByScalar(scalar: Int): TaggedHolder {
        if (scalar == 0) {
            return (second as ModulusGf).zero
        }
        if (scalar == 1) {
            return this
        }
        val length = (first as IntArray).size
        val product = IntArray(length)
        for (i in 0 until length) {
            product[i] = (second as ModulusGf).multiply((first as IntArray)[i], scalar)
        }
        return TaggedHolder(second as ModulusGf, product)
    }

    /**
     * Term i of one array and term j of the other add into index i + j, so the result has length n
     * + m - 1. Any zero operand returns the field's zero.
     */
    fun multiply(other: TaggedHolder): TaggedHolder {
        if ((second as ModulusGf) != (other.second as ModulusGf)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!isZero() && !other.isZero()) {
            val coefficients = first as IntArray
            val length = coefficients.size
            val otherCoefficients = other.first as IntArray
            val otherLength = otherCoefficients.size
            val product = IntArray(length + otherLength - 1)
            for (i in 0 until length) {
                val coefficient = coefficients[i]
                for (j in 0 until otherLength) {
                    val index = i + j
                    val current = product[index]
                    val term = (second as ModulusGf).multiply(coefficient, otherCoefficients[j])
                    product[index] = (term + current) % 929
                }
            }
            return TaggedHolder(second as ModulusGf, product)
        }
        return (second as ModulusGf).zero
    }

    fun negative(): TaggedHolder {
        val length = (first as IntArray).size
        val negated = IntArray(length)
        for (i in 0 until length) {
            // Maps each coefficient c to 929 - c, while the outer % 929 keeps 0 at 0. Example: 5
            // becomes 924.
            negated[i] = (929 - (first as IntArray)[i]) % 929
        }
        return TaggedHolder(second as ModulusGf, negated)
    }

    suspend fun observeState(onNewState: StateListener): Nothing {
        // Collecting the state flow does not return normally, which the Nothing return type
        // states.
        stateMachine().stateFlow.collect(StateCollector(onNewState))
    }

    suspend fun onNetworkNotAvailable() {
        val logger = logger()
        val validator: LogFilter = logger.validator
        val priority = LogLevel2.WARN
        val tag = logger.tag
        // The WARN line is written only when the filter allows it, but the NetworkNotAvailable
        // event is sent either way.
        if (validator.isLoggable(priority, tag)) {
            logger.delegate.log(priority, tag, "[onNetworkNotAvailable] no args", null)
        }
        stateMachine().sendEvent(NetworkNotAvailable)
    }

    suspend fun onReconnect(config: ConnectionConfig) {
        val logger = logger()
        val validator: LogFilter = logger.validator
        val priority = LogLevel2.VERBOSE
        val tag = logger.tag
        if (validator.isLoggable(priority, tag)) {
            val message = "[onReconnect] user.id: '${config.user.id}', isReconnection: ${config.isReconnection}"
            logger.delegate.log(priority, tag, message, null)
        }
        // The request is always tagged as an automatic reconnection, whatever
        // config.isReconnection says.
        stateMachine().sendEvent(ReconnectRequest(config, ConnectionType.AUTOMATIC_RECONNECTION))
    }

    @Synchronized
    fun poll(): QueueNode? {
        val head = first as QueueNode?
        if (head != null) {
            first = head.next
            // Clearing the tail when the last node leaves keeps enqueue from linking onto a
            // removed node.
            if (first == null) {
                second = null
            }
        }
        return head
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                // Powers are written from highest to lowest, with zero terms skipped and a
                // coefficient of 1 left implicit. Example: [1, 0, 928] prints "x^2 + 928".
                val result = StringBuilder(degree() * 8)
                for (power in degree() downTo 0) {
                    var value = coefficient(power)
                    if (value != 0) {
                        if (value < 0) {
                            result.append(" - ")
                            value = -value
                        } else if (result.length > 0) {
                            result.append(" + ")
                        }
                        if (power == 0 || value != 1) {
                            result.append(value)
                        }
                        if (power != 0) {
                            if (power == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(power)
                            }
                        }
                    }
                }
                result.toString()
            }
            else -> super.toString()
        }
    }

    /** Waits up to one second for a queued node, then takes the head if any. */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitPoll(): QueueNode? {
        // wait releases the lock and can end on a notify, on timeout or spuriously, so poll may
        // still return null.
        if (first as QueueNode? == null) {
            (this as java.lang.Object).wait(1000)
        }
        return poll()
    }

    /** Walks a line with Bresenham's algorithm and measures a black-white-black run. */
    fun runLength(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Axes are swapped on steep lines so the main coordinate always advances by exactly one
        // per step.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val startMain: Int
        val startCross: Int
        val endMain: Int
        val endCross: Int
        if (steep) {
            startMain = fromY
            startCross = fromX
            endMain = toY
            endCross = toX
        } else {
            startMain = fromX
            startCross = fromY
            endMain = toX
            endCross = toY
        }
        val dMain = Math.abs(endMain - startMain)
        val dCross = Math.abs(endCross - startCross)
        var error = -dMain / 2
        val mainStep = if (startMain < endMain) 1 else -1
        val crossStep = if (startCross < endCross) 1 else -1
        val mainLimit = endMain + mainStep
        var cross = startCross
        var state = 0
        var main = startMain
        while (main != mainLimit) {
            val realX = if (steep) cross else main
            val realY = if (steep) main else cross
            // State 0 advances at the first unset pixel, state 1 at the next set one, and state 2
            // returns the distance at the next unset one.
            if ((state == 1) == (first as BitMatrix).get(realX, realY)) {
                if (state == 2) {
                    return ClientConfig.distance(main, cross, startMain, startCross)
                }
                state++
            }
            error += dCross
            if (error > 0) {
                // The walk stops once the cross coordinate has reached its end and would have to
                // step past it.
                if (cross == endCross) {
                    break
                }
                cross += crossStep
                error -= dMain
            }
            main += mainStep
        }
        // A line that ends still in state 2 is measured to one step past its end.
        if (state == 2) {
            return ClientConfig.distance(mainLimit, endCross, startMain, startCross)
        }
        return Float.NaN
    }

    /**
     * Measures toward the target, then along the mirrored line through the start, scaling that
     * endpoint to stay inside the image. Example: fromX 10 and toX 30 give otherToX -10, so scaleX
     * = 10 / 20 = 0.5 and x clamps to 0. With fromY 10 and toY 14, candidateY = 10 - 4 * 0.5 = 8.
     */
    fun runLengthBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val result = runLength(fromX, fromY, toX, toY)
        var otherToX = fromX - (toX - fromX)
        var otherToY = 0
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            val image = first as BitMatrix
            if (otherToX >= image.width) {
                scaleX = (image.width - 1 - fromX).toFloat() / (otherToX - fromX)
                otherToX = image.width - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromYFloat = fromY.toFloat()
        val candidateY = (fromYFloat - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        if (candidateY < 0) {
            scaleY = fromYFloat / (fromY - candidateY)
        } else {
            val image = first as BitMatrix
            if (candidateY >= image.height) {
                scaleY = (image.height - 1 - fromY).toFloat() / (candidateY - fromY)
                otherToY = image.height - 1
            } else {
                otherToY = candidateY
                scaleY = 1.0f
            }
        }
        // One is subtracted because both walks start on the same pixel.
        return runLength(fromX, fromY, ((otherToX - fromX) * scaleY + fromX).toInt(), otherToY) + result - 1.0f
    }

    /**
     * Subtracting zero returns this holder itself; anything else is added in negated form.
     */
    fun subtract(other: TaggedHolder): TaggedHolder {
        if ((second as ModulusGf) != (other.second as ModulusGf)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        return add(other.negative())
    }
}
