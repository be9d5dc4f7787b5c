/*
 * Converts dates between text, Joda-Time values and display strings. Parsing expects "yyyy-MM-dd"
 * for calendar dates and ISO 8601 text for date-times. Display strings come either from fixed Joda
 * patterns in the default locale or from Android's locale-aware DateUtils and DateFormat. The
 * comparison helpers read the current clock on each call, and the duration helper hands its work
 * to DurationFormat.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.text.format.DateUtils
import com.solvevan.coolncamp.R
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

object DateHelper {
    fun formatDuration(fin: DateTime, debut: DateTime): String {
        // The difference is taken in milliseconds and formatted down to minutes, so leftover
        // seconds are dropped; 90 minutes 30 seconds becomes a 1-hour and 30-minute pair.
        return DurationFormat().format((fin.millis - debut.millis).toDuration(DurationUnit.MILLISECONDS), DurationFormat.Unit.MINUTE)
    }

    fun parseLocalDate(str: String): LocalDate {
        // Joda throws IllegalArgumentException when the text does not match the pattern.
        return  LocalDate.parse(str, DateTimeFormat.forPattern("yyyy-MM-dd"))
    }

    fun formatLocalDate(date: LocalDate): String {
        // Joda's LocalDate.toString gives the ISO form, so this produces the same text as
        // formatDateIso.
        return date.toString()
    }

    fun parseLocalDateTime(str: String): DateTime {
        // The ISO parser accepts a bare date as well as a date with time and an optional offset.
        return DateTime.parse(str, ISODateTimeFormat.dateTimeParser())
    }

    fun parseLocalDateTimeAsLong(str: String): Long {
        return parseLocalDateTime(str).millis
    }

    fun formatDateForActivity(date: String, ctx: Context): String {
        val millis = parseLocalDateTimeAsLong(date)

        // Shows the weekday and the date without the year, ordered by the device locale.
        var dateFormatee = DateUtils.formatDateTime(
            ctx, millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
        )
        // For today's date only, the absolute text is replaced by a relative phrase at day
        // resolution.
        if (DateUtils.isToday(millis)) {
            dateFormatee = DateUtils.getRelativeTimeSpanString(
                millis, DateTime.now().millis, DateUtils.DAY_IN_MILLIS
            ).toString()
        }

        return dateFormatee
    }

    fun formatDateAnimation(date: String): String {
        // The result is the full weekday, the unpadded day number and the full month name, in the
        // default locale.
        return parseLocalDate(date).toString(DateTimeFormat.forPattern("EEEE d MMMM"))
    }

    fun isBeforeNow(date: LocalDate): Boolean {
        // The comparison is strict, so today returns false. "Now" is taken in the default time
        // zone.
        return date.isBefore(LocalDate.now())
    }

    fun isAfterNow(date: LocalDate): Boolean {
        return date.isAfter(LocalDate.now())
    }

    fun isBeforeNow(date: DateTime): Boolean {
        return date.isBefore(DateTime.now())
    }

    fun isAfterNow(date: DateTime): Boolean {
        return date.isAfter(DateTime.now())
    }

    fun nowIsBetween(now: DateTime, dateDebut: DateTime, dateFin: DateTime): Boolean {
        // Both ends are inclusive. If dateDebut is after dateFin, only the two equality checks can
        // return true.
        return now == dateDebut || now == dateFin || now.isBefore(dateFin) && now.isAfter(dateDebut)
    }

    fun nowIsBetween(now: LocalDate, dateDebut: LocalDate, dateFin: LocalDate): Boolean {
        return now == dateDebut || now == dateFin || now.isBefore(dateFin) && now.isAfter(dateDebut)
    }

    fun formatDate(date: LocalDate): String {
        val month = date.toString(DateTimeFormat.forPattern("MMMM"))
        val year = date.year
        // Gives the abbreviated weekday followed by the day number, which is placed ahead of the
        // full month name and the year.
        val dayNum = date.toString(DateTimeFormat.forPattern("E d"))
        return "$dayNum $month $year"
    }

    fun formatDateCarteFid(dateStr: String): String {
        // Gives the two-digit month and the four-digit year joined by a dot.
        return parseLocalDate(dateStr).toString(DateTimeFormat.forPattern("MM.yyyy"))
    }

    fun formatDateIso(date: LocalDate): String {
        return date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
    }

    fun formatDateTime(ctx: Context, dateTime: DateTime): String {
        val df = android.text.format.DateFormat.getMediumDateFormat(ctx)
        // The hour is in 24-hour form and zero-padded whatever the device setting, so hour 9 and
        // minute 5 give "09:05".
        val hour = dateTime.hourOfDay.toString().padStart(2, '0')
        val minute = dateTime.minuteOfHour.toString().padStart(2, '0')

        // A localized connector word taken from resources sits between the date and the time.
        val heure = ctx.getString(R.string.general_heure_a)

        return "${df.format(dateTime.toDate())} $heure $hour:$minute"
    }

    fun formatDateShort(ctx: Context, dateStr: String): String {
        val dateTime = parseLocalDateTime(dateStr)
        return formatDateShort(ctx, dateTime)
    }

    fun formatDateShort(ctx: Context, dateTime: DateTime): String {
        // Gives a short numeric date that follows the user's locale settings.
        val df = android.text.format.DateFormat.getDateFormat(ctx)
        return df.format(dateTime.toDate())
    }

    fun formatTimeShort(ctx: Context, dateTime: DateTime): String {
        // Unlike formatDateTime, this time format follows the device's 12/24-hour preference.
        val tf = android.text.format.DateFormat.getTimeFormat(ctx)
        return tf.format(dateTime.toDate())
    }

}

/**
 * The Date marks the start of this day in the default zone, and the Calendar uses the default zone
 * and locale.
 */
fun LocalDate.toCalendar(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this.toDate()
    return cal
}
