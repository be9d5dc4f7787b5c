/*
 * Starts activities with a shared set of flag options, swaps fragments in a container, and shows a
 * blocking update prompt. Both activity starters pass their options to startIntent, which builds
 * the intent through createIntent. It then hands the intent, plus optional animation options, to a
 * caller-supplied start function: either a plain startActivity or an ActivityResultLauncher. The
 * fragment helpers replace a container's content and commit while allowing state loss, so they do
 * not throw after the activity has saved its state.
 */
package com.solvevan.coolncamp.util.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R

object NavigationHelper {

    /**
     * Starts without expecting a result. Flags combine, so enabling both clearStack and clearTop
     * simply sets CLEAR_TOP once.
     */
    fun slideStartActivity(
        ctx: Context,
        activity: Class<out Activity>,
        extras: Bundle? = null,
        activityNewTask: Boolean = false,
        clearStack: Boolean = false,
        clearTop: Boolean = false,
        noHistory: Boolean = false,
    ) {
        // No animation is passed here, so the options are null and startActivity receives a null
        // bundle.
        startIntent(
            ctx,
            activity,
            activityNewTask,
            clearStack,
            clearTop,
            noHistory,
            extras,
            null
        ) { intent, options ->
            ctx.startActivity(intent, options?.toBundle())
        }
    }

    /**
     * The result goes to whatever callback the launcher was registered with; ctx has to be an
     * Activity here.
     */
    fun slideStartActivityForResult(
        ctx: Activity,
        activity: Class<out Activity>,
        launcher: ActivityResultLauncher<Intent>,
        extras: Bundle? = null,
        activityNewTask: Boolean = false,
        clearStack: Boolean = false,
        clearTop: Boolean = false,
        noHistory: Boolean = false,
    ) {
        startIntent(
            ctx,
            activity,
            activityNewTask,
            clearStack,
            clearTop,
            noHistory,
            extras,
            null
        ) { intent, options ->
            launcher.launch(intent, options)
        }
    }


    /**
     * Keeps intent building separate from how the intent is launched, so both starters share the
     * same flag logic.
     */
    private fun startIntent(
        ctx: Context,
        activity: Class<out Activity>,
        activityNewTask: Boolean,
        clearStack: Boolean,
        clearTop: Boolean,
        noHistory: Boolean,
        extras: Bundle? = null,
        animation: Pair<Int, Int>?,
        startFunction: (Intent, ActivityOptionsCompat?) -> Unit
    ) {
        val intent = createIntent(
            ctx,
            activity,
            activityNewTask,
            clearStack,
            clearTop,
            noHistory,
            extras
        )

        // A Pair of enter and exit animation resources becomes custom animation options; null
        // leaves the system's default transition.
        startFunction(
            intent,
            if (animation != null) ActivityOptionsCompat.makeCustomAnimation(
                ctx,
                animation.first,
                animation.second
            ) else null
        )
    }

    private fun createIntent(
        ctx: Context,
        activity: Class<out Activity>,
        activityNewTask: Boolean,
        clearStack: Boolean,
        clearTop: Boolean,
        noHistory: Boolean,
        extras: Bundle?,
    ): Intent {
        // Builds an explicit intent to the given class; each true boolean below adds its flags
        // onto it.
        val intent = Intent(ctx, activity)
        if (activityNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // clearStack combines NEW_TASK with CLEAR_TASK, so the target becomes the only activity in
        // its task; CLEAR_TOP is added as well.
        if (clearStack) intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // NO_HISTORY drops the target from the back stack as soon as the user navigates away from
        // it.
        if (noHistory) intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // Null extras leave the intent without any extras.
        extras?.let { intent.putExtras(it) }
        return intent
    }

    fun slideFragment(ctx: FragmentActivity, container: Int, f: Fragment) {
        // The same slide_in/slide_out pair is used for both the forward and the pop directions.
        ctx.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(container, f)
            .commitAllowingStateLoss()
    }

    /**
     * The same container replacement as slideFragment, without animations.
     */
    fun openFragment(ctx: FragmentActivity, container: Int, f: Fragment) {
        ctx.supportFragmentManager.beginTransaction()
            .replace(container, f).commitAllowingStateLoss()
    }

    fun displayVersionPopup(activity: Activity) {
        val alertBuilder =
            MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)

        alertBuilder.setTitle(activity.resources.getString(R.string.general_version_update_title))
        alertBuilder.setMessage(activity.resources.getString(R.string.general_version_update_message))
        // Not cancelable: the dialog can only be left through the update button, which dismisses
        // it and opens this app's store listing.
        alertBuilder.setCancelable(false)
        alertBuilder.setPositiveButton(activity.resources.getString(R.string.general_version_update_action)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            IntentHelper.openPlayStore(activity, activity.packageName)
        }
        // Skips showing the dialog while the activity is finishing, since adding a window to a
        // finishing activity can fail.
        if (!activity.isFinishing) alertBuilder.show()
    }

}
