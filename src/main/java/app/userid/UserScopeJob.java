/*
 * A CompletableJob subtype with no members of its own.
 */
package app.userid;

import kotlinx.coroutines.CompletableJob;

public interface UserScopeJob extends CompletableJob {
}
