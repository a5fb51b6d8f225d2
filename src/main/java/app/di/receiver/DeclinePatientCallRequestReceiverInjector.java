/*
 * Empty Hilt entry point installed in AppComponentBase; @OriginatingElement ties it to
 * DeclinePatientCallRequestReceiver, so it is processed for that receiver's injection.
 */
package app.di.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.AppComponentBase;
import ph.com.bellano.doctor.receiver.DeclinePatientCallRequestReceiver;

@InstallIn({AppComponentBase.class})
@OriginatingElement(
        topLevelClass = DeclinePatientCallRequestReceiver.class
)
@GeneratedEntryPoint
public interface DeclinePatientCallRequestReceiverInjector {
}
