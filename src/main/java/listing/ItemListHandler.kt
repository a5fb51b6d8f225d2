package listing

/**
 * Takes a list of items and a callback to run once they are handled (LeavePagingFactory's last
 * kind hands them on).
 */
interface ItemListHandler {
    fun handleItems(items: List<*>, onHandled: () -> Unit)
}
