/*
 * Drives the home screen's Messages tab in Robolectric against the server that AppTest exposes as
 * server. The first test follows one path: the bottom navigation badge, the order of the message
 * list, the detail screen, the opened link and a swipe delete. badgeShown is shared by these steps
 * and reads the badge only after moving to the profile tab, since the badge is attached once that
 * tab's menu is made. Edits to the server's message list are wrapped in
 * synchronized(server.state). The second test stops the server so that a delete and a reload both
 * fail.
 */
package com.solvevan.coolncamp.views.home.messages

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.isoDateTime
import com.solvevan.coolncamp.backend.parseDateTime
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.click
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.startHome
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.profil.rowTexts
import com.solvevan.coolncamp.views.home.profil.rows
import com.solvevan.coolncamp.views.home.profil.swipe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Messages tab, its badge, a message's detail and swiping one away. */
class MessagesTest : AppTest() {

    /** Whether home's Messages tab shows its badge, once home has checked the messages: it does so when its
     *  app bar's menu is made, which a tab other than Séjours shows (frames run, as time passes). */
    private fun badgeShown(home: HomeActivity): Boolean {
        home.click(R.id.navigation_profil)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The badge is attached only after frames run, so each poll advances the main looper by 50
        // ms before looking. waitUntil repeats until getBadge is non-null, which is what lets the
        // !! on the next line hold.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); nav.getBadge(R.id.navigation_messages) != null }
        return nav.getBadge(R.id.navigation_messages)!!.isVisible
    }

    @Test
    fun readDetailAndDeleteMessages() {
        signIn(MARIE, MARIE_PASSWORD)
        val home = startHome()
        assertEquals(true, badgeShown(home))

        home.click(R.id.navigation_messages)
        // The list is read only once the adapter holds three rows. Those are the three ids that
        // the order check below names.
        waitUntil { home.findViewById<RecyclerView>(R.id.message_recyclerview)?.adapter?.itemCount == 3 }
        val list = home.findViewById<RecyclerView>(R.id.message_recyclerview)
        val messages = server.state.userByLogin(MARIE)!!.messages
        val newest = messages.first { it.str("id") == "msg-2" }
        // The expected order is msg-2, msg-1, msg-3. The row texts are compared to the server's
        // texte values looked up by id, not to literals.
        assertEquals(listOf("msg-2", "msg-1", "msg-3").map { id -> messages.first { it.str("id") == id }.str("texte") },
            rowTexts(list, R.id.message_item_texte))
        // Opening the tab saves the date of msg-2, the newest message, as the last viewed date.
        // The badge checks that follow depend on this saved date.
        assertEquals(newest.str("date"), PreferencesHelper.getLastViewMessageDate())

        // Seen: the next home has no badge; a newer message brings it back.
        assertEquals(false, badgeShown(startHome()))
        // Adds a copy of msg-2 with id msg-9 and a date one hour later, formatted by isoDateTime,
        // so it is newer than the saved date. Copying into a new LinkedHashMap leaves msg-2's own
        // map unchanged.
        synchronized(server.state) { messages.add(LinkedHashMap(newest).apply { this["id"] = "msg-9"; this["date"] = isoDateTime(parseDateTime(newest.str("date")!!).plusHours(1)) }) }
        assertEquals(true, badgeShown(startHome()))
        // Removes the copy again, so the list holds its three messages for the steps below.
        synchronized(server.state) { messages.removeAll { it["id"] == "msg-9" } }

        // A tap opens the message; its button opens its link.
        rows(list)[1].findViewById<View>(R.id.message_item_view_layout).tap()
        val detail = nextStarted(MessageDetailActivity::class.java)
        assertEquals(messages.first { it.str("id") == "msg-1" }.str("texte"), detail.text(R.id.message_detail_text))
        assertEquals("Voir le programme", detail.text(R.id.message_detail_button))
        detail.click(R.id.message_detail_button)
        val opened = startedIntent()
        // The action and the data string are compared as one pair, so a mismatch shows both.
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/campings/h1/programme", opened.action to opened.dataString)

        // Row 0 is msg-2. The wait needs the server list, the adapter and the recorded DELETE call
        // all to agree before the remaining ids are checked.
        swipe(list, 0, ItemTouchHelper.LEFT)
        waitUntil { messages.size == 2 && list.adapter?.itemCount == 2 && "DELETE /moi/messages/msg-2" in server.calls }
        assertEquals(listOf("msg-1", "msg-3"), messages.map { it.str("id") })
    }

    @Test
    fun aFailedDeleteOrLoadEndsTheLoader() {
        signIn(MARIE, MARIE_PASSWORD)
        val home = startHome()
        home.click(R.id.navigation_messages)
        waitUntil { home.findViewById<RecyclerView>(R.id.message_recyclerview)?.adapter?.itemCount == 3 }
        // Declared as a local function so that each poll looks up MessagesFragment again and reads
        // the loader's visibility fresh.
        fun loader() = home.supportFragmentManager.fragments.first { it is MessagesFragment }.requireView()
            .findViewById<View>(R.id.include_loader_layout).visibility
        // With the server stopped, the swipe's DELETE fails. The loader must then be gone, and
        // exactly one snackbar must show the network error.
        server.stop()
        swipe(home.findViewById(R.id.message_recyclerview), 0, ItemTouchHelper.LEFT)
        waitUntil { loader() == View.GONE }
        assertEquals(home.getString(R.string.error_network_ko), home.snackbars().single())

        // the tab opened again: its load fails too
        home.click(R.id.navigation_profil)
        home.click(R.id.navigation_messages)
        // This wait is the only check left: a failed load must still hide the loader.
        waitUntil { loader() == View.GONE }
    }
}
