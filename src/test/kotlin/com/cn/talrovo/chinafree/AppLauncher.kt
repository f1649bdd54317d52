package com.cn.talrovo.chinafree

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.TextureMapView
import com.vincent.abcl.library_map.ShadowAMapEngine
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, on a phone-sized screen (360×640 dp). Not a *Test class, so
 * `mvn test` skips it; run it with
 *   mvn -q test -Dtest=AppLauncher [-Dlaunch.activity=.ui.login.SplashActivity] [-Dlaunch.steps=...]
 *       [-Dlaunch.screenshot=target/launch.png] [-Dlaunch.location=LAT,LNG] [-Dlaunch.extra.KEY=VALUE ...]
 * It starts the stand-in server (stubs/server) in-process, launches the activity, grants the permissions the
 * device's user would grant, binds the services the manifest declares (HostDevice.services), runs the services
 * the app starts, keeping them going across the steps (HostDevice.runStartedServices), gives the device a
 * GPS fix (default: Chengdu) through the location service each second, then runs
 * the steps, separated by ';':
 *   text:ID=VALUE   set the text of the view with that id     click:ID   click the view with that id
 *                   (of the text field inside it where that view is no text field)
 *   click:ID@TEXT   click the view with that id inside the row (or nearest ancestor) that shows the text
 *   scroll:TEXT     scroll the lists/scroll views as a finger would until the view showing that text is on screen
 *   touch:ID@FX,FY  a finger's press and release at that fraction (0..1) of the view's width and height
 *   touch:ID@TEXT@FX,FY   the same on the view of that id in the row showing TEXT
 *   down:ID@FX,FY   the same press, held across the next steps     up   its release where it was pressed
 *   move:ID@FX,FY   the held finger slides to that fraction of the view (out of it beyond 0..1); up releases it there
 *   ime:ID          the keyboard's action key (search, done …) on that text field
 *   sms:ID=PHONE    type into the view with that id the last SMS code the stand-in server issued for PHONE
 *   say:TEXT        the user says TEXT into the microphone (heard by the next speech recognizer that runs)
 *   scan:TEXT       the camera reads the code TEXT: handed to the scan in progress (Scanner.deliver); none: the run fails
 *   console:USER/PASSWORD:ENDPOINT=JSON   another user's console posts JSON to the server's ENDPOINT (StandInConsole);
 *                   ENDPOINT mq/message sends JSON {cmd, msg} to the system group as the app does; $id in JSON is
 *                   the id of the last console: step's answer
 *   photo:NAME      a picture taken on the device: a JPEG NAME in Pictures, inserted in the media store (MediaStoreProvider)
 *   start:ACTIVITY  start that screen (.ui.X) over the one in front, as a developer's `am start` does;
 *                   ACTIVITY?KEY=VALUE&... passes string extras (`am start --es KEY VALUE`)
 *   wait:MS         let the main looper and the server work   back       press the back key
 *   tap:TEXT        tap the visible view showing that text as a finger would: the nearest view around it that
 *                   takes a click (a row, a tile, a button), or the list item of an AdapterView; in the screen,
 *                   its dialogs and popups, topmost first
 * A step that names a view by id takes one with that id shown on the screen (visible, not 0 px, at least partly in
 * its window); with none the run fails ([launcher] not on screen: ID).
 * Steps act on the screen in front at the time: screens the app starts are brought up (the one below pauses and
 * stops), finished screens are destroyed and the one below resumes with the result it asked for.
 * Each toast is printed as it appears. Last it prints the visible view tree of the screen and of each window over
 * it (class, id, text) and writes a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = [AppLauncher.ShadowRecreatedActivity::class])
class AppLauncher {
    /**
     * Activity.recreate as on the device: the new instance's window is drawn before it takes focus (Robolectric's
     * recreate gives it focus at once, which needs its first frame, so the Choreographer runs unpaused meanwhile).
     */
    @Implements(Activity::class)
    class ShadowRecreatedActivity : ShadowActivity() {
        @Implementation
        override fun recreate() {
            val controller = ReflectionHelpers.getField<ActivityController<*>>(this, "controller")
            Handler(Looper.getMainLooper()).post {
                ShadowChoreographer.setPaused(false)
                // a frame the paused display still owes (60 Hz) comes first, so that the new window's first one comes at once
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
                try { controller.recreate() } finally { ShadowChoreographer.setPaused(true) }
            }
        }
    }

    /** A screen on the back stack: its controller, the request code it was started with (-1: none). */
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    /** The host binds each service the manifest declares with its real binder. */
    @get:Rule
    val services = HostDevice.services()

    private val stack = ArrayList<Screen>()
    private var toastsSeen = 0
    private var fix: Pair<Double, Double>? = null
    private var lastFix = 0L
    /** The press of the finger held down by a down: step, with the window it went to. */
    private var pressed: Pair<MotionEvent, View>? = null
    /** The id in the last console: step's answer (its data.id), for a later step's $id. */
    private var consoleId = ""
    /** What the frames are drawn into (the display's buffer). */
    private var frameBuffer: Bitmap? = null
    /** The wall time the main looper's clock was last moved on at (0: not yet). */
    private var ran = 0L

    @Test
    fun launch() {
        // as the window manager does: a window takes the size it asks for and stays on the display (a popup
        // dropped from a view at the right edge moves left)
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        // a frame comes at the display's next vsync as the clock moves on, not at once with the clock pushed on
        // by a frame's time (an animation that goes on would race the clock ahead)
        ShadowChoreographer.setPaused(true)
        val server = startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*permissions(app))
        HostDevice.signApp()
        // the user also allows drawing over other apps, which the splash asks for
        ShadowSettings.setCanDrawOverlays(true)
        fix = System.getProperty("launch.location", "30.6574,104.0657").split(',').let { it[0].toDouble() to it[1].toDouble() }
        var name = System.getProperty("launch.activity", ".ui.login.SplashActivity")
        if (name.startsWith(".")) name = app.packageName + name
        val intent = Intent(app, Class.forName(name))
        System.getProperties().stringPropertyNames().filter { it.startsWith("launch.extra.") }
            .forEach { intent.putExtra(it.removePrefix("launch.extra."), System.getProperty(it)) }
        open(intent, -1)
        front()

        System.getProperty("launch.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val activity = front()
            when {
                step.startsWith("text:") -> {
                    val (id, value) = step.removePrefix("text:").split('=', limit = 2)
                    // a view that is no text field (a layout around one): the typing goes to the field inside it
                    find(activity, id).let { it as? TextView ?: field(it) ?: error("no text field in '$id'") }.text = value
                }
                step.startsWith("sms:") -> {
                    // the SMS that reached the phone: the last code the stand-in server issued for it
                    val (id, phone) = step.removePrefix("sms:").split('=', limit = 2)
                    val code = server?.javaClass?.getMethod("lastSmsCode", String::class.java)?.invoke(server, phone)
                    (find(activity, id) as TextView).text = code as String? ?: error("no SMS code issued for $phone")
                }
                step.startsWith("say:") -> com.alibaba.idst.util.SpeechRecognizerWithRecorder.say(step.removePrefix("say:"))
                step.startsWith("scan:") -> check(me.devilsen.czxing.Scanner.deliver(activity, step.removePrefix("scan:"))) { "no scan in progress" }
                step.startsWith("console:") -> {
                    // the server's other side while the app runs: another user's console posts to an endpoint
                    val (who, call) = step.removePrefix("console:").split(':', limit = 2)
                    val (user, password) = who.split('/', limit = 2)
                    val (endpoint, body) = call.split('=', limit = 2)
                    val url = server?.javaClass?.getMethod("url")?.invoke(server) as String
                    val console = StandInConsole(url, user, password, "launcher-console")
                    // mq/message: a message {cmd, msg} to the system group as the app sends it; $id: the last answer's id
                    val json = JSONObject(body.replace("\$id", consoleId))
                    val answer = if (endpoint == "mq/message") console.message(json) else console.post(endpoint, json)
                    answer.optJSONObject("data")?.optString("id")?.let { consoleId = it }
                    println("[launcher] $endpoint by $user: $answer")
                }
                step.startsWith("photo:") -> photo(step.removePrefix("photo:"))
                step.startsWith("start:") -> step.removePrefix("start:").split('?', limit = 2).let { parts ->
                    // a screen that nothing in the app opens, started over the one in front as a developer's am start does
                    val activityName = parts[0]
                    val start = Intent(app, Class.forName(if (activityName.startsWith(".")) app.packageName + activityName else activityName))
                    parts.getOrNull(1)?.split('&')?.forEach { e -> e.split('=', limit = 2).let { start.putExtra(it[0], it.getOrElse(1) { "" }) } }
                    open(start, -1)
                }
                step.startsWith("click:") && '@' in step -> step.removePrefix("click:").split('@', limit = 2).let { (id, text) ->
                    around(activity, id, text).performClick()
                }
                step.startsWith("click:") -> find(activity, step.removePrefix("click:")).performClick()
                step.startsWith("scroll:") -> scroll(activity, step.removePrefix("scroll:"))
                step.startsWith("touch:") || step.startsWith("down:") || step.startsWith("move:") -> step.substringAfter(':').split('@').let { parts ->
                    // a finger's press at that fraction of the view (ID@FX,FY, or ID@TEXT@FX,FY for the view of
                    // that id in the row showing TEXT), through its window; touch: releases it
                    val v = if (parts.size == 3) around(activity, parts[0], parts[1]) else find(activity, parts[0])
                    val (fx, fy) = parts.last().split(',')
                    val at = IntArray(2).also { v.getLocationInWindow(it) }
                    val x = at[0] + v.width * fx.toFloat()
                    val y = at[1] + v.height * fy.toFloat()
                    val now = android.os.SystemClock.uptimeMillis()
                    // move: the held finger slides there (a move), and its release comes there
                    val down = if (step.startsWith("move:")) (pressed ?: error("no finger is down")).first.downTime else now
                    val action = if (step.startsWith("move:")) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_DOWN
                    pressed = MotionEvent.obtain(down, now, action, x, y, 0) to v.rootView
                    v.rootView.dispatchTouchEvent(pressed!!.first)
                    if (step.startsWith("touch:")) { settle(100); release() }
                }
                step == "up" -> release()
                step.startsWith("ime:") -> (find(activity, step.removePrefix("ime:")) as android.widget.TextView).let {
                    // the keyboard's action key (search, done …) on that field
                    it.onEditorAction(it.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
                }
                step.startsWith("tap:") -> tap(activity, step.removePrefix("tap:"))
                step.startsWith("wait:") -> waitFor(step.removePrefix("wait:").toLong())
                step == "back" -> windows(activity).last {
                    ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
                }.let { top ->
                    // the back key goes to the front window that takes focus: a dialog, a popup, else the screen
                    top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
                else -> error("unknown step '$step'")
            }
            println("[launcher] $step")
            // a screen the step started comes up at once, as on the device (before its opener's delayed posts)
            front()
            settle(300)
        }
        val activity = front()
        println("[launcher] in front: ${activity.javaClass.name}")
        val windows = windows(activity)
        windows.forEach { println("[launcher] window ${it.javaClass.simpleName} ${it.width}x${it.height}"); dump(it, 1) }
        screenshot(activity, windows)
        HostDevice.stopStartedServices()
        server?.javaClass?.getMethod("stop")?.invoke(server)
    }

    /** The stand-in server of stubs/server, when it is on the class path. */
    private fun startServer(): Any? = try {
        Class.forName("stubserver.StubServer").getMethod("startDefault").invoke(null)
    } catch (e: ClassNotFoundException) {
        null
    }

    /** The app's content resolver with the device's media store, once a photo: step puts a picture in it (the pickers find nothing before). */
    private val mediaStore by lazy {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider())
        RuntimeEnvironment.getApplication().contentResolver
    }

    /** A picture taken on the device: a small JPEG in the Pictures folder, inserted in the media store as a camera does. */
    private fun photo(name: String) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).also { it.mkdirs() }, name)
        val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 60, 40)) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        mediaStore.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        })
    }

    /**
     * The media store's provider as the pickers query it: one table of files in memory (SQLite), whose media type
     * follows the collection a file is inserted in (images, video), as the system's provider sets it.
     */
    private class MediaStoreProvider : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, " +
                "mime_type TEXT, date_added INTEGER, media_type INTEGER)")
        }

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values).apply {
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, when (uri.pathSegments.getOrNull(1)) {
                    "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    else -> MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
                })
            }
            return ContentUris.withAppendedId(uri, db.insert("files", null, row))
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
                           sortOrder: String?) = db.query("files", projection, selection, selectionArgs, null, null, sortOrder)

        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private fun permissions(app: android.app.Application): Array<String> =
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: emptyArray()

    /** Lifts the finger a down: step left on the screen. */
    private fun release() {
        val (down, root) = pressed ?: error("no finger is down")
        root.dispatchTouchEvent(MotionEvent.obtain(down.downTime, android.os.SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP, down.x, down.y, 0))
        pressed = null
    }

    /** Runs the main looper, its clock following the wall clock as on the device, and the started services, lets background threads (HTTP) work; prints toasts; GPS each 1 s. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            fix?.let { (lat, lng) ->
                if (System.currentTimeMillis() - lastFix >= 1000) { lastFix = System.currentTimeMillis(); HostDevice.gpsFix(lat, lng) }
            }
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (ran == 0L) 50 else now - ran))
            ran = now
            frame()
            HostDevice.runStartedServices()
            val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            while (toastsSeen < toasts.size) println("[launcher] toast \"${toastText(toasts[toastsSeen++])}\"")
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * A frame, as the display's vsync draws one: each window of the screen in front that something invalidated is
     * drawn, so the views' smooth scrolls (computeScroll, e.g. a pager switched by its tab) move on between steps.
     */
    private fun frame() {
        val activity = stack.lastOrNull()?.activity ?: return
        windows(activity).filter { it.isDirty && it.isAttachedToWindow && it.width > 0 && it.height > 0 }.forEach { w ->
            val b = frameBuffer?.takeIf { it.width >= w.width && it.height >= w.height }
                ?: Bitmap.createBitmap(maxOf(w.width, frameBuffer?.width ?: 0), maxOf(w.height, frameBuffer?.height ?: 0),
                    Bitmap.Config.ARGB_8888).also { frameBuffer = it }
            w.draw(Canvas(b))
        }
    }

    private fun toastText(toast: Toast): String =
        ReflectionHelpers.getField<String?>(Shadow.extract<ShadowToast>(toast), "text")
            ?: toast.view?.let { texts(it) }?.joinToString(" ") ?: ""

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the app work for [ms], bringing up each screen it starts meanwhile. */
    private fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            settle(200)
            front()
        }
    }

    /**
     * The screen in front, after bringing up each activity the app started (as Android would: the one below
     * pauses, the new one is created, started and resumed, the one below stops) and destroying each finished one
     * (the one below then gets its result and resumes).
     */
    private fun front(): Activity {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val forResult = stack.lastOrNull()?.let { shadowOf(it.activity).peekNextStartedActivityForResult() }
                val code = if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadowOf(stack.last().activity).nextStartedActivityForResult.requestCode
                } else -1
                open(next, code)
                continue
            }
            val finished = stack.lastOrNull { it.activity.isFinishing } ?: break
            val wasTop = finished === stack.last()
            close(finished)
            val top = stack.lastOrNull() ?: break
            // a screen below that finishes too (the app exits) is not brought back
            if (wasTop && !top.activity.isFinishing) {
                if (finished.requestCode >= 0) shadowOf(top.activity).callOnActivityResult(
                    finished.requestCode, shadowOf(finished.activity).resultCode, shadowOf(finished.activity).resultIntent)
                orient(top.activity.componentName)
                top.controller.restart().resume().topActivityResumed(true)
                top.resumed = true
                settle(500)
                println("[launcher] back to ${top.activity.javaClass.name}")
            }
        }
        return stack.lastOrNull()?.activity ?: error("no screen left: the app closed")
    }

    /** Starts the activity of [intent] over the current screen, honouring the task flags and launch modes. */
    private fun open(intent: Intent, requestCode: Int) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return answerPermissions(intent, requestCode)
        // an action goes to the app's activity whose intent filter answers it, as the system resolves it
        if (intent.component == null) intent.component = intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
        val cls = intent.component?.className?.let { Class.forName(it) }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            println("[launcher] not in the app, not started: $intent")
            return
        }
        val mode = runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0) }
            .getOrNull()?.launchMode ?: ActivityInfo.LAUNCH_MULTIPLE
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().asReversed().forEach { close(it) }
        val existing = stack.indexOfLast { it.activity.javaClass == cls }
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        val reuse = mode == ActivityInfo.LAUNCH_SINGLE_TASK || singleTop && (existing == stack.size - 1 || clearTop)
        if (existing >= 0 && (reuse || clearTop)) {
            stack.subList(existing + 1, stack.size).toList().asReversed().forEach { close(it) }
            val screen = stack.last()
            if (reuse) {
                if (screen.resumed) screen.controller.pause().newIntent(intent).resume()
                else screen.controller.newIntent(intent).restart().resume()
                screen.controller.topActivityResumed(true)
                screen.resumed = true
                settle(1000)
                println("[launcher] new intent to ${cls.name}")
                return
            }
            close(screen)
        }
        val below = stack.lastOrNull()
        below?.controller?.topActivityResumed(false)?.pause()
        below?.resumed = false
        orient(intent.component!!)
        @Suppress("UNCHECKED_CAST")
        stack.add(Screen(Robolectric.buildActivity(cls as Class<out Activity>, intent).setup(), requestCode))
        below?.controller?.stop()
        settle(1000)
        println("[launcher] started ${cls.name}")
    }

    /** The device turns as the screen in front asks in the manifest (landscape or, by default, portrait). */
    private fun orient(component: android.content.ComponentName) {
        val o = runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(component, 0) }.getOrNull()?.screenOrientation
        val land = o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || o == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
    }

    /**
     * The system's permission dialog, answered as the device's user does: what the manifest declares was granted
     * at the start; what it does not declare the system refuses.
     */
    private fun answerPermissions(intent: Intent, requestCode: Int) {
        val activity = stack.last().activity
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
        val results = names.map { activity.checkSelfPermission(it) }.toIntArray()
        println("[launcher] permissions asked: " + names.indices.joinToString { names[it].substringAfterLast('.') +
            if (results[it] == PackageManager.PERMISSION_GRANTED) " granted" else " refused (not in the manifest)" })
        activity.onRequestPermissionsResult(requestCode, names, results)
        settle(300)
    }

    private fun close(screen: Screen) {
        val c = screen.controller
        if (!screen.activity.isDestroyed) {
            if (screen.resumed) c.pause()
            c.stop().destroy()
        }
        stack.remove(screen)
        println("[launcher] closed ${screen.activity.javaClass.name}")
    }

    /**
     * The windows of [activity] bottom to top: its own, its dialogs and popups (windows on its token or on one
     * of its windows'), then the app's overlays (no token).
     */
    private fun windows(activity: Activity): List<View> {
        val decor = activity.window.decorView
        val tokens = mutableSetOf<Any?>(activity.window.attributes.token, decor.windowToken)
        val own = ArrayList<View>()
        val overlays = ArrayList<View>()
        WindowManagerGlobal.getInstance().windowViews.filter { it !== decor && it.visibility == View.VISIBLE }.forEach {
            val token = (it.layoutParams as? WindowManager.LayoutParams)?.token
            if (token == null) overlays.add(it) else if (token in tokens) { own.add(it); tokens.add(it.windowToken) }
        }
        return listOf(decor) + own + overlays
    }

    /** The view with that id that is on screen, in the screen and its windows, topmost first. */
    private fun find(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val all = if (id == 0) emptyList() else windows(activity).asReversed().flatMap { withId(it, id) }
        if (all.isEmpty()) error("no view '$idName' in ${activity.javaClass.simpleName}")
        return all.firstOrNull { onScreen(it) } ?: error("[launcher] not on screen: $idName")
    }

    /** The view of id [idName] on screen inside the row (or nearest ancestor) that shows [text]. */
    private fun around(activity: Activity, idName: String, text: String): View {
        val key = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val all = generateSequence(shown(activity, text) as View?) { it.parent as? View }
            .map { withId(it, key) }.firstOrNull { it.isNotEmpty() } ?: error("no view '$idName' around '$text'")
        return all.firstOrNull { onScreen(it) } ?: error("[launcher] not on screen: $idName")
    }

    /** The first shown text field inside [v], which a finger on [v] focuses. */
    private fun field(v: View): EditText? = if (v is EditText && v.isShown) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { field(v.getChildAt(it)) } else null

    /** [v] and the views below it whose id is [id]. */
    private fun withId(v: View, id: Int): List<View> = listOfNotNull(v.takeIf { it.id == id }) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { withId(v.getChildAt(it), id) } else emptyList()

    private fun shown(activity: Activity, text: String): View =
        windows(activity).asReversed().firstNotNullOfOrNull { findText(it, text) }
            ?: error("no view showing '$text' in ${activity.javaClass.simpleName} or its windows")

    /**
     * Scrolls as a finger would until the view showing [text] is on screen: its scrollable ancestors bring it in;
     * while no view shows it yet (a list binds only its visible rows), the scrollables of the front window go on down.
     */
    private fun scroll(activity: Activity, text: String) {
        repeat(40) {
            val v = windows(activity).asReversed().firstNotNullOfOrNull { findText(it, text) }
            if (v != null) {
                v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
                settle(200)
                if (onScreen(v)) return
            }
            fun walk(w: View): List<View> = if (w.visibility != View.VISIBLE) emptyList() else
                listOfNotNull(w.takeIf { it.canScrollVertically(1) }) +
                    if (w is ViewGroup) (0 until w.childCount).flatMap { walk(w.getChildAt(it)) } else emptyList()
            val lists = windows(activity).asReversed().map { walk(it) }.firstOrNull { it.isNotEmpty() }
                ?: error("'$text' not reached by scrolling")
            lists.forEach { if (it is AbsListView) it.scrollListBy(it.height / 2) else it.scrollBy(0, it.height / 2) }
            settle(200)
        }
        error("'$text' not reached by scrolling")
    }

    /**
     * A finger's tap on the text: the nearest view from the text up that takes the touch gets the click. A text not
     * shown yet (a banner coming in) is tapped as it comes, as the user waiting for it does (up to 10 s).
     */
    private fun tap(activity: Activity, text: String) {
        val until = System.currentTimeMillis() + 10000
        while (windows(activity).all { findText(it, text) == null } && System.currentTimeMillis() < until) settle(0)
        val shown = shown(activity, text)
        var v: View = shown
        while (true) {
            if (v.hasOnClickListeners() || v.isClickable) { v.performClick(); break }
            val parent = v.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                break
            }
            if (parent !is View) { shown.performClick(); v = shown; break }
            v = parent
        }
        println("[launcher] tapped ${describe(v)}")
    }

    private fun describe(v: View): String =
        v.javaClass.simpleName + (if (v.id > 0) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else "")

    /** The last visible view (the topmost, e.g. a popup over the screen) whose text is [text], on screen if any. */
    private fun findText(root: View, text: String): View? {
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if ((v as? TextView)?.text?.toString()?.trim() == text) all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return all.lastOrNull { onScreen(it) } ?: all.lastOrNull()
    }

    /** Shown up to its window, wider and higher than 0 px, and at least in part inside its window's bounds. */
    private fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())

    /** Prints the visible views; where a part lies off the screen (a pager's other pages, below a scroll) it says so. */
    private fun dump(v: View, depth: Int, shown: Boolean = true) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val here = shown && (onScreen(v) || v.width == 0 || v.height == 0)
        println("[launcher] " + "  ".repeat(depth) + describe(v) + text + if (shown && !here) " (off screen)" else "")
        if (v is MapView || v is TextureMapView) engine(v).markers().forEach { println("[launcher] " + "  ".repeat(depth + 1) + it) }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, here)
    }

    /** The host's map engine of a map view (a MapView or a TextureMapView). */
    private fun engine(map: View): ShadowAMapEngine = Shadow.extract(AMap::class.java.getDeclaredField("mapDelegate")
        .apply { isAccessible = true }.get(if (map is MapView) map.map else (map as TextureMapView).map))

    private class MarkerLayer(val engine: ShadowAMapEngine) : android.graphics.drawable.Drawable() {
        override fun draw(canvas: Canvas) = engine.draw(canvas)
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = android.graphics.PixelFormat.TRANSLUCENT
    }

    private fun maps(v: View): List<View> = if (v is MapView || v is TextureMapView) listOf(v).filter { it.isShown }
        else if (v is ViewGroup) (0 until v.childCount).flatMap { maps(v.getChildAt(it)) } else emptyList()

    /** The screen with its windows drawn over it where they stand (a dialog dims what is below it). */
    private fun screenshot(activity: Activity, windows: List<View>) {
        val path = System.getProperty("launch.screenshot", "target/launch.png")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { w ->
            val params = w.layoutParams as? WindowManager.LayoutParams
            if (w !== root && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            // the markers of each map in the window, drawn over the map (below what stands over it) as its engine does
            // (a map view draws nothing of its own, so it is drawn in full while the markers stand over it)
            val markers = maps(w).map { map -> Triple(map, MarkerLayer(engine(map)), map.willNotDraw()) }
            markers.forEach { (map, layer) -> layer.setBounds(0, 0, map.width, map.height); map.overlay.add(layer); map.setWillNotDraw(false) }
            w.draw(canvas)
            markers.forEach { (map, layer, was) -> map.overlay.remove(layer); map.setWillNotDraw(was) }
            canvas.restore()
        }
        File(path).absoluteFile.also { it.parentFile.mkdirs() }.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("[launcher] screenshot ${root.width}x${root.height} -> $path")
    }
}
