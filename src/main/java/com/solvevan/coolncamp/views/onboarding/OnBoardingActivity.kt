/*
 * Shows the onboarding steps in a full-screen, title-less ViewPager.
 */
package com.solvevan.coolncamp.views.onboarding

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.databinding.OnboardingActivityBinding
import com.solvevan.coolncamp.util.view.WindowBarHelper

class OnBoardingActivity: AppCompatActivity() {

    private lateinit var binding: OnboardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowBarHelper.setFullScreen(window)

        // The adapter receives the pager itself so that its page buttons can change the current
        // page.
        binding.slideViewPager.adapter = ViewPagerAdapter(this, binding.slideViewPager)
    }
}
