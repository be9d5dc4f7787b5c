/*
 * Kotlin extension helpers for activities and fragments: fragment transactions, swapping a content
 * view with a loader, hiding the keyboard, and building date pickers from Joda dates. Both
 * fragment helpers go through the private transact wrapper, which opens a transaction, applies the
 * given edits and commits it.
 */
package com.solvevan.coolncamp.util.ext

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.joda.time.LocalDate

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.transact {
        replace(frameId, fragment)
    }
}

fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    supportFragmentManager.transact {
        add(fragment, tag)
    }
}

/**
 * The two views always end up in opposite states: show=true hides the content and reveals the
 * loader, and false does the reverse.
 */
fun AppCompatActivity.showLoader(show: Boolean, layout_view: View, loaderLayout: View) {
    layout_view.visibility = if (show) View.GONE else View.VISIBLE
    loaderLayout.visibility = if (show) View.VISIBLE else View.GONE
}

fun AbstractCoolnCampFragment.showLoader(show: Boolean, layout_view: View, loaderLayout: View) {
    layout_view.visibility = if (show) View.GONE else View.VISIBLE
    loaderLayout.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Uses commit(), which the fragment library rejects with IllegalStateException once the activity
 * has saved its state, so callers must run before onSaveInstanceState.
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    val trans = beginTransaction()
    trans.action()
    trans.commit()
}

/**
 * Returns silently when no view has focus, because the window token needed to hide the keyboard
 * comes from the focused view.
 */
fun AppCompatActivity.hideSoftInput() {
    (currentFocus ?: return).let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            it.windowToken,
            0
        )
    }
}

fun AppCompatActivity.getDatePickerDialog(
    context: Context,
    listener: DatePickerDialog.OnDateSetListener,
    selectedDate: LocalDate
): DatePickerDialog {
    // Joda months run 1..12 but DatePickerDialog expects 0..11, so a LocalDate in month 3 becomes
    // month index 2 here, while the year and day pass through unchanged.
    return DatePickerDialog(
        context, listener, selectedDate.year,
        selectedDate.monthOfYear - 1, selectedDate.dayOfMonth
    )
}

fun AppCompatActivity.getDatePickerDialogSpinner(
    context: Context,
    listener: DatePickerDialog.OnDateSetListener,
    selectedDate: LocalDate
): DatePickerDialog {
    // Same month conversion as above, with the custom date picker theme applied.
    return DatePickerDialog(
        context,
        R.style.CustomDatePickerDialogTheme,
        listener,
        selectedDate.year,
        selectedDate.monthOfYear - 1,
        selectedDate.dayOfMonth
    )
}
