/*
 * Singleton Runnable whose run does nothing and returns Unit.
 */
package com.evlavio.proxy.Activities

internal object ShowConnectProgressRunnable : Runnable {
    override fun run() = Unit
}
