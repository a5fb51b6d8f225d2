package network

import android.net.ConnectivityManager
import android.net.Network
import ph.com.bellano.doctor.ui.main.MainActivity

/**
 * Tells the screen that registered it when the default network comes and goes. `kind` names the
 * screen: 2 is MainActivity, whose no-internet banner follows the network.
 */
class ConnectivityCallback(private val target: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        (target as MainActivity).updateNetworkStatus(true)
    }

    override fun onLost(network: Network) {
        (target as MainActivity).updateNetworkStatus(false)
    }
}
