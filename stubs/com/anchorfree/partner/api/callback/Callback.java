// Stand-in for the VPN SDK's partner API callback; the real SDK is not served here.
package com.anchorfree.partner.api.callback;

import com.anchorfree.partner.exceptions.PartnerRequestException;

/** Receives the result of a partner request, or its error. */
public interface Callback<T> {
    void success(T result);

    void failure(PartnerRequestException error);
}
