/*
 * Google ad listener that only logs a warning with the error code when a load fails.
 */
package com.evlavio.proxy.Activities

import android.util.Log
import com.google.android.gms.ads.AdListener

internal class RefreshAdLoaderListener : AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        Log.w("ads", "ads man native$errorCode")
    }
}
