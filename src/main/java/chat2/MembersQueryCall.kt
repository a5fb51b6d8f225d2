/*
 * Captures every member-query argument so that the query on owner's api runs only when the object
 * is invoked.
 */
package chat2

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySorter

class MembersQueryCall(
  val owner: AppointmentCountProvider,
  val type: String,
  val id: String,
  val limit: Int,
  val offset: Int,
  val filter: FilterObject,
  val sort: QuerySorter<Member>,
  val members: List<String?>
) : () -> Any {
  override fun invoke(): Any {
    // Arguments pass through unchanged, in constructor order.
    return this.owner.api.queryMembers(
        this.type, this.id, this.limit, this.offset, this.filter, this.sort, this.members
      )
  }
}
