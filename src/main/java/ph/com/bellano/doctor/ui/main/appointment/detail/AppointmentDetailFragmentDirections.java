/*
 * Supplies one static factory per route out of the appointment detail screen. Nine of the ten
 * factories take an appointment id and return their own nested NavDirections class, which rejects
 * null, keeps the id in a private map and builds a fresh Bundle from it on every getArguments
 * call. The id travels under three different keys, "key:id", "EXTRA_APPOINTMENT_ID" and
 * "appointmentId", so each destination must read the key its route writes. equals and hashCode use
 * only the id and the action id, so two routes of one class built with the same id compare equal.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

/**
 * The actions that leave AppointmentDetailFragment, each as its NavDirections.
 */
public class AppointmentDetailFragmentDirections {
  private AppointmentDetailFragmentDirections() {
  }

  /**
   * This is the only factory here that takes no appointment id; every other factory forwards its
   * id to a route class whose constructor rejects null.
   */
  @NonNull
  public static AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment navigateToAppointmentFileFragment() {
    return new AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment();
  }

  /**
   * Each factory is a plain forward to a private constructor, so callers get a new route object
   * per call and the null check there is the only validation.
   */
  @NonNull
  public static ActionAppointmentDetailFragmentToMessageFragment actionAppointmentDetailFragmentToMessageFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToMessageFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToConsultationFragment actionAppointmentDetailFragmentToConsultationFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToConsultationFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToCancelConsultationFragment actionAppointmentDetailFragmentToCancelConsultationFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToCancelConsultationFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToClinicalNoteFragment actionAppointmentDetailFragmentToClinicalNoteFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToClinicalNoteFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToCertificateFragment actionAppointmentDetailFragmentToCertificateFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToCertificateFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToOrderFragment actionAppointmentDetailFragmentToOrderFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToOrderFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToPrescriptionFragment actionAppointmentDetailFragmentToPrescriptionFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToPrescriptionFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToSignFinalizeFragment actionAppointmentDetailFragmentToSignFinalizeFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToSignFinalizeFragment(appointmentId);
  }

  @NonNull
  public static ActionAppointmentDetailFragmentToAttachedFilesFragment actionAppointmentDetailFragmentToAttachedFilesFragment(@NonNull String appointmentId) {
    return new ActionAppointmentDetailFragmentToAttachedFilesFragment(appointmentId);
  }

  /**
   * Stores the id under "key:id", and it is the only route here that uses that key, so the message
   * destination must read exactly that string from its arguments.
   */
  public static final class ActionAppointmentDetailFragmentToMessageFragment implements NavDirections {
    /**
     * The map is private and written once by the constructor, so the id cannot change later and
     * equals and hashCode stay stable while the route sits in a hash-based collection.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToMessageFragment(@NonNull String appointmentId) {
      // @NonNull is only an annotation, so Kotlin or Java callers can still pass null; that fails
      // here with IllegalArgumentException instead of producing a Bundle without an id.
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key:id", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_messageFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so whoever receives it may change it without affecting
      // this route's map or later calls.
      Bundle __result = new Bundle();
      __result.putString("key:id", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      // The raw map returns Object, hence the cast; the value is non-null because the constructor
      // refused null and nothing else writes the private map.
      return (String) arguments.get("key:id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Requires the exact runtime class, so two different route classes never compare equal, even
      // when they hold the same id.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToMessageFragment that = (ActionAppointmentDetailFragmentToMessageFragment) object;
      // Compares the ids null-safely, and if they differ the action ids are not consulted.
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds in the id hash and then the action id, giving 31 * (31 + idHash) +
      // actionId in int arithmetic that wraps on overflow. For id "a" (hash 97) that is 31 * 128 =
      // 3968 plus the action id.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id and the id, as in "...(actionId=<int>){appointmentId=A1}";
      // the Bundle key is not shown.
      return "ActionAppointmentDetailFragmentToMessageFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Writes the id under "EXTRA_APPOINTMENT_ID", the key this route shares with the clinical note,
   * certificate, order, prescription and sign-finalize routes; only the action id tells these six
   * apart.
   */
  public static final class ActionAppointmentDetailFragmentToConsultationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToConsultationFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        // The exception is thrown before anything is put in the map, so a route object with no id
        // never exists.
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EXTRA_APPOINTMENT_ID", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      // Which screen this id opens is decided by the navigation graph entry for it, not by this
      // class.
      return R.id.action_appointmentDetailFragment_to_consultationFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key string appears three times in this class: in the constructor, here and in the
      // getter. All three must change together, or the destination no longer receives the id.
      __result.putString("EXTRA_APPOINTMENT_ID", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("EXTRA_APPOINTMENT_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToConsultationFragment that = (ActionAppointmentDetailFragmentToConsultationFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      // Within one route class the action id is always the same constant, so in practice equality
      // rests on the id alone.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked value: for id "12", String.hashCode gives 49 * 31 + 50 = 1569, so the result is 31
      // * (31 + 1569) = 49600 plus the action id.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToConsultationFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Keys the id as "appointmentId", as the attached-files route does. Its action id is named
   * ..._to_cancelConsultationDialogFragment, so trace the destination by that id rather than by
   * this class's name.
   */
  public static final class ActionAppointmentDetailFragmentToCancelConsultationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToCancelConsultationFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      // This key string is the same one used by getArguments and the getter below, and all three
      // must change together.
      this.arguments.put("appointmentId", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_cancelConsultationDialogFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("appointmentId", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToCancelConsultationFragment that = (ActionAppointmentDetailFragmentToCancelConsultationFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // The Bundle key takes no part in hashCode or equals, so routes keyed "appointmentId" and
      // "EXTRA_APPOINTMENT_ID" hash the same way.
      int result = 1;
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToCancelConsultationFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Shares its key with five other routes. A consultation route and this one built with the same
   * id produce Bundles with identical contents and differ only in action id and class.
   */
  public static final class ActionAppointmentDetailFragmentToClinicalNoteFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToClinicalNoteFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EXTRA_APPOINTMENT_ID", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_clinicalNoteFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("EXTRA_APPOINTMENT_ID", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("EXTRA_APPOINTMENT_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToClinicalNoteFragment that = (ActionAppointmentDetailFragmentToClinicalNoteFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With equal ids, this route's hash differs from the consultation route's by exactly the
      // difference of their two action ids, because the id part 31 * (31 + idHash) is the same in
      // both.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToClinicalNoteFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Another "EXTRA_APPOINTMENT_ID" route. The id is passed through unchanged with no check beyond
   * non-null, so any non-null string reaches the destination as given.
   */
  public static final class ActionAppointmentDetailFragmentToCertificateFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToCertificateFragment(@NonNull String appointmentId) {
      // The exception message names the argument, so a crash log points straight at the null
      // appointment id rather than at a later Bundle read.
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EXTRA_APPOINTMENT_ID", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_certificateFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("EXTRA_APPOINTMENT_ID", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("EXTRA_APPOINTMENT_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToCertificateFragment that = (ActionAppointmentDetailFragmentToCertificateFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToCertificateFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Keyed "EXTRA_APPOINTMENT_ID", like the five neighbouring routes.
   */
  public static final class ActionAppointmentDetailFragmentToOrderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToOrderFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EXTRA_APPOINTMENT_ID", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_orderFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("EXTRA_APPOINTMENT_ID", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("EXTRA_APPOINTMENT_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Because the runtime class is compared, an order route and a prescription route built with
      // the same id are unequal, even though both write the same key and value to their Bundles.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToOrderFragment that = (ActionAppointmentDetailFragmentToOrderFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToOrderFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Another route keyed "EXTRA_APPOINTMENT_ID". Its toString names this class, which is the
   * quickest way to tell it apart from the other five that share the key when it is logged.
   */
  public static final class ActionAppointmentDetailFragmentToPrescriptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToPrescriptionFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EXTRA_APPOINTMENT_ID", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_prescriptionFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writing through getAppointmentId keeps the single cast in the getter; the Bundle receives
      // a String that the receiving side reads with getString under the same key.
      Bundle __result = new Bundle();
      __result.putString("EXTRA_APPOINTMENT_ID", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("EXTRA_APPOINTMENT_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToPrescriptionFragment that = (ActionAppointmentDetailFragmentToPrescriptionFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each step can overflow 32 bits and wrap, so a negative result is possible and valid for
      // hashCode; the sign carries no meaning.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToPrescriptionFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * The last of the six "EXTRA_APPOINTMENT_ID" routes; apart from the action id it returns, its
   * code matches the consultation route line for line.
   */
  public static final class ActionAppointmentDetailFragmentToSignFinalizeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToSignFinalizeFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EXTRA_APPOINTMENT_ID", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_signFinalizeFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("EXTRA_APPOINTMENT_ID", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("EXTRA_APPOINTMENT_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToSignFinalizeFragment that = (ActionAppointmentDetailFragmentToSignFinalizeFragment) object;
      // Ids are compared with String.equals, so two separate String objects with the same
      // characters count as the same route.
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetailFragmentToSignFinalizeFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * The destination for this action must read "appointmentId", not the "EXTRA_APPOINTMENT_ID" key
   * that most other routes here use.
   */
  public static final class ActionAppointmentDetailFragmentToAttachedFilesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAppointmentDetailFragmentToAttachedFilesFragment(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentId", appointmentId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_appointmentDetailFragment_to_attachedFilesFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Reads the id through the getter on each call, so the Bundle always reflects the value the
      // constructor stored.
      __result.putString("appointmentId", getAppointmentId());
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAppointmentDetailFragmentToAttachedFilesFragment that = (ActionAppointmentDetailFragmentToAttachedFilesFragment) object;
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the id under the label appointmentId whatever Bundle key the route uses, so a log
      // line does not reveal which key was written.
      return "ActionAppointmentDetailFragmentToAttachedFilesFragment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }
}
