package com.cn.talrovo.chinafree

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here. Not a *Test class, so `mvn test` skips it; run it with
 *   mvn -q test -Dtest=AppLauncher [-Dlaunch.activity=.ui.login.SplashActivity] [-Dlaunch.steps=...]
 *       [-Dlaunch.screenshot=target/launch.png] [-Dlaunch.extra.KEY=VALUE ...]
 * It starts the stand-in server (stubs/server) in-process, launches the activity, grants the permissions the
 * device's user would grant, then runs the steps, separated by ';':
 *   text:ID=VALUE   set the text of the view with that id     click:ID   click the view with that id
 *   wait:MS         let the main looper and the server work   back       press back
 *   tap:TEXT        click the visible view showing that text (e.g. a popup's button, which has no id)
 * Steps act on the activity in front at the time (a screen that the previous step started).
 * Last it prints the visible view tree (class, id, text) and writes a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val server = startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*permissions(app))
        // the user also allows drawing over other apps, which the splash asks for
        ShadowSettings.setCanDrawOverlays(true)
        var name = System.getProperty("launch.activity", ".ui.login.SplashActivity")
        if (name.startsWith(".")) name = app.packageName + name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val intent = Intent(app, cls)
        System.getProperties().stringPropertyNames().filter { it.startsWith("launch.extra.") }
            .forEach { intent.putExtra(it.removePrefix("launch.extra."), System.getProperty(it)) }

        var activity: Activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(1000)
        println("[launcher] started ${cls.name}")

        System.getProperty("launch.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            activity = front(activity)
            when {
                step.startsWith("text:") -> {
                    val (id, value) = step.removePrefix("text:").split('=', limit = 2)
                    (find(activity, id) as TextView).text = value
                }
                step.startsWith("click:") -> find(activity, step.removePrefix("click:")).performClick()
                step.startsWith("tap:") -> (findText(activity.window.decorView, step.removePrefix("tap:"))
                    ?: error("no view showing '${step.removePrefix("tap:")}' in ${activity.javaClass.simpleName}")).performClick()
                step.startsWith("wait:") -> activity = waitFor(activity, step.removePrefix("wait:").toLong())
                step == "back" -> activity.onBackPressed()
                else -> error("unknown step '$step'")
            }
            settle(300)
            println("[launcher] $step")
        }
        activity = front(activity)
        println("[launcher] in front: ${activity.javaClass.name}")
        dump(activity.window.decorView, 0)

        System.getProperty("launch.screenshot", "target/launch.png").let { path ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).absoluteFile.also { it.parentFile.mkdirs() }.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("[launcher] screenshot ${root.width}x${root.height} -> $path")
        }
        server?.javaClass?.getMethod("stop")?.invoke(server)
    }

    /** The stand-in server of stubs/server, when it is on the class path. */
    private fun startServer(): Any? = try {
        Class.forName("stubserver.StubServer").getMethod("startDefault").invoke(null)
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun permissions(app: android.app.Application): Array<String> =
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: emptyArray()

    /** Runs the main looper while letting background threads (HTTP calls) finish. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Lets the app work for [ms], bringing up each screen it starts meanwhile; the one in front then. */
    private fun waitFor(current: Activity, ms: Long): Activity {
        var activity = current
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            settle(200)
            activity = front(activity)
        }
        return activity
    }

    /** The activity that the last one started, built and brought up as Android would. */
    private fun front(current: Activity): Activity {
        var activity = current
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            val cls = Class.forName(next.component?.className ?: return activity)
            if (!Activity::class.java.isAssignableFrom(cls)) continue
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(cls as Class<out Activity>, next).setup().get()
            settle(1000)
            println("[launcher] started ${cls.name}")
        }
    }

    private fun find(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        if (id != 0) activity.findViewById<View>(id)?.let { return it }
        error("no view '$idName' in ${activity.javaClass.simpleName}")
    }

    /** The last visible view (the topmost, e.g. a popup over the screen) whose text is [text]. */
    private fun findText(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        var found: View? = if ((v as? TextView)?.text?.toString() == text) v else null
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { found = it }
        return found
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("[launcher] " + "  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
