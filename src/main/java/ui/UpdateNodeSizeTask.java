/*
 * A guarded runnable that reports a screen's width and height to React Native's UIManagerModule,
 * so the screen's layout node matches its native size.
 */
package ui;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.swmansion.rnscreens.Screen;

/**
 * Runnable guarding against exceptions thrown while updating
 * the node size of a screen
 */
public final class UpdateNodeSizeTask extends GuardedRunnable {

  public final ReactContext reactContext;
  public final Screen screen;
  public final int width;
  public final int height;

  public UpdateNodeSizeTask(ReactContext reactContext, Screen screen, int width, int height, JSExceptionHandler jsExceptionHandler) {
    super(jsExceptionHandler);
    this.reactContext = reactContext;
    this.screen = screen;
    this.width = width;
    this.height = height;
  }

  @Override
  public void runGuarded() {
    UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
    // When no UIManagerModule is returned, the update is skipped and nothing is reported.
    if (uiManager != null) {
      // The screen's view id serves as the tag that identifies its node.
      uiManager.updateNodeSize(screen.getId(), width, height);
    }
  }
}
