/*
 * Gives a switch view its WorkManager by resolving a per-view component as soon as the view is
 * constructed. Each of the three constructors passes its arguments to the matching InputSwitch
 * constructor and then calls inject. inject asks generatedComponent for the component, which
 * creates the ViewComponentManager on first use, and copies the work manager from the app-level
 * provider into the OnCallSwitch subclass.
 */
package ph.com.bellano.doctor.ui.main.schedule;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.work.WorkManager;

import app.di.ServiceComponent;
import scheduleinject.OnCallSwitchEntryPoint;

import ph.com.bellano.doctor.common.widget.InputSwitch;

import componentmanager.ViewComponentManager;

public abstract class Hilt_OnCallSwitch extends InputSwitch implements GeneratedComponentManager {

    public ViewComponentManager componentManager;
    /**
     * Set to true before the lookup, so any later call to inject returns at once and the work
     * manager is assigned only one time.
     */
    public boolean injected = false;

    public Hilt_OnCallSwitch(Context context) {
        super(context);
        inject();
    }

    public Hilt_OnCallSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_OnCallSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            OnCallSwitchEntryPoint entryPoint = (OnCallSwitchEntryPoint) generatedComponent();
            ((OnCallSwitch) this).workManager =
                    (WorkManager) ((ServiceComponent) entryPoint).appComponent.workManagerProvider.get();
        }
    }
}
