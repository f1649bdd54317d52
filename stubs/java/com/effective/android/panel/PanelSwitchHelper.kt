// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.content.RelativeContentContainer
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelContainer

/**
 * Switches the area below the content between the keyboard and the panels of a PanelSwitchLayout: a click on
 * a panel's trigger view hides the keyboard and shows that panel, focusing the input field shows the keyboard
 * and hides the panels, resetState hides both. The listeners hear each change.
 */
class PanelSwitchHelper private constructor(private val builder: Builder) {
    private var switchLayout: PanelSwitchLayout? = null
    private var panelContainer: PanelContainer? = null
    private var input: EditText? = null
    private var keyboardShown = false

    /** Height of a panel: the measurer's default for its trigger, else 250 dp. */
    private fun panelHeight(panel: IPanelView, context: Context): Int {
        val measurer = builder.panelHeightMeasurers.firstOrNull { it.triggerId() == panel.bindingTriggerViewId }
        return measurer?.defaultHeight?.invoke()
            ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, context.resources.displayMetrics).toInt()
    }

    internal fun bind(root: View) {
        val layout = find(root, PanelSwitchLayout::class.java) ?: return
        switchLayout = layout
        val container = find(layout, PanelContainer::class.java)
        panelContainer = container
        input = find(layout, RelativeContentContainer::class.java)?.inputView
        input?.setOnFocusChangeListener { v, hasFocus ->
            builder.editFocusChangeListeners.forEach { it.onFocusChange(v, hasFocus) }
            if (hasFocus) showKeyboard()
        }
        input?.setOnClickListener { v ->
            builder.viewClickListeners.forEach { it.onClickBefore(v) }
            showKeyboard()
        }
        container?.panels?.forEach { panel ->
            val trigger = root.findViewById<View>(panel.bindingTriggerViewId) ?: return@forEach
            trigger.setOnClickListener { v ->
                builder.viewClickListeners.forEach { it.onClickBefore(v) }
                if (container.showingPanel === panel && panel.isTriggerViewCanToggle) showKeyboard() else showPanel(panel)
            }
        }
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    private fun imm(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    private fun setKeyboard(visible: Boolean) {
        val edit = input
        if (edit != null) {
            if (visible) imm(edit)?.showSoftInput(edit, 0) else imm(edit)?.hideSoftInputFromWindow(edit.windowToken, 0)
        }
        if (keyboardShown != visible) {
            keyboardShown = visible
            builder.keyboardStateListeners.forEach { it.onKeyboardChange(visible, 0) }
        }
    }

    private fun showKeyboard() {
        panelContainer?.showPanel(null, 0)
        input?.requestFocus()
        setKeyboard(true)
        builder.panelChangeListeners.forEach { it.onKeyboard() }
    }

    private fun showPanel(panel: IPanelView) {
        val container = panelContainer ?: return
        setKeyboard(false)
        val height = panelHeight(panel, container.context)
        container.showPanel(panel, height)
        val portrait = container.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        builder.panelChangeListeners.forEach {
            it.onPanel(panel)
            it.onPanelSizeChange(panel, portrait, 0, 0, container.width, height)
        }
    }

    /** Hides the keyboard and any panel. */
    fun resetState() {
        panelContainer?.showPanel(null, 0)
        setKeyboard(false)
        builder.panelChangeListeners.forEach { it.onNone() }
    }

    /** The listeners and measurers; the root view is looked up when build() runs. */
    class Builder private constructor(private val rootProvider: () -> View?) {
        internal val keyboardStateListeners = mutableListOf<OnKeyboardStateListener>()
        internal val editFocusChangeListeners = mutableListOf<OnEditFocusChangeListener>()
        internal val viewClickListeners = mutableListOf<OnViewClickListener>()
        internal val panelChangeListeners = mutableListOf<OnPanelChangeListener>()
        internal val contentScrollMeasurers = mutableListOf<ContentScrollMeasurerBuilder>()
        internal val panelHeightMeasurers = mutableListOf<PanelHeightMeasurerBuilder>()

        constructor(activity: Activity) : this({ activity.window?.decorView })
        constructor(fragment: Fragment) : this({ fragment.view })

        fun addKeyboardStateListener(listener: OnKeyboardStateListener): Builder = apply { keyboardStateListeners.add(listener) }

        fun addKeyboardStateListener(function: OnKeyboardStateListenerBuilder.() -> Unit): Builder =
            addKeyboardStateListener(OnKeyboardStateListenerBuilder().also(function))

        fun addEditTextFocusChangeListener(listener: OnEditFocusChangeListener): Builder =
            apply { editFocusChangeListeners.add(listener) }

        fun addEditTextFocusChangeListener(function: OnEditFocusChangeListenerBuilder.() -> Unit): Builder =
            addEditTextFocusChangeListener(OnEditFocusChangeListenerBuilder().also(function))

        fun addViewClickListener(listener: OnViewClickListener): Builder = apply { viewClickListeners.add(listener) }

        fun addViewClickListener(function: OnViewClickListenerBuilder.() -> Unit): Builder =
            addViewClickListener(OnViewClickListenerBuilder().also(function))

        fun addPanelChangeListener(listener: OnPanelChangeListener): Builder = apply { panelChangeListeners.add(listener) }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit): Builder =
            addPanelChangeListener(OnPanelChangeListenerBuilder().also(function))

        fun addContentScrollMeasurer(function: ContentScrollMeasurerBuilder.() -> Unit): Builder =
            apply { contentScrollMeasurers.add(ContentScrollMeasurerBuilder().also(function)) }

        fun addPanelHeightMeasurer(function: PanelHeightMeasurerBuilder.() -> Unit): Builder =
            apply { panelHeightMeasurers.add(PanelHeightMeasurerBuilder().also(function)) }

        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper {
            val helper = PanelSwitchHelper(this)
            rootProvider()?.let { helper.bind(it) }
            if (showKeyboard) helper.showKeyboard()
            return helper
        }
    }
}

class OnKeyboardStateListenerBuilder : OnKeyboardStateListener {
    private var onKeyboardChange: ((visible: Boolean, height: Int) -> Unit)? = null

    override fun onKeyboardChange(visible: Boolean, height: Int) {
        onKeyboardChange?.invoke(visible, height)
    }

    fun onKeyboardChange(onKeyboardChange: (visible: Boolean, height: Int) -> Unit) {
        this.onKeyboardChange = onKeyboardChange
    }
}

class OnEditFocusChangeListenerBuilder : OnEditFocusChangeListener {
    private var onFocusChange: ((view: View?, hasFocus: Boolean) -> Unit)? = null

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        onFocusChange?.invoke(view, hasFocus)
    }

    fun onFocusChange(onFocusChange: (view: View?, hasFocus: Boolean) -> Unit) {
        this.onFocusChange = onFocusChange
    }
}

class OnViewClickListenerBuilder : OnViewClickListener {
    private var onClickBefore: ((view: View?) -> Unit)? = null

    override fun onClickBefore(view: View?) {
        onClickBefore?.invoke(view)
    }

    fun onClickBefore(onClickBefore: (view: View?) -> Unit) {
        this.onClickBefore = onClickBefore
    }
}

class OnPanelChangeListenerBuilder : OnPanelChangeListener {
    private var onKeyboard: (() -> Unit)? = null
    private var onNone: (() -> Unit)? = null
    private var onPanel: ((view: IPanelView?) -> Unit)? = null
    private var onPanelSizeChange: ((IPanelView?, Boolean, Int, Int, Int, Int) -> Unit)? = null

    override fun onKeyboard() {
        onKeyboard?.invoke()
    }

    override fun onNone() {
        onNone?.invoke()
    }

    override fun onPanel(panel: IPanelView?) {
        onPanel?.invoke(panel)
    }

    override fun onPanelSizeChange(panel: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) {
        onPanelSizeChange?.invoke(panel, portrait, oldWidth, oldHeight, width, height)
    }

    fun onKeyboard(onKeyboard: () -> Unit) {
        this.onKeyboard = onKeyboard
    }

    fun onNone(onNone: () -> Unit) {
        this.onNone = onNone
    }

    fun onPanel(onPanel: (view: IPanelView?) -> Unit) {
        this.onPanel = onPanel
    }

    fun onPanelSizeChange(onPanelSizeChange: (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit) {
        this.onPanelSizeChange = onPanelSizeChange
    }
}

/** How far the content scrolls up when a panel or the keyboard opens, for the view getScrollViewId names. */
class ContentScrollMeasurerBuilder {
    internal var scrollDistance: ((defaultDistance: Int) -> Int)? = null
    internal var scrollViewId: (() -> Int)? = null

    fun getScrollDistance(getScrollDistance: (defaultDistance: Int) -> Int) {
        this.scrollDistance = getScrollDistance
    }

    fun getScrollViewId(getScrollViewId: () -> Int) {
        this.scrollViewId = getScrollViewId
    }
}

/** The default height of the panel shown by the trigger getPanelTriggerId names. */
class PanelHeightMeasurerBuilder {
    internal var triggerId: () -> Int = { View.NO_ID }
    internal var defaultHeight: (() -> Int)? = null
    internal var synchronizeKeyboardHeight: () -> Boolean = { true }

    fun getPanelTriggerId(getPanelTriggerId: () -> Int) {
        this.triggerId = getPanelTriggerId
    }

    fun getTargetPanelDefaultHeight(getTargetPanelDefaultHeight: () -> Int) {
        this.defaultHeight = getTargetPanelDefaultHeight
    }

    fun synchronizeKeyboardHeight(synchronizeKeyboardHeight: () -> Boolean) {
        this.synchronizeKeyboardHeight = synchronizeKeyboardHeight
    }
}
