/*
 * Empty Hilt entry point interface, marked with GeneratedEntryPoint, installed in the fragment
 * component and tied to DeleteAccountFragment as its originating element.
 */
package deleteaccount;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountFragment;

@OriginatingElement(
    topLevelClass = DeleteAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface DeleteAccountFragmentEntryPoint {}
