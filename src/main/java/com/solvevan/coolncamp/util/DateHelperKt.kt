@file:JvmName("DateHelperKt")

package com.solvevan.coolncamp.util

import java.util.Calendar
import org.joda.time.LocalDate

fun LocalDate.toCalendar(): Calendar {
    // Calendar takes the default zone; the date becomes midnight at the start of that day there.
    val cal = Calendar.getInstance()
    cal.time = this.toDate()
    return cal
}
