/*
 * Hilt entry point for CreateLeaveFragment, installed in the fragment component; it declares no
 * methods, so it exposes no bindings.
 */
package app.leave.create;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = CreateLeaveFragment.class)
public interface CreateLeaveInjector {
}
