package com.evlavio.proxy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavio.proxy.Activities.ContentsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** Starts the app as Android's launcher would and follows the activity it opens. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ContentsActivity {
    val app = RuntimeEnvironment.getApplication()
    var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    intent = shadowOf(Robolectric.buildActivity(launcher, intent).setup().get()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .setup().get() as ContentsActivity
}

/**
 * The app's start on its host here, Robolectric: launches it and prints each visible view of the
 * screen it opens, with its id and text. The README's start command runs it; the tests leave it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val screen = launchApp()
        println(screen.javaClass.simpleName)
        show(screen.findViewById(android.R.id.content)!!)
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("  ${view.resources.getResourceEntryName(view.id)}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
