// Stand-in for the VPN SDK's VPN callback; the real SDK is not served here.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

/** Receives the result of a VPN request, or its error. */
public interface Callback<T> {
    void success(T result);

    void failure(VpnException exception);
}
