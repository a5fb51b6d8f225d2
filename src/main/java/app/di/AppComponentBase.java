/*
 * Abstract root type of the application graph, which AppComponent extends. It combines the
 * singleton entry point, the application and service component builders, Hilt's GeneratedComponent
 * marker, the application entry point and four call-related broadcast receiver injectors.
 */
package app.di;

import entrypoint.SingletonEntryPoint;

import builders.ApplicationComponentBuilder;
import builders.ServiceComponentBuilder;

import dagger.hilt.internal.GeneratedComponent;

import app.di.receiver.DeclinePatientCallRequestReceiverInjector;
import app.di.receiver.OnCallOfflineReceiverInjector;
import app.di.receiver.OnCallReceiveReceiverInjector;
import app.di.receiver.OnCallStatusReceiverInjector;

public abstract class AppComponentBase implements
        SingletonEntryPoint, ApplicationComponentBuilder,
        ServiceComponentBuilder, GeneratedComponent,
        BaseApplicationEntryPoint, DeclinePatientCallRequestReceiverInjector, OnCallOfflineReceiverInjector, OnCallReceiveReceiverInjector, OnCallStatusReceiverInjector {

}
