/*
 * Hilt entry point for IcdActivity, installed in the activity component.
 */
package app.icd.injector;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.icd.IcdActivity;

/**
 * It declares no methods, so it exposes no bindings from that component.
 */
@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@OriginatingElement(topLevelClass = IcdActivity.class)
public interface IcdActivityInjector {
}
