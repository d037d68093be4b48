package com.evlavio.proxy.Activities

import com.evlavio.proxy.R
import com.evlavio.proxy.launchApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's jobs, each from a tap in the app as its launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class ContentsActivityTest {
    @Test
    fun launcherOpensTheMainScreen() {
        assertEquals("Connect", launchApp().findViewById<android.widget.Button>(R.id.btnConnect)!!.text)
    }
}
