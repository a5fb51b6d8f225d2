package app.mapping

import app.entity.LeaveEntity

class LeaveListMapper(private val input: LeaveEntity)
{
    /**
     * Conversion is delegated entirely to the toModel extension.
     */
    fun map() = input.toModel()
}
