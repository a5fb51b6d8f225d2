package app.schedule.ui

/**
 * What the weekly schedule's view model hands its screen after loading or saving the slots.
 */
abstract class ScheduleViewState
