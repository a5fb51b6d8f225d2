/*
 * Maps an integer level to either a screen Intent or a single flag value. createIntent only tells
 * level 1 apart from all other levels, while value() has its own branch for each level from 0 to
 * 28 and a shared fallback. The secondary constructor narrows its input to 0..14 before storing
 * it, but the primary constructor and later writes to the public level field do not. For example,
 * FeatureRouter(20, 0) stores 0, so createIntent opens EditProfileActivity and value() returns the
 * String from branch 0.
 */
package deleteaccount

import android.content.Context
import android.content.Intent
import database.ValueSource
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.s9_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.z9_2
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

/**
 * Creates an Intent or reads a measurement flag value, both chosen by [level].
 */
class FeatureRouter(@JvmField var level: Int) : ValueSource {
    // Codes outside 1..14 fall back to 0.
    constructor(level: Int, unused: Int) : this(if (level < 1) 0 else if (level > 14) 0 else level)

    /**
     * Returns an Intent for `OnboardingActivity` when [level] is 1,
     * otherwise an Intent for `EditProfileActivity`.
     */
    fun createIntent(context: Context): Intent {
        // Level 0, which the secondary constructor gives to any out-of-range code, lands in the
        // else branch here, as do negative values.
        val intent = when (level) {
            1 -> Intent(context, OnboardingActivity::class.java)
            else -> Intent(context, EditProfileActivity::class.java)
        }
        return intent
    }

    /**
     * Returns the flag value selected by [level] as a [String], [Long], [Int], [Double] or [Boolean].
     */
    override fun value(): Any {
        // Each branch first calls get() on a holder object and only then reads the flag through
        // a(), casting it to the type that branch returns; a flag holding any other type throws
        // ClassCastException. The result is returned as Any, so callers must check or cast its
        // runtime type.
        val snapshot = when (level) {
            0 -> {
                q9_2.b.get()
                s9_2.f.a() as String
            }
            1 -> {
                q9_2.b.get()
                s9_2.b.a() as Long
            }
            2 -> {
                q9_2.b.get()
                s9_2.c.a() as Double
            }
            // Levels 3, 4, 5, 7, 20, 21 and 27 read a Long and narrow it with toInt(), which keeps
            // only the low 32 bits, so a value above Int.MAX_VALUE wraps to a different number;
            // levels 1, 6 and 10 return the Long unchanged.
            3 -> {
                p7_2.b.get()
                (r7_2.o.a() as Long).toInt()
            }
            4 -> {
                p7_2.b.get()
                (r7_2.q.a() as Long).toInt()
            }
            5 -> {
                p7_2.b.get()
                (r7_2.c.a() as Long).toInt()
            }
            6 -> {
                p7_2.b.get()
                r7_2.H.a() as Long
            }
            7 -> {
                p7_2.b.get()
                (r7_2.l.a() as Long).toInt()
            }
            8 -> {
                p7_2.b.get()
                r7_2.B.a() as String
            }
            9 -> {
                t8_2.b.get()
                v8_2.a.a() as Boolean
            }
            10 -> {
                p7_2.b.get()
                r7_2.h.a() as Long
            }
            11 -> {
                p7_2.b.get()
                r7_2.Z.a() as String
            }
            12 -> {
                p7_2.b.get()
                r7_2.E.a() as String
            }
            13 -> {
                r9_2.b.get()
                t9_2.a.a() as Boolean
            }
            14 -> {
                s8_2.b.get()
                u8_2.a.a() as Boolean
            }
            // Branches 15 to 28 are reached only through the primary constructor or by setting
            // level directly, since the secondary constructor never stores a value above 14.
            15 -> {
                p7_2.b.get()
                r7_2.e.a() as String
            }
            16 -> {
                l9_2.b.get()
                n9_2.a.a() as Boolean
            }
            17 -> {
                ja_2.b.get()
                la_2.a.a() as Boolean
            }
            18 -> {
                m8_2.b.get()
                o8_2.a.a() as Boolean
            }
            19 -> {
                x9_2.b.get()
                z9_2.a.a() as Boolean
            }
            20 -> {
                p7_2.b.get()
                (r7_2.O.a() as Long).toInt()
            }
            21 -> {
                p7_2.b.get()
                (r7_2.M.a() as Long).toInt()
            }
            22 -> {
                da_2.b.get()
                fa_2.d.a() as Boolean
            }
            23 -> {
                e9_2.b.get()
                g9_2.a.a() as Boolean
            }
            24 -> {
                k9_2.b.get()
                m9_2.a.a() as Boolean
            }
            25 -> {
                // Levels 25, 26 and 28 and the fallback share one holder and differ only in which
                // flag they read.
                w9_2.b.get()
                y9_2.e.a() as Boolean
            }
            26 -> {
                w9_2.b.get()
                y9_2.b.a() as Boolean
            }
            27 -> {
                p7_2.b.get()
                (r7_2.U.a() as Long).toInt()
            }
            28 -> {
                w9_2.b.get()
                y9_2.c.a() as Boolean
            }
            else -> {
                w9_2.b.get()
                y9_2.a.a() as Boolean
            }
        }
        return snapshot
    }
}
