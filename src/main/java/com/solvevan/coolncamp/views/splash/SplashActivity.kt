/*
 * Shows a full-screen splash with light mode forced, then after a two-second delay routes to
 * onboarding or to home depending on the stored onboarding flag. The delay is armed in onResume
 * and cancelled in onPause, so leaving the screen before it fires skips navigation, and returning
 * restarts the full two seconds. The scheduled task hops back to the main thread before routing.
 */
package com.solvevan.coolncamp.views.splash

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SplashActivityBinding
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {

  private lateinit var binding: SplashActivityBinding

  private var launchExecutor: ScheduledExecutorService? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Sets the app-wide default night mode before inflation, so this layout and later screens use
    // day resources.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    binding = SplashActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    WindowBarHelper.setFullScreen(window)

    val inflater = TransitionInflater.from(this)
    val transition = inflater.inflateTransition(R.transition.fade_slow)

    window.enterTransition = transition
  }

  override fun onResume() {
    super.onResume()
    launchApp()
  }

  override fun onPause() {
    // shutdownNow cancels the delayed task if it has not yet run; clearing the field lets the next
    // resume create a fresh executor.
    launchExecutor?.shutdownNow()
    launchExecutor = null
    super.onPause()
  }

  private fun launchApp() {
    val mainExecutor = ContextCompat.getMainExecutor(this)
    // A new single-thread scheduler is created on every resume and is shut down on pause, so only
    // one launch is pending at a time.
    val executor = Executors.newSingleThreadScheduledExecutor()
    launchExecutor = executor
    executor.schedule({
      // The scheduler runs on its own background thread, so routing is posted to the main executor
      // before it touches activities.
      mainExecutor.execute {
        timeToWork()
      }
    }, 2, TimeUnit.SECONDS)
  }

  private fun timeToWork() {
    if (!PreferencesHelper.hasBeenOnboarded()) {
      CoolnCampApplication.goToOnBoarding()
    } else {
      HomeActivity.slideStartHomeActivityWithOption(
        CoolnCampApplication.instance.applicationContext,
        activityNewTask = true
      )
    }
  }
}
