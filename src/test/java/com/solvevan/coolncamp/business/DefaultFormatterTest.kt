/*
 * Checks the formatter picked for an issuer on place names and review notes.
 */
package com.solvevan.coolncamp.business

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultFormatterTest {

    @Test
    fun theDefaultBrandFormatsPlacesAndNotes() {
        val formatter = DefaultFormatter.getFormatterByIssuer("CoolNCamp")
        assertEquals("Vannes, Morbihan, France", formatter.formatLieu("Vannes", "Morbihan", "France"))
        // A null region is left out together with its comma.
        assertEquals("Vannes, France", formatter.formatLieu("Vannes", null, "France"))
        assertEquals("", formatter.formatLieu(null))
        // 4.9 gives "4": the note is cut down, not rounded.
        assertEquals("4", formatter.formatAvicClientNoteGlobale(4.9f))
        assertEquals("10", formatter.formatAvicClientNoteGlobaleMax(10f))
    }
}
