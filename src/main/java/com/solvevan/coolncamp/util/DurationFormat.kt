/*
 * Turns a kotlin Duration into space-separated, localized amount-and-unit pieces, going from days
 * down to a chosen smallest unit. Each unit in turn takes the whole count that fits in the
 * remainder, and that amount is subtracted before the next unit. Zero pieces are left out, and if
 * every piece down to the smallest unit is zero, a single zero of that unit is printed. Unit names
 * come from ICU on Android P and later and from fixed English abbreviations before that.
 */
package com.solvevan.coolncamp.util

import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import android.os.Build
import java.text.NumberFormat
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class DurationFormat(
    val locale: Locale = Locale.getDefault()
) {
    /**
     * Declaration order matters, because format walks values() from the largest unit to the
     * smallest.
     */
    enum class Unit {
        DAY,
        HOUR,
        MINUTE,
        SECOND,
        MILLISECOND
    }

    /**
     * For 1 day 3 hours 5 minutes 20 seconds with MINUTE, the pieces are 1, 3 and 5, and the
     * seconds are never reached. Each amount is joined to its unit name with no space.
     */
    fun format(
        duration: Duration,
        smallestUnit: DurationFormat.Unit = Unit.SECOND
    ): String {
        var remainder = duration
        val result = mutableListOf<String>()
        for (unit in Unit.values()) {
            // The count is truncated toward zero, so 90 minutes counted in hours gives 1, leaving
            // 30 minutes in the remainder.
            val component = calculateComponent(unit, remainder)
            // remove the unit from the remainder
            when (unit) {
                Unit.DAY -> {
                    remainder -= component.toDuration(DurationUnit.DAYS)
                }
                Unit.HOUR -> {
                    remainder -= component.toDuration(DurationUnit.HOURS)
                }
                Unit.MINUTE -> {
                    remainder -= component.toDuration(DurationUnit.MINUTES)
                }
                Unit.SECOND -> {
                    remainder -= component.toDuration(DurationUnit.SECONDS)
                }
                Unit.MILLISECOND -> {
                    remainder -= component.toDuration(DurationUnit.MILLISECONDS)
                }
            }

            // format the unit to a short string that respects i18n
            val unitString = unitDisplayName(unit)

            if (component > 0) {
                val amount = NumberFormat.getInstance(locale).format(component)
                result.add("$amount$unitString")
            }

            // Breaking here means smaller units are never looked at. Zero is printed only when
            // nothing was added, so 40 seconds with MINUTE yields "0" plus the minute name.
            if (unit == smallestUnit) {
                val amount = NumberFormat.getInstance(locale).format(0L)
                if (result.isEmpty()) {
                    result.add("$amount$unitString")
                }
                break
            }
        }

        // format the accumulated components into the final string
        return result.joinToString(" ")
    }

    private fun calculateComponent(unit: Unit, remainder: Duration) : Long {
        val component = when(unit) {
            Unit.DAY -> remainder.toDouble(DurationUnit.DAYS)
            Unit.HOUR -> remainder.toDouble(DurationUnit.HOURS)
            Unit.MINUTE -> remainder.toDouble(DurationUnit.MINUTES)
            Unit.SECOND -> remainder.toDouble(DurationUnit.SECONDS)
            Unit.MILLISECOND -> remainder.toDouble(DurationUnit.MILLISECONDS)
        }

        // toLong drops the fractional part, and the remainder subtraction in format depends on
        // that whole number.
        return component.toLong()
    }

    private fun unitDisplayName(unit: Unit) : String {
        // MeasureFormat.getUnitDisplayName exists only from API 28, so older devices use the
        // English strings below.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val formatter = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NUMERIC)
            when (unit) {
                Unit.DAY -> formatter.getUnitDisplayName(MeasureUnit.DAY)
                Unit.HOUR -> formatter.getUnitDisplayName(MeasureUnit.HOUR)
                Unit.MINUTE -> formatter.getUnitDisplayName(MeasureUnit.MINUTE)
                Unit.SECOND -> formatter.getUnitDisplayName(MeasureUnit.SECOND)
                Unit.MILLISECOND -> formatter.getUnitDisplayName(MeasureUnit.MILLISECOND)
            }
        } else {
            // Fallback
            when (unit) {
                // These strings stay English whatever the locale, while the amounts are still
                // formatted for the locale.
                Unit.DAY -> "day"
                Unit.HOUR -> "hour"
                Unit.MINUTE -> "min"
                Unit.SECOND -> "sec"
                Unit.MILLISECOND -> "msec"
            }
        }
    }

}
