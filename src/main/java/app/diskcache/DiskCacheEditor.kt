/*
 * Bundles several roles in one class, chosen by `kind` at construction: a file-cache or journal
 * editor, a QR bit-matrix reader, a preference-backed string, a debounced key writer and a
 * touch-listener installer. The shared fields `cache`, `entry`, `written` and `done` mean
 * different things for each kind. Each method casts them to the types its role expects, so a
 * method called on the wrong kind fails with a cast exception. Matrix reads all go through
 * `issueToken`. `readFormatInfo` caches its result in `cache` and `readVersion` caches in
 * `written`, and `unmaskData` does nothing until `readFormatInfo` has succeeded.
 */
package app.diskcache

import android.view.View
import android.view.ViewGroup
import java.util.concurrent.Callable
import com.google.zxing.common.BitMatrix
import com.google.android.gms.common.internal.Preconditions
import com.google.zxing.FormatException
import concurrent.BoundedBuffer
import filecache.FileCache
import filecache.FileEntry
import app.imageloader2.BitmapDefaults
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import metadata.DiskCacheHost
import okio.Path
import app.database.AppContext
import qrcode.FormatInfo
import app.image.IndexHelper
import qrcode.Version
import touch.TouchListener
import touch.TouchMode

class DiskCacheEditor {
    // Selects which role this instance plays; set by each constructor
    @JvmField
    var kind = 6
    /**
     * Holds the owning cache, engine, context or host for the editor roles and the user name for
     * kind 5; for a matrix reader it holds the FormatInfo once readFormatInfo succeeds.
     */
    @JvmField
    var cache: Any? = null
    /**
     * The edited entry, preference key, user id, bit matrix or touched view; for kind 3 it is a
     * marked reference to the key buffer, where the mark means there are unsaved changes.
     */
    @JvmField
    val entry: Any?
    @JvmField
    var done = false
    /**
     * Per-file written flags for editors, cached Version for a matrix reader, cached preference
     * value, pending write task for kind 3, or the TouchMode.
     */
    @JvmField
    var written: Any? = null

    @Throws(IOException::class)
    fun release() {
        // Kind 0 closes through complete, so a second release throws there; every other kind is
        // treated as a FileCache editor and aborted through FileCache.completeEdit.
        when (kind) {
            0 -> this.complete(false)
            else -> FileCache.completeEdit(cache as FileCache, this, false)
        }
    }

    constructor(cache: FileCache, entry: FileEntry) {
        kind = 1
        this.cache = cache
        this.entry = entry
        // A readable entry already has committed data, so no written flags are tracked; otherwise
        // there is one flag per value slot, e.g. valueCount 2 gives two flags.
        written = if (entry.readable) {
            null
        } else {
            BooleanArray(cache.valueCount)
        }
    }

    /**
     * flags is ignored; this delegates straight to the two-argument constructor.
     */
    constructor(cache: FileCache, entry: FileEntry, flags: Int) : this(cache, entry)

    constructor(cache: AgreementStateEvent, entry: JournalEntry) {
        kind = 0
        this.cache = cache
        this.entry = entry
        // Entries in this role always get two written flags.
        written = BooleanArray(2)
    }

    constructor(image: AppContext, userId: String) {
        kind = 2
        cache = image
        // An empty id is rejected before it is used as a preference key.
        Preconditions.checkNotEmpty(userId)
        entry = userId
    }

    @Throws(FormatException::class)
    constructor(matrix: BitMatrix) {
        kind = 4
        val dimension = matrix.height
        // Accepts heights of at least 21 that leave remainder 1 when divided by 4: 21 and 25 pass,
        // while 22 and 17 throw.
        if (dimension < 21 || dimension and 0x03 != 1) {
            throw FormatException.getFormatInstance()
        }
        entry = matrix
    }

    constructor(userId: String, userToken: String, userName: String, done: Boolean) {
        kind = 5
        entry = userId
        written = userToken
        cache = userName
        this.done = done
    }

    constructor(host: DiskCacheHost, mirror: Boolean) {
        kind = 3
        cache = host
        written = AtomicReference<Any?>(null)
        done = mirror
        // Mirror mode gets a buffer of 8192 instead of 1024; the mark starts false because nothing
        // is unsaved yet.
        val colors = BoundedBuffer(if (mirror) 8192 else 1024)
        entry = AtomicMarkableReference<Any?>(colors, false)
    }

    constructor(view: View, mode: TouchMode, mirror: Boolean) : this(view, mode, mirror, 0)

    constructor(view: View, mode: TouchMode, mirror: Boolean, flags: Int) {
        kind = 6
        entry = view
        written = TouchMode.NON_STICKY
        done = true
        // Each setting change re-attaches the touch listener
        written = mode
        attachTouchListener()
        done = mirror
        attachTouchListener()
        cache = null
        attachTouchListener()
        attachTouchListener()
    }

    @Throws(IOException::class)
    fun complete(success: Boolean) {
        val engine = cache as AgreementStateEvent
        synchronized(engine) {
            // A second call throws; the entry is finished only if this editor still owns it, but
            // the editor is marked closed in both cases.
            check(!done) { "editor is closed" }
            if ((entry as JournalEntry).currentEditor == this) {
                AgreementStateEvent.completeEdit(engine, this, success)
            }
            done = true
        }
    }

    /**
     * Appends one matrix bit to acc as its new lowest bit: acc 0b101 with a set module gives
     * 0b1011. When done is set, x and y are swapped before reading.
     */
    fun issueToken(x: Int, y: Int, acc: Int): Int {
        val value = if (done) {
            (entry as BitMatrix).get(y, x)
        } else {
            (entry as BitMatrix).get(x, y)
        }
        return if (value) {
            acc shl 1 or 1
        } else {
            acc shl 1
        }
    }

    /**
     * Margins default to 0 when the layout params are not MarginLayoutParams; each call builds
     * fresh Ref holders and installs a new TouchListener in place of any earlier one.
     */
    fun attachTouchListener() {
        val view = entry as View
        val mode = written as TouchMode
        val mirror = done

        val lp = view.layoutParams
        val startMargin = ((lp as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0).toFloat()
        val topMargin = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
        val endMargin = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0).toFloat()
        val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        val downRawX = Ref.FloatRef()
        val downRawY = Ref.FloatRef()
        val downTransX = Ref.FloatRef()
        val downTransY = Ref.FloatRef()
        view.setOnTouchListener(
            TouchListener(
                endMargin,
                bottomMargin,
                downTransX,
                downRawX,
                downRawY,
                downTransY,
                startMargin,
                topMargin,
                mode,
                mirror,
                view
            )
        )
    }

    /**
     * Equal cells mirrored across the main diagonal are left alone; a differing pair is exchanged
     * by flipping both cells.
     */
    fun transpose() {
        val matrix = entry as BitMatrix
        var pos = 0
        while (pos < matrix.width) {
            for (m in 1 + pos until matrix.height) {
                if (matrix.get(pos, m) != matrix.get(m, pos)) {
                    matrix.flip(m, pos)
                    matrix.flip(pos, m)
                }
            }
            pos++
        }
    }

    @Throws(IOException::class)
    fun getDirtyPath(index: Int): Path {
        val engine = cache as AgreementStateEvent
        synchronized(engine) {
            check(!done) { "editor is closed" }
            (written as BooleanArray)[index] = true
            val dirty = (entry as JournalEntry).dirtyFiles[index]
            val fileSystem = engine.fileSystem
            if (!fileSystem.exists(dirty)) {
                BitmapDefaults.closeQuietly(fileSystem.sink(dirty))
            }
            return dirty
        }
    }

    fun getWritableFile(): File {
        val cache = cache as FileCache
        synchronized(cache) {
            val entry = entry as FileEntry
            if (entry.currentEditor != this) {
                throw IllegalStateException()
            }
            // The written array exists only when the constructor found the entry unreadable, which
            // matches this check.
            if (!entry.readable) {
                (written as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            // The directory is created if missing so the dirty file can be written.
            cache.directory.mkdirs()
            return file
        }
    }

    @Throws(FormatException::class)
    fun readFormatInfo(): FormatInfo? {
        // Returns the FormatInfo stored by an earlier successful call.
        if (cache != null) {
            return cache as FormatInfo?
        }

        val matrix = entry as BitMatrix

        // Read top-left format info bits
        var formatInfoBits1 = 0
        for (i in 0..5) {
            formatInfoBits1 = issueToken(i, 8, formatInfoBits1)
        }
        // .. and skip a bit in the timing pattern ...
        formatInfoBits1 = issueToken(7, 8, formatInfoBits1)
        formatInfoBits1 = issueToken(8, 8, formatInfoBits1)
        formatInfoBits1 = issueToken(8, 7, formatInfoBits1)
        // Column 8 upward from row 5 to 0; with the six and three bits above, this makes fifteen
        // bits.
        for (j in 5 downTo 0) {
            formatInfoBits1 = issueToken(8, j, formatInfoBits1)
        }

        // Read the top-right/bottom-left pattern too
        val dim = matrix.height
        var formatInfoBits2 = 0
        val jMin = dim - 7
        // Column 8 from the bottom up for seven cells, then row 8 across the last eight columns,
        // again fifteen bits; for height 21 that is rows 20 to 14 and columns 13 to 20.
        for (j in dim - 1 downTo jMin) {
            formatInfoBits2 = issueToken(8, j, formatInfoBits2)
        }
        for (i in dim - 8 until dim) {
            formatInfoBits2 = issueToken(i, 8, formatInfoBits2)
        }

        // A successful decode is stored in cache so later calls and unmaskData reuse it.
        val fileInfo = FormatInfo.decode(formatInfoBits1, formatInfoBits2)
        if (fileInfo != null) {
            cache = fileInfo
            return fileInfo
        }
        // Try again with both bit patterns masked
        return FormatInfo.decode(
            formatInfoBits1 xor 0x5412,
            formatInfoBits2 xor 0x5412
        ).also { cache = it } ?: throw FormatException.getFormatInstance()
    }

    @Throws(FormatException::class)
    fun readVersion(): Version? {
        if (written != null) {
            return written as Version?
        }

        val matrix = entry as BitMatrix

        val i = matrix.height

        // Height 21 gives version 1 and 45 gives version 7; only 7 and above carry version bits.
        val n = (i - 17) / 4
        if (n <= 6) {
            // Version info doesn't appear if version <= 6.
            return Version.forNumber(n)
        }

        // Read top-right version info: 3 wide by 6 tall
        var versionBits = 0
        // For height 45 the block spans columns 36 down to 34 over rows 5 to 0, eighteen bits.
        val typeInfoCoordMask = i - 11
        for (y in 5 downTo 0) {
            for (x in i - 9 downTo typeInfoCoordMask) {
                versionBits = issueToken(x, y, versionBits)
            }
        }
        val version = Version.decode(versionBits)
        // A decoded version is accepted only if its size formula reproduces the matrix height.
        if (version != null && version.number * 4 + 17 == i) {
            written = version
            return version
        }

        // Hmm, failed. Try bottom left: 6 wide by 3 tall
        versionBits = 0
        for (x in 5 downTo 0) {
            for (y in i - 9 downTo typeInfoCoordMask) {
                versionBits = issueToken(x, y, versionBits)
            }
        }
        val version1 = Version.decode(versionBits)
        if (version1 != null && version1.number * 4 + 17 == i) {
            written = version1
            return version1
        }
        throw FormatException.getFormatInstance()
    }

    fun unmaskData() {
        // Does nothing until readFormatInfo has stored a FormatInfo.
        val info = cache as FormatInfo? ?: return
        val value = IndexHelper.values(8)[info.dataMask]
        val bitMatrix = entry as BitMatrix
        val dimension = bitMatrix.height
        for (x in 0 until dimension) {
            for (y in 0 until dimension) {
                // Each masked cell is flipped once, so a second call restores the matrix.
                if (IndexHelper.isMasked(value, x, y)) {
                    bitMatrix.flip(y, x)
                }
            }
        }
    }

    fun scheduleCleanup(key: String, urlToLoad: String): Boolean {
        synchronized(this) {
            val keysRef = entry as AtomicMarkableReference<*>
            // A false update means the buffer did not change, so nothing is scheduled.
            if (!(keysRef.reference as BoundedBuffer).update(key, urlToLoad)) {
                return false
            }
            val ref = entry as AtomicMarkableReference<Any?>
            ref.set(ref.reference, true)
        }
        val task = Callable { writeMarkedKeys() }
        val ref = written as AtomicReference<Any?>
        // Installs this task in the empty pending slot; if another task is already pending, that
        // task will see the mark, so this returns without submitting. The loop only repeats when
        // the slot was freed between the failed swap and the check.
        while (!ref.compareAndSet(null, task)) {
            if (ref.get() != null) {
                return true
            }
        }
        (cache as DiskCacheHost).worker.submit(task)
        return true
    }

    /** Runs on the worker: frees the pending slot, then writes the keys if they changed since the last write. */
    fun writeMarkedKeys() {
        (written as AtomicReference<Any?>).set(null)
        // The slot is freed before reading, so changes made after this point schedule a new task
        // instead of being missed.
        val keys = synchronized(this) {
            val ref = entry as AtomicMarkableReference<Any?>
            // Unmarked means nothing changed since the last write.
            if (!ref.isMarked) return
            ref.set(ref.reference, false)
            (ref.reference as BoundedBuffer).getKeys()
        }
        (cache as DiskCacheHost).writeKeys(keys, done)
    }

    var storedString: String?
        get() {
            // The preference is read only on first access and then served from written.
            if (!done) {
                done = true
                written = (cache as AppContext).getPreferences().getString(entry as String, null)
            }
            return written as String?
        }
        set(value) {
            // apply stores the value without waiting for disk, and the cached copy is updated to
            // match.
            val edit = (cache as AppContext).getPreferences().edit()
            edit.putString(entry as String, value)
            edit.apply()
            this.written = value
        }
}
