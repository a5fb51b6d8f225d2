/*
 * Pairs a Fragment with an integer request code, both set once in the constructor and never
 * changed.
 */
package app.login.phoneverify;

import androidx.fragment.app.Fragment;

import callback.Callback2;
import listener.Listener;

public final class FragmentRequest implements Callback2, Listener { public final int requestCode; public final Fragment fragment; public FragmentRequest(Fragment fragment, int requestCode) { this.requestCode = requestCode; this.fragment = fragment; } }
