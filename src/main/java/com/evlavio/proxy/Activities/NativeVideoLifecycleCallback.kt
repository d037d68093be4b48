/*
 * Video lifecycle callback that only forwards the video-end event to its base class.
 */
package com.evlavio.proxy.Activities

import com.google.android.gms.ads.VideoController

internal class NativeVideoLifecycleCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
