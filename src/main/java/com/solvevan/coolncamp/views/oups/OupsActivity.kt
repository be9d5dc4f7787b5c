/*
 * Shows an error screen that fades in slowly and offers a single retry action; tapping retry hands
 * control entirely to the injected AuthHelper's anonymous-user routine.
 */
package com.solvevan.coolncamp.views.oups

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.OupsActivityBinding
import com.solvevan.coolncamp.util.AuthHelper
import org.koin.android.ext.android.inject

class OupsActivity : AppCompatActivity() {

  private lateinit var binding: OupsActivityBinding
  /**
   * Koin's inject() resolves lazily, so the helper is first fetched when the retry button is
   * tapped.
   */
  private val authHelper: AuthHelper by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = OupsActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val inflater = TransitionInflater.from(this)
    val transition = inflater.inflateTransition(R.transition.fade_slow)

    window.enterTransition = transition

    binding.oupsButtonRetry.setOnClickListener {
      authHelper.generateAnonymousUserAndGoToHome()
    }
  }
}
