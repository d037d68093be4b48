// Stand-in for the VPN SDK's VPN error; the real SDK is not served here.
package com.anchorfree.vpnsdk.exceptions

/** A failed VPN request. */
class VpnException(message: String?, cause: Throwable? = null) : Exception(message, cause)
