/*
 * An empty Hilt entry point, installed in the fragment component and marked as generated for
 * CommonWebDialogFragment, with no accessor methods.
 */
package dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = CommonWebDialogFragment.class)
@GeneratedEntryPoint
public interface CommonWebDialogEntryPoint {
}
