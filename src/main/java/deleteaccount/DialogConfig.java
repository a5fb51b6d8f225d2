/*
 * Supplies one value chosen by an integer kind. getValue fetches an instance from a static holder
 * in the Google Play services measurement library, reads a static field of the matching class, and
 * returns the result as a boxed int, long, boolean or String. getTag maps the same kind to a
 * dialog fragment's TAG constant. The two-argument constructor can only produce kinds 0 through
 * 15, so the branches for kinds 16 and up are reachable only through the one-argument constructor.
 * The static fromData helper does not use the kind: it converts a WorkManager Data entry into a
 * NetworkStatus.
 */
package deleteaccount;

import androidx.work.Data;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.c8;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.y9_2;
import com.google.android.gms.internal.measurement.z7_2;

import app.worker.resume.NetworkStatus;

import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountDialogFragment;
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment;
import ph.com.bellano.doctor.ui.onboarding.OnboardingSuccessDialogFragment;
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneDialogFragment;
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailDialogFragment;

import supplier.ValueSupplier;

public final class DialogConfig implements ValueSupplier {
    /**
     * Drives the branch taken in both getValue and getTag; because it is public and mutable,
     * changing it after construction changes what both return.
     */
    public int kind;
    
    // Kinds outside 1..15 fall back to 0; the second argument is not used.
    public DialogConfig(int kind, int variant) {
        // Each case copies its own label, so a kind already in 1..15 is kept as is: kind 7 stays
        // 7, while kind 16 or -3 becomes 0.
        switch (kind) {
            case 1:
                this.kind = 1;
                break;
            case 2:
                this.kind = 2;
                break;
            case 3:
                this.kind = 3;
                break;
            case 4:
                this.kind = 4;
                break;
            case 5:
                this.kind = 5;
                break;
            case 6:
                this.kind = 6;
                break;
            case 7:
                this.kind = 7;
                break;
            case 8:
                this.kind = 8;
                break;
            case 9:
                this.kind = 9;
                break;
            case 10:
                this.kind = 10;
                break;
            case 11:
                this.kind = 11;
                break;
            case 12:
                this.kind = 12;
                break;
            case 13:
                this.kind = 13;
                break;
            case 14:
                this.kind = 14;
                break;
            case 15:
                this.kind = 15;
                break;
            default:
                this.kind = 0;
                break;
        }
    }
    
    /**
     * Stores the kind without checks. Values 16 through 28 select their own getValue branches. Any
     * other value outside 0..28 makes getValue take its default branch, and getTag treats every
     * value other than 0, 1, 2 and 5 the same way.
     */
    public DialogConfig(int kind) {
        this.kind = kind;
    }
    
    @Override
    public Object getValue() {
        // Each branch calls get() on a holder, casts the result through two types and calls
        // getClass. The getClass call throws NullPointerException if get() returned null, and a
        // failed cast throws ClassCastException. Only after that does the branch read the static
        // field's a() value. For numeric and boolean kinds, a null from a() throws
        // NullPointerException when unboxed, while the String kinds return null unchanged.
        switch (kind) {
            case 0:
                ((s9_2) (p9_2) q9_2.b.get()).getClass();
                // Kinds 0, 3, 5, 13, 16 and 24 narrow the long to int, which keeps only the low 32
                // bits; a stored 4294967297L, for example, comes back as 1.
                return (int) ((Long) s9_2.d.a()).longValue();
            case 1:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                // Kinds 1, 4 and 11 return the full long without narrowing.
                return ((Long) r7_2.d.a()).longValue();
            case 2:
                ((c8) (z7_2) a8_2.b.get()).getClass();
                return ((Boolean) c8.d.a()).booleanValue();
            case 3:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (int) ((Long) r7_2.m.a()).longValue();
            case 4:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return ((Long) r7_2.G.a()).longValue();
            case 5:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (int) ((Long) r7_2.r.a()).longValue();
            case 6:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                // Kinds 6 through 10 and 20 return the field's value as a String.
                return (String) r7_2.F.a();
            case 7:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (String) r7_2.f.a();
            case 8:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (String) r7_2.D.a();
            case 9:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (String) r7_2.v.a();
            case 10:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (String) r7_2.i.a();
            case 11:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return ((Long) r7_2.C.a()).longValue();
            case 12:
                ((u8_2) (r8_2) s8_2.b.get()).getClass();
                return ((Boolean) u8_2.b.a()).booleanValue();
            case 13:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (int) ((Long) r7_2.Q.a()).longValue();
            case 14:
                ((u8_2) (r8_2) s8_2.b.get()).getClass();
                return ((Boolean) u8_2.c.a()).booleanValue();
            case 15:
                ((ka_2) (ha_2) ia_2.b.get()).getClass();
                return ((Boolean) ka_2.a.a()).booleanValue();
            case 16:
                ((x7_2) (y7_2) v7_2.b.get()).getClass();
                return (int) ((Long) x7_2.a.a()).longValue();
            case 17:
                ((o8_2) (l8_2) m8_2.b.get()).getClass();
                return ((Boolean) o8_2.b.a()).booleanValue();
            case 18:
                ((fa_2) (ga_2) da_2.b.get()).getClass();
                return ((Boolean) fa_2.c.a()).booleanValue();
            case 19:
                ((fa_2) (ga_2) da_2.b.get()).getClass();
                return ((Boolean) fa_2.b.a()).booleanValue();
            case 20:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (String) r7_2.z.a();
            case 21:
                ((fa_2) (ga_2) da_2.b.get()).getClass();
                return ((Boolean) fa_2.a.a()).booleanValue();
            case 22:
                ((a9_2) (x8_2) y8_2.b.get()).getClass();
                return ((Boolean) a9_2.a.a()).booleanValue();
            case 23:
                ((m9_2) (j9_2) k9_2.b.get()).getClass();
                return ((Boolean) m9_2.b.a()).booleanValue();
            case 24:
                ((r7_2) (s7_2) p7_2.b.get()).getClass();
                return (int) ((Long) r7_2.R.a()).longValue();
            case 25:
                ((y9_2) (v9_2) w9_2.b.get()).getClass();
                return ((Boolean) y9_2.g.a()).booleanValue();
            case 26:
                ((y9_2) (v9_2) w9_2.b.get()).getClass();
                return ((Boolean) y9_2.f.a()).booleanValue();
            case 27:
                ((y9_2) (v9_2) w9_2.b.get()).getClass();
                return ((Boolean) y9_2.d.a()).booleanValue();
            case 28:
                ((y9_2) (v9_2) w9_2.b.get()).getClass();
                return ((Boolean) y9_2.h.a()).booleanValue();
            // Reached for negative kinds and for kinds 29 and up, which only the one-argument
            // constructor can set; this branch returns a boolean.
            default:
                ((ea_2) (ba_2) ca_2.b.get()).getClass();
                return ((Boolean) ea_2.b.a()).booleanValue();
        }
    }
    
    /**
     * Turns an enum ordinal stored under the key onCallState back into a NetworkStatus. A null
     * Data object or a missing key both yield IDLE.
     */
    public static NetworkStatus fromData(Data data) {
        if (data == null) return NetworkStatus.IDLE;
        
        // -1 is used as the fallback for an absent key because it can never be a valid ordinal, so
        // it safely marks "not set".
        int ordinal = data.getInt("onCallState", -1);
        if (ordinal == -1) return NetworkStatus.IDLE;
        // The stored value must lie between 0 and values().length - 1; any other number, such as
        // -2, throws ArrayIndexOutOfBoundsException.
        return NetworkStatus.values()[ordinal];
    }
    
    /**
     * Only kinds 0, 1, 2 and 5 have their own tag; kinds 3 and 4, negative kinds and every kind
     * from 6 upward fall through to EditProfileVerifyEmailDialogFragment's tag. For example, kind
     * 5 yields OnboardingVerifyPhoneDialogFragment.TAG, while kind 4 yields the default.
     */
    public String getTag() {
        switch (kind) {
            case 0:
                return DeleteAccountDialogFragment.TAG;
            case 1:
                return ReactivateAccountDialogFragment.TAG;
            case 2:
                return OnboardingSuccessDialogFragment.TAG;
            case 5:
                return OnboardingVerifyPhoneDialogFragment.TAG;
            default:
                return EditProfileVerifyEmailDialogFragment.TAG;
        }
    }
}
