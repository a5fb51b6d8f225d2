package app.analytics.core

/**
 * Where the root checks look: apps that manage root, directories where an su binary lives, and
 * system paths that are never writable on an unrooted device.
 */
object RootPaths {
    @JvmField
    val rootManagementApps = arrayOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk",
    )

    @JvmField
    val rootManagementAppsExtra = arrayOf(
        "com.kingroot.kinguser",
        "com.kingo.root",
        "com.smedialink.oneclickroot",
        "com.zhiqupk.root.global",
        "com.alephzain.framaroot",
    )

    @JvmField
    val readOnlyPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    private val suDirectories = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
        "/system/xbin/", "/cache/", "/data/", "/dev/",
    )

    /** The su directories and the directories of the process's PATH, each ending in '/'. */
    @JvmStatic
    fun getPaths(): Array<String> {
        val path = System.getenv("PATH").orEmpty().split(':').filter { it.isNotEmpty() }.map { if (it.endsWith("/")) it else "$it/" }
        return (suDirectories.toList() + path).distinct().toTypedArray()
    }

    @JvmStatic
    fun getBinaryPaths(): Array<String> = getPaths()
}
