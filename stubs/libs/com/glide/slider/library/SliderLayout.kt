// Stand-in for the image slider library (com.glide.slider.library.SliderLayout), which no
// registry here serves: a small working replacement written from this app's calls. A pager of
// image slides (DefaultSliderView) with a "n / total" indicator; it pages only when asked
// (swipe, movePrev/NextPosition, currentPosition), it never cycles by itself.
package com.glide.slider.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.tricks.ViewPagerEx

class SliderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class Transformer { DepthPage }

    enum class PresetIndicators { Center_Bottom }

    private val slides = mutableListOf<DefaultSliderView>()

    private val pager = ViewPagerEx(context)

    private val indicator = TextView(context)

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = slides.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = slides[position].getView()
            container.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.gravity = Gravity.CENTER
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateIndicator()
        })
        updateIndicator()
    }

    private fun updateIndicator() {
        indicator.text = if (slides.size > 1) "${pager.currentItem + 1} / ${slides.size}" else ""
    }

    fun addSlider(slider: DefaultSliderView) {
        slides.add(slider)
        adapter.notifyDataSetChanged()
        updateIndicator()
    }

    fun removeAllSliders() {
        slides.clear()
        adapter.notifyDataSetChanged()
        updateIndicator()
    }

    /** Index of the slide shown. */
    var currentPosition: Int
        get() = pager.currentItem
        set(position) {
            pager.currentItem = position
        }

    fun moveNextPosition() {
        if (pager.currentItem < slides.size - 1) pager.currentItem = pager.currentItem + 1
    }

    fun movePrevPosition() {
        if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
    }

    fun addOnPageChangeListener(listener: ViewPagerEx.OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }

    /** Slides never cycle by themselves here, so there is nothing to stop. */
    fun stopAutoCycle() {}

    /** Pages slide in the pager's plain way whatever the transformer asked. */
    fun setPresetTransformer(transformer: Transformer) {}

    /** The indicator always sits at the bottom centre. */
    fun setPresetIndicator(presetIndicator: PresetIndicators) {}
}
