/*
 * Checks DateHelper's conversions between server strings and Joda values: a plain ISO date
 * round-trips, formatDateCarteFid keeps only month and year, and a date-time with an offset keeps
 * its instant rather than its wall-clock time.
 */
package com.solvevan.coolncamp.util

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DateHelperTest {

    @Test
    fun datesFromTheServerAreParsed() {
        assertEquals(LocalDate(2024, 7, 1), DateHelper.parseLocalDate("2024-07-01"))
        assertEquals("2024-07-01", DateHelper.formatDateIso(LocalDate(2024, 7, 1)))
        assertEquals("03.2024", DateHelper.formatDateCarteFid("2024-03-15"))

        val withOffset = DateHelper.parseLocalDateTime("2024-07-01T10:30:00+02:00")
        // 10:30 at +02:00 is 08:30 UTC, so the millis are those of that UTC instant and the offset
        // is applied, not dropped.
        assertEquals(1719822600000L, withOffset.millis)
        assertEquals(8, withOffset.withZone(DateTimeZone.UTC).hourOfDay)
        assertEquals(DateHelper.parseLocalDateTime("2024-07-01T08:30:00Z").millis, DateHelper.parseLocalDateTimeAsLong("2024-07-01T10:30:00+02:00"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aDateWithATimeIsNotAPlainDate() {
        // A string with a time part is rejected with IllegalArgumentException instead of being cut
        // down to its day.
        DateHelper.parseLocalDate("2024-07-01T10:30:00")
    }
}
