/*
 * Pairs a date with a mutable state; label is formatted once at construction and, being declared
 * in the body, stays out of equals, copy and toString.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.views.animations.ActivitesHelper
import org.joda.time.LocalDate

data class CalendarDay(val date: LocalDate, var state: CalendarDayState) {
    val label: String = ActivitesHelper.formatJourCalendrier(date)
}
