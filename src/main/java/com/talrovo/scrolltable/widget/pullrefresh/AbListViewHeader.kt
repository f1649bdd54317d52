/*
 * Builds a container whose only child is a horizontal, centred inner layout pinned to the bottom.
 * Height and background requests go to that inner layout, and a helper formats the current time
 * for display.
 */
package com.talrovo.scrolltable.widget.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class AbListViewHeader constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        var headerView: LinearLayout
            private set

        /**
         * Reads and writes the inner layout's layout-params height. A negative value is clamped,
         * so setting -20 stores 0.
         */
        var visibleHeight: Int
            get() {
                val lp = headerView.layoutParams as LayoutParams
                return lp.height
            }
            set(height) {
                var height = height
                if (height < 0) {
                    height = 0
                }
                headerView.layoutParams.height = height
            }

        /**
         * Colours only the inner layout, not this container.
         */
        override fun setBackgroundColor(color: Int) {
            headerView.setBackgroundColor(color)
        }

        /**
         * Formats the current time with the given pattern under Locale.CHINA. If SimpleDateFormat
         * rejects the pattern, the stack trace is printed and null is returned.
         */
        fun getCurrentDate(format: String): String? {
            var curDateTime: String? = null
            try {
                val formatter = SimpleDateFormat(format, Locale.CHINA)
                val calendar: Calendar = GregorianCalendar()
                curDateTime = formatter.format(calendar.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return curDateTime
        }

        init {
            headerView = LinearLayout(context)
            headerView.orientation = HORIZONTAL
            headerView.gravity = Gravity.CENTER
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.BOTTOM
            addView(headerView, lp)
        }
    }
