/*
 * Gathers independent helpers that share no state, so calls can come in any order. They map
 * integer codes to names, combine hashes as (seed + hashCode) * multiplier, write booleans to
 * SharedPreferences, and append values to builders and sets. Others wrap their arguments into
 * providers, lazies, flow collectors, property references and switch listeners. Unknown codes are
 * handled two ways: some mappings throw NullPointerException while others return the text "null".
 */
package support

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.connection.ConnectionEntry
import app.di.AppComponent
import app.di.DependencyFactory
import app.inject.SingleInstanceProvider
import app.settings.experimental.ExperimentalToggleListener
import ph.com.bellano.doctor.common.widget.InputSwitch
import ph.com.bellano.doctor.ui.main.settings.experimental.ExperimentalFragment
import collectors.CollectorMapper
import initializers.FragmentArgsInitializer
import initializers.LazyInitializerLambda
import java.util.Date
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object CommonUtils {
    /**
     * Maps codes 1 to 4. Any other code, including 0, throws NullPointerException instead of
     * returning a default, and 4 yields lowercase "unknown".
     */
    fun deviceTypeName(type: Int): String = when (type) {
        1 -> "Handset"
        2 -> "Tablet"
        3 -> "Tv"
        4 -> "unknown"
        else -> throw NullPointerException()
    }

    /**
     * For example, seed 31, hash 5 and multiplier 17 give (31 + 5) * 17 = 612. Int arithmetic
     * wraps silently on overflow.
     */
    fun combineDrawableHash(drawable: Drawable, seed: Int, multiplier: Int): Int {
        return (seed + drawable.hashCode()) * multiplier
    }

    /**
     * Applies the same combining rule as combineDrawableHash to any non-null value.
     */
    @JvmStatic
    fun combineObjectHash(value: Any, seed: Int, multiplier: Int): Int {
        return (seed + value.hashCode()) * multiplier
    }

    /**
     * Date hashing depends only on the millisecond instant, so equal instants combine to equal
     * results.
     */
    fun combineDateHash(date: Date, seed: Int, multiplier: Int): Int {
        return (seed + date.hashCode()) * multiplier
    }

    // Fails with the given parameter name when context is null, then loads the drawable from drawableContext
    fun getDrawableOrThrow(context: Context?, paramName: String, drawableContext: Context, drawableRes: Int): Drawable {
        Intrinsics.checkNotNullParameter(context, paramName)
        // The !! throws NullPointerException when the resource does not resolve to a drawable.
        return ContextCompat.getDrawable(drawableContext, drawableRes)!!
    }

    /**
     * Suspends until the flow completes, handing each emission to a CollectorMapper built from
     * collector and index.
     */
    suspend fun collectFlow(collector: FlowCollector<Any?>, index: Int, flow: Flow<Any?>) {
        flow.collect(
            CollectorMapper(
                collector,
                index
            )
        )
    }

    /**
     * Returns a String snapshot of the field's current text, so later edits do not change it.
     */
    fun getTextValue(text: EditText, paramName: String): String {
        val value = text.text.toString()
        Intrinsics.checkNotNullParameter(value, paramName)
        return value
    }

    /**
     * A null obj is appended as the text "null", following StringBuilder.append(Object).
     */
    fun concatWithObject(string: String, obj: Any?): String {
        val builder = StringBuilder()
        builder.append(string)
        builder.append(obj)
        return builder.toString()
    }

    /**
     * The cast to Provider<T> is unchecked because of erasure, so a wrong T only fails where the
     * provided value is used.
     */
    @JvmStatic
    fun <T> providerOf(component: AppComponent, position: Int): Provider<T> {
        @Suppress("UNCHECKED_CAST")
        return SingleInstanceProvider.of(DependencyFactory(component, position)) as Provider<T>
    }

    /**
     * The mode sets how the single initialization is guarded. SYNCHRONIZED locks, PUBLICATION may
     * run the initializer more than once, and NONE has no guard.
     */
    fun lazyOf(initializer: FragmentArgsInitializer, index: Int, mode: LazyThreadSafetyMode): Lazy<Any?>? {
        return lazy(mode, LazyInitializerLambda(initializer, index))
    }

    /**
     * Builds a reflective mutable property reference from the class, the property name, the JVM
     * signature string and the flags.
     */
    fun mutableProperty(clazz: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *>? {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(clazz, name, signature, flags))
    }

    fun putAndCreate(
        map: MutableMap<KClass<*>, Function2<*, *, *>?>,
        kClass: KClass<*>,
        function2: Function2<*, *, *>?,
        index: Int
    ): ConnectionEntry<Any?>? {
        // Replaces any function already stored for kClass. In a map that accepts nulls, a null
        // function2 is stored rather than removing the key.
        map.put(kClass, function2)
        // The returned entry is built from index alone.
        return ConnectionEntry(index)
    }

    @JvmStatic
    fun saveBoolean(preferences: SharedPreferences, string: String?, boolean: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(string, boolean)
        // apply updates memory at once and writes to disk asynchronously, so a failed disk write
        // is not reported.
        editor.apply()
    }

    fun saveBooleanAndRefresh(
        preferences: SharedPreferences,
        string: String?,
        boolean: Boolean,
        fragment: ExperimentalFragment
    ) {
        val editor = preferences.edit()
        editor.putBoolean(string, boolean)
        editor.apply()
        // Called after apply, so the in-memory preferences already hold the new value at this
        // point.
        fragment.markCustomizedConfig()
    }

    fun appendDates(
        builder: StringBuilder,
        date: Date?,
        string: String?,
        date2: Date?,
        string2: String?
    ) {
        // Appends in the order date, string, date2, string2; null arguments appear as "null".
        builder.append(date)
        builder.append(string)
        builder.append(date2)
        builder.append(string2)
    }

    fun appendLists(
        builder: StringBuilder,
        list: List<*>?,
        string: String?,
        list2: List<*>?,
        string2: String?
    ) {
        // Each list is appended through its toString, such as "[a, b]"; null appears as "null".
        builder.append(list)
        builder.append(string)
        builder.append(list2)
        builder.append(string2)
    }

    fun addAllStrings(
        set: HashSet<String?>,
        string: String?,
        string2: String?,
        string3: String?,
        string4: String?
    ) {
        // HashSet keeps one null and collapses duplicates, so the set grows by zero to four
        // entries.
        set.add(string)
        set.add(string2)
        set.add(string3)
        set.add(string4)
    }

    fun bindSwitch(fragment: ExperimentalFragment, index: Int, inputSwitch: InputSwitch) {
        // Each call creates a new ExperimentalToggleListener bound to this fragment and index.
        inputSwitch.setOnCheckedChangeListener(
            ExperimentalToggleListener(
                fragment,
                index
            )
        )
    }

    @JvmStatic
    fun hasExtra(clazz: Class<*>, bundle: Bundle, string: String): Boolean {
        // Sets the class loader first, because containsKey unparcels the bundle and custom
        // Parcelable values need a loader that can find their classes.
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(string)
    }

    // Unmatched values yield the literal text "null"
    fun modeName(int: Int): String {
        return when (int) {
            1 -> "LEGACY"
            2 -> "LATEST"
            else -> "null"
        }
    }

    // Unmatched values yield the literal text "null"
    fun statusName(int: Int): String {
        return when (int) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }

    /**
     * Codes 1 to 7 map to names. Unlike modeName and statusName, any other code throws
     * NullPointerException.
     */
    fun timeUnitName(int: Int): String {
        return when (int) {
            1 -> "YEAR"
            2 -> "MONTH"
            3 -> "DAY"
            4 -> "HOUR"
            5 -> "MINUTE"
            6 -> "SECOND"
            7 -> "NANO"
            else -> throw NullPointerException()
        }
    }
}
