/*
 * Empty Hilt entry point installed in AppComponentBase; @OriginatingElement ties it to
 * OnCallReceiveReceiver, so it is processed for that receiver's injection.
 */
package app.di.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.AppComponentBase;
import ph.com.bellano.doctor.receiver.OnCallReceiveReceiver;

@InstallIn({AppComponentBase.class})
@OriginatingElement(
        topLevelClass = OnCallReceiveReceiver.class
)
@GeneratedEntryPoint
public interface OnCallReceiveReceiverInjector {
}
