package com.evlavio.proxy

/**
 * Subscription flags that switch the ads off. No billing code exists here, so they stay false.
 */
object Config {
    var ads_subscription = false
    var all_subscription = false
    var vip_subscription = false
}
