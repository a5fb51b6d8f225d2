/*
 * Empty Hilt entry point installed in the fragment component and linked to
 * IncomingCallDialogFragment through OriginatingElement; it declares no accessor methods of its
 * own.
 */
package app.hilt.incoming;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = IncomingCallDialogFragment.class
)
@GeneratedEntryPoint
public interface IncomingCallDialogEntryPoint {
}
