package app.hilt.incoming;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment;

import hiltcomponents.ActivityComponent2;

/**
 * Declares no methods. The annotations tie it to IncomingCallDialogFragment and install it in
 * ActivityComponent2.
 */
@InstallIn(ActivityComponent2.class)
@OriginatingElement(
        topLevelClass = IncomingCallDialogFragment.class
)
@GeneratedEntryPoint
public interface IncomingCallDialogEntryPoint {
}
