// Stand-in for the VPN SDK's client and session info; the real SDK is not served here, and no
// device tunnel is built: the state is kept in memory.
package com.anchorfree.sdk

import com.anchorfree.partner.api.callback.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException
import java.net.InetAddress
import java.net.UnknownHostException

/** One successful connection to a server, at [ip]. */
class ConnectionInfo(val ip: String)

/** The connections a session made; none while the VPN is stopped. */
class ConnectionStatus(val successInfo: List<ConnectionInfo>?)

/** What the current VPN session is. */
class SessionInfo(val connectionStatus: ConnectionStatus)

/**
 * Keeps whether the VPN is up. Starting connects to the server host named by the system property
 * `vpn.server.host` (this machine by default), whose resolved address is the session's IP.
 */
object VpnClient {
    private var session: SessionInfo? = null

    fun isConnected(callback: Callback<Boolean>) = callback.success(session != null)

    fun start(callback: com.anchorfree.vpnsdk.callbacks.Callback<SessionInfo>) {
        val host = System.getProperty("vpn.server.host", "localhost")
        val ip = try {
            InetAddress.getByName(host).hostAddress
        } catch (e: UnknownHostException) {
            return callback.failure(VpnException("Cannot reach $host", e))
        }
        session = SessionInfo(ConnectionStatus(listOf(ConnectionInfo(ip))))
        callback.success(session)
    }

    fun stop() {
        session = null
    }

    fun getSessionInfo(callback: com.anchorfree.vpnsdk.callbacks.Callback<SessionInfo>) =
        callback.success(session ?: SessionInfo(ConnectionStatus(emptyList())))
}
