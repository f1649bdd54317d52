// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: create(perms).rational{..}.alwaysDenyNotifier(..).callback{..}.request(activity).
 * The callback gets true only when every permission is granted.
 */
class EasyPermissions private constructor(private val permissions: Array<out String>) {
    private var callback: ((Boolean) -> Unit)? = null
    private var rational: ((String, RationalChain) -> Boolean)? = null
    private var notifier: PermissionAlwaysDenyNotifier? = null
    private var activity: Activity? = null
    private var finished = false

    fun callback(callback: (Boolean) -> Unit): EasyPermissions {
        this.callback = callback
        return this
    }

    /** Asked once per permission that needs an explanation; return true to answer through the chain later. */
    fun rational(rational: (String, RationalChain) -> Boolean): EasyPermissions {
        this.rational = rational
        return this
    }

    fun alwaysDenyNotifier(notifier: PermissionAlwaysDenyNotifier): EasyPermissions {
        this.notifier = notifier
        return this
    }

    fun request(activity: Activity) {
        this.activity = activity
        finished = false
        val denied = denied(activity)
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finish(denied.isEmpty())
            return
        }
        explain(activity, denied.filter { activity.shouldShowRequestPermissionRationale(it) }, 0)
    }

    /** Shows the rationales one after another, then asks the system. */
    private fun explain(activity: Activity, needRational: List<String>, index: Int) {
        val r = rational
        if (r == null || index >= needRational.size) {
            ask(activity)
            return
        }
        val chain = RationalChain({ explain(activity, needRational, index + 1) }, { finish(false) })
        if (!r(needRational[index], chain)) chain.process()
    }

    private fun ask(activity: Activity) {
        val denied = denied(activity)
        val asked = withHolder(activity) { fragment ->
            @Suppress("DEPRECATION")
            fragment.requestPermissions(denied.toTypedArray(), fragment.track(this))
        }
        if (!asked) {
            // Without a FragmentActivity there is no way to get the answer: ask and report now.
            activity.requestPermissions(denied.toTypedArray(), REQUEST_CODE)
            finish(denied(activity).isEmpty())
        }
    }

    internal fun onResult(activity: Activity) {
        val denied = denied(activity)
        if (denied.isEmpty()) {
            finish(true)
            return
        }
        val always = denied.filter { !activity.shouldShowRequestPermissionRationale(it) }
        val n = notifier
        if (always.isNotEmpty() && n != null) {
            n.request = this
            n.onAlwaysDeny(always.toTypedArray(), activity)
        } else {
            finish(false)
        }
    }

    /** Used by PermissionAlwaysDenyNotifier.goSetting. */
    fun startSettings(activity: Activity, intent: Intent) {
        val started = withHolder(activity) { fragment ->
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, fragment.track(this))
        }
        if (!started) {
            activity.startActivity(intent)
            finish(denied(activity).isEmpty())
        }
    }

    /** Ends the request once, telling the callback. */
    fun finish(granted: Boolean) {
        if (finished) return
        finished = true
        callback?.invoke(granted)
    }

    private fun denied(activity: Activity) = permissions.distinct().filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs [action] with the headless fragment once it is created; the fragment is added with a
     * plain commit, so this also works while the activity is executing fragment transactions.
     */
    private fun withHolder(activity: Activity, action: (HolderFragment) -> Unit): Boolean {
        val fa = activity as? FragmentActivity ?: return false
        val fm = fa.supportFragmentManager
        if (fm.isDestroyed) return false
        val existing = fm.findFragmentByTag(TAG) as? HolderFragment
        if (existing != null && existing.isAdded) {
            action(existing)
            return true
        }
        val fragment = existing ?: pendingHolders[fa] ?: HolderFragment().also {
            pendingHolders[fa] = it
            fm.beginTransaction().add(it, TAG).commitAllowingStateLoss()
        }
        fragment.onReady.add(action)
        return true
    }

    /** Headless fragment that receives the system's answers. */
    class HolderFragment : Fragment() {
        private val pending = HashMap<Int, EasyPermissions>()
        private var nextCode = FIRST_CODE
        internal val onReady = ArrayList<(HolderFragment) -> Unit>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            activity?.let { pendingHolders.remove(it) }
            val ready = ArrayList(onReady)
            onReady.clear()
            ready.forEach { it(this) }
        }

        /** A request code of its own for [request]. */
        internal fun track(request: EasyPermissions): Int {
            val code = nextCode
            nextCode = if (nextCode >= LAST_CODE) FIRST_CODE else nextCode + 1
            pending[code] = request
            return code
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val p = pending.remove(requestCode) ?: return
            activity?.let { p.onResult(it) } ?: p.finish(false)
        }

        /** Back from the settings page: granted now or not. */
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val p = pending.remove(requestCode) ?: return
            val a = activity
            p.finish(a != null && p.denied(a).isEmpty())
        }
    }

    /** A permission group's name and description for the user. */
    class PermissionGroupInfo(val label: String, val desc: String)

    companion object {
        private const val TAG = "EasyPermissions.Holder"
        private const val REQUEST_CODE = 0x3E8
        private const val FIRST_CODE = 0x3E9
        private const val LAST_CODE = 0x7FF
        /** Holders added but not yet created, so two requests in a row share one. */
        private val pendingHolders = java.util.WeakHashMap<FragmentActivity, HolderFragment>()

        @JvmStatic
        fun create(vararg permissions: String) = EasyPermissions(permissions)

        /** One entry per permission group among [permissions], in order. */
        @JvmStatic
        fun getPermissionGroupInfos(permissions: Array<out String>, activity: Activity): List<PermissionGroupInfo> {
            val pm = activity.packageManager
            val result = LinkedHashMap<String, PermissionGroupInfo>()
            for (permission in permissions) {
                val info = try {
                    pm.getPermissionInfo(permission, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                val group = try {
                    info?.group?.let { pm.getPermissionGroupInfo(it, 0) }
                } catch (e: Exception) {
                    null
                }
                val key = group?.name ?: permission
                if (result.containsKey(key)) continue
                val label = group?.loadLabel(pm)?.toString() ?: info?.loadLabel(pm)?.toString() ?: permission.substringAfterLast('.')
                val desc = group?.loadDescription(pm)?.toString() ?: info?.loadDescription(pm)?.toString() ?: ""
                result[key] = PermissionGroupInfo(label, desc)
            }
            return result.values.toList()
        }
    }
}
