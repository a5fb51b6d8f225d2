package deleteaccount

/**
 * What the delete account screens show: loading, the outcome of deleting or of cancelling the
 * remaining appointments.
 */
abstract class ViewState
