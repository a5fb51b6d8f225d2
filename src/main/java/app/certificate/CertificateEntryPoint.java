package app.certificate;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment;

import components.ActivityComponent2;

/**
 * Hilt entry point generated for {@link CertificateFragment}.
 */
@InstallIn(ActivityComponent2.class)
@OriginatingElement(topLevelClass = CertificateFragment.class)
@GeneratedEntryPoint
public interface CertificateEntryPoint {
}
