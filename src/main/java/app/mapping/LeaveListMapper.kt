package app.mapping

import common.toLeave
import app.entity.LeaveEntity

class LeaveListMapper(private val input: LeaveEntity)
{
    /**
     * Conversion is delegated entirely to the toLeave extension.
     */
    fun map() = input.toLeave()
}
