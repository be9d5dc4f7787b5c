/*
 * Supplies the onboarding pager with one page per entry in colors. Each page is inflated from a
 * layout and given that step's background color, image, optional gradient, title, description and
 * dot indicator. The page view it returns is also the pager's key object, so isViewFromObject and
 * destroyItem work on that same view. Back and next move the shared ViewPager relative to its
 * current item, while next on the last page and skip both record that onboarding is finished and
 * open home. The colors, images, titles and descriptions arrays are read by the same index, so
 * they must stay aligned.
 */
package com.solvevan.coolncamp.views.onboarding

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.TextHtmlHelper

class ViewPagerAdapter(var context: Context, private val pager: ViewPager) : PagerAdapter() {
    /**
     * getCount is taken from this array, so images, titles and descriptions need at least as many
     * entries or instantiateItem goes out of bounds.
     */
    private val colors: IntArray

    init {
        colors = intArrayOf(
            ContextCompat.getColor(context, R.color.onboarding_step_1),
            ContextCompat.getColor(context, R.color.onboarding_step_2),
            ContextCompat.getColor(context, R.color.onboarding_step_3)
        )
    }

    private val images: Array<Int> = arrayOf(
        R.drawable.onboarding_1,
        R.drawable.onboarding_2,
        R.drawable.onboarding_3)

    private val titles: Array<String> = arrayOf(
        context.getString(R.string.onboarding_step1_title),
        context.getString(R.string.onboarding_step2_title),
        context.getString(R.string.onboarding_step3_title))

    private val descriptions: Array<String> = arrayOf(
        context.getString(R.string.onboarding_step1_description),
        context.getString(R.string.onboarding_step2_description),
        context.getString(R.string.onboarding_step3_description))

    /**
     * Sized during construction, after colors has been filled. setupIndicator replaces it for
     * every page it builds, so it holds the dots of the page inflated most recently.
     */
    var dots: Array<TextView?> = arrayOfNulls(getCount())

    override fun getCount(): Int {
        return colors.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The object compared here is the root view returned by instantiateItem, so the cast needs
        // that root to be a ConstraintLayout.
        return view == `object` as ConstraintLayout
    }

    /**
     * Fades from transparent at the top to the page's color at the bottom; for position 1 the
     * gradient runs from onboarding_transparent to onboarding_step_2.
     */
    private fun buildGradient(position: Int): GradientDrawable {
        val colorList: IntArray = intArrayOf(ContextCompat.getColor(context, R.color.onboarding_transparent), colors[position])
        val gradientDrawable: GradientDrawable = GradientDrawable()
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        gradientDrawable.colors = colorList
        return gradientDrawable
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is not attached during inflation because it is added to the container
        // explicitly before instantiateItem returns.
        val view: View = layoutInflater.inflate(R.layout.onboarding_step_layout, container, false)


        val imageViewStep: ImageView = view.findViewById(R.id.onBoardingStepImageView)
        // This view is looked up by tag and may be absent, in which case the page gets no
        // gradient.
        val imageViewGradient: ImageView? = view.findViewWithTag("onBoardingGradientImageView")

        val textViewTitle: TextView = view.findViewById(R.id.onBoardingStepTitleTextView)
        val textViewDescription: TextView = view.findViewById(R.id.onBoardingStepDescriptionTextView)

        val constraintLayout: ConstraintLayout = view.findViewById(R.id.onBoardingStepMainLayout)
        val indicatorLayout: LinearLayout = view.findViewById(R.id.onBoardingIndicatorLayout)

        val backButton: Button = view.findViewById(R.id.onBoardingBackButton)
        val nextButton: Button = view.findViewById(R.id.onBoardingNextButton)
        val skipButton: Button = view.findViewById(R.id.onBoardingSkipButton)


        constraintLayout.setBackgroundColor(colors[position])
        imageViewStep.setImageResource(images[position])

        if (imageViewGradient != null) {
            imageViewGradient.background = buildGradient(position)
        }

        // Title management
        if (titles[position].isEmpty()) {
            // An empty title or description hides its view instead of leaving empty space.
            textViewTitle.visibility = View.GONE
        } else {
            textViewTitle.visibility = View.VISIBLE
            textViewTitle.text = titles[position]
        }

        // Description management
        if (descriptions[position].isEmpty()) {
            textViewDescription.visibility = View.GONE
        } else {
            textViewDescription.visibility = View.VISIBLE
            textViewDescription.text = descriptions[position]
        }

        //indicator
        setupIndicator(indicatorLayout, position)

        // Button Back Management : if position is equal to 0, hide button
        if (position == 0) backButton.visibility = View.GONE

        // Button Next / Finish Management : on the last page, display the end text
        if (position == getCount()-1) {
            // With three colors, position 2 is the last page and gets the end label.
            nextButton.text = context.getString(R.string.onboarding_end_title)
        } else {
            nextButton.text = context.getString(R.string.onboarding_next_title)
        }


        backButton.setOnClickListener {
            // The guard checks this page's own index, but the move is computed from the pager's
            // current item; from item 2, getItem(-1) selects item 1.
            if(position > 0) {
                pager.setCurrentItem(getItem(-1), true)
            }
        }

        nextButton.setOnClickListener {
            // On any page but the last, next advances one page; on the last page it finishes
            // onboarding.
            if(position < getCount()-1) {
                pager.setCurrentItem(getItem(+1), true)
            } else {
                handleFinishOnBoarding()
            }
        }

        skipButton.setOnClickListener {
            handleFinishOnBoarding()
        }

        // The page must be added to the container here, and returning it makes it the key object
        // for this position.
        container.addView(view)
        return view
    }

    private fun getItem(i: Int): Int {
        // Gives an index relative to the pager's current item, not to the page that owns the
        // button.
        return pager.currentItem + i
    }

    private fun handleFinishOnBoarding() {
        // Onboarding is recorded as finished before navigating home.
        PreferencesHelper.onboardingTerminated()
        CoolnCampApplication.goToHome()
    }

    private fun setupIndicator(indicatorLayout: LinearLayout, position: Int) {
        dots = arrayOfNulls(getCount())
        // Clears any children already present in the layout so that only the generated dots
        // remain.
        indicatorLayout.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(context)
            dots[i]?.let {
                // The dot's text is the HTML entity string rendered through TextHtmlHelper.
                it.text = TextHtmlHelper.getHtmlRendered("&#8226")
                it.textSize = 35f

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(10, 0, 10, 0)
                it.layoutParams = params

                it.setTextColor(ContextCompat.getColor(it.context, R.color.onboarding_step_indicator_inactive))
                indicatorLayout.addView(it)
            }
        }
        // position is always a valid index here because dots is sized from getCount, which also
        // bounds the pager's positions.
        dots[position]!!.setTextColor(ContextCompat.getColor(context, R.color.onboarding_step_indicator_active))
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the page view that instantiateItem added and returned for this position.
        container.removeView(`object` as ConstraintLayout)
    }
}
