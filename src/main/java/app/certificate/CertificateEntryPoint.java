package app.certificate;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point generated for {@link CertificateFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CertificateFragment.class)
@GeneratedEntryPoint
public interface CertificateEntryPoint {
}
