package audio;

import android.media.AudioManager;

import kotlin.Lazy;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   /**
    * Reading the static field can trigger AudioSwitchManager class initialization.
    */
   @Override
   public final void onAudioFocusChange(int focusChange) {
      // Focus changes are ignored; only the manager's lazy focus state is read.
      Lazy focus = AudioSwitchManager.focusLazy;
   }
}
