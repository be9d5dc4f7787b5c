/*
 * States a CalendarDay can take; CalendarDay keeps its state in a var, so it can change.
 */
package com.solvevan.coolncamp.data

enum class CalendarDayState {
    SELECTED,
    UNSELECTED,
    DISABLED
}
