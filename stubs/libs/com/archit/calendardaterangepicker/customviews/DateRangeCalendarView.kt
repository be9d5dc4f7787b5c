// Stand-in for the date range calendar library
// (com.archit.calendardaterangepicker.customviews.DateRangeCalendarView), which no registry here
// serves: a small working replacement written from this app's calls. Months are paged in a
// ViewPager (id vpCalendar, which the app reads): 60 months, the current one at index 30. A first
// tap on a day starts the range, a second tap on the same or a later day ends it; a tap on an
// earlier day, or once a range is complete, starts a new range. Days outside the selectable range
// cannot be tapped.
package com.archit.calendardaterangepicker.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solvevan.coolncamp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var startDate: Calendar? = null
        private set
    var endDate: Calendar? = null
        private set

    private var minSelectable: Calendar? = null
    private var maxSelectable: Calendar? = null

    /** First day of the first paged month. */
    private val firstMonth: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, -MONTHS_BEFORE)
        clearTime()
    }

    private val pager = ViewPager(context)

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = MONTH_COUNT

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = monthView(position)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    init {
        orientation = VERTICAL
        pager.id = R.id.vpCalendar
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, (ROWS + 2) * CELL_DP.dp()))
        pager.currentItem = MONTHS_BEFORE
    }

    fun setSelectableDateRange(startDate: Calendar, endDate: Calendar) {
        minSelectable = (startDate.clone() as Calendar).apply { clearTime() }
        maxSelectable = (endDate.clone() as Calendar).apply { clearTime() }
        adapter.notifyDataSetChanged()
    }

    fun setSelectedDateRange(startDate: Calendar, endDate: Calendar) {
        this.startDate = (startDate.clone() as Calendar).apply { clearTime() }
        this.endDate = (endDate.clone() as Calendar).apply { clearTime() }
        adapter.notifyDataSetChanged()
    }

    fun resetAllSelectedViews() {
        startDate = null
        endDate = null
        adapter.notifyDataSetChanged()
    }

    /**
     * Selection changes are only stored and redrawn here and no listener is told, unlike the
     * library, whose CalendarListener hears of the first date and of the completed range.
     */
    private fun onDayTapped(day: Calendar) {
        val start = startDate
        if (start == null || endDate != null || day.before(start)) {
            startDate = day
            endDate = null
        } else {
            endDate = day
        }
        adapter.notifyDataSetChanged()
    }

    private fun isSelectable(day: Calendar): Boolean =
        (minSelectable?.let { !day.before(it) } ?: true) && (maxSelectable?.let { !day.after(it) } ?: true)

    private fun isInRange(day: Calendar): Boolean {
        val start = startDate ?: return false
        val end = endDate ?: return day.compareTo(start) == 0
        return !day.before(start) && !day.after(end)
    }

    private fun monthView(position: Int): View {
        val month = (firstMonth.clone() as Calendar).apply { add(Calendar.MONTH, position) }
        val page = LinearLayout(context)
        page.orientation = VERTICAL
        page.addView(TextView(context).apply {
            text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, CELL_DP.dp()))
        val cursor = (month.clone() as Calendar).apply {
            // rows start on Monday
            add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
        }
        for (row in 0 until ROWS) {
            val week = LinearLayout(context)
            for (column in 0 until 7) {
                val day = cursor.clone() as Calendar
                week.addView(dayView(day, day.get(Calendar.MONTH) == month.get(Calendar.MONTH)),
                    LayoutParams(0, CELL_DP.dp(), 1f))
                cursor.add(Calendar.DAY_OF_MONTH, 1)
            }
            page.addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        return page
    }

    private fun dayView(day: Calendar, inMonth: Boolean): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        if (!inMonth) return@apply
        text = day.get(Calendar.DAY_OF_MONTH).toString()
        tag = day
        when {
            isInRange(day) -> {
                setBackgroundColor(SELECTED_BACKGROUND)
                setTextColor(Color.WHITE)
            }
            isSelectable(day) -> setTextColor(Color.BLACK)
            else -> setTextColor(Color.LTGRAY)
        }
        if (isSelectable(day)) setOnClickListener { onDayTapped(day) }
    }

    private fun Int.dp(): Int = (this * resources.displayMetrics.density).toInt()

    private fun Calendar.clearTime() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private companion object {
        const val MONTHS_BEFORE = 30
        const val MONTH_COUNT = 60
        const val ROWS = 6
        const val CELL_DP = 40
        val SELECTED_BACKGROUND = Color.rgb(0x00, 0x79, 0x6B)
    }
}
