package userreactions

/**
 * Set on a user reactions list as its reaction click listener; the list's holder hands the clicked
 * reaction to the dialog the listener belongs to.
 */
interface UserReactionsListener
