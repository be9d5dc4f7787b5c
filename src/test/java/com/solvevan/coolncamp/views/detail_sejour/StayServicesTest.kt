package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.CLAIRE
import com.solvevan.coolncamp.CLAIRE_PASSWORD
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.map
import com.solvevan.coolncamp.backend.maps
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.backend.strings
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.message
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.shownDialog
import com.solvevan.coolncamp.snackbars
import com.solvevan.coolncamp.shows
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.views.custom.PhotoLayout
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The stay services the stay dashboard's quick accesses open, as the stay's owner. */
class StayServicesTest : AppTest() {

    private val stay get() = server.state.stay("S1001")!!

    @Before
    fun signInAsOwner() {
        // FileProvider keeps its roots in a static cache, while Robolectric gives each test its own storage dir
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        signIn(MARIE, MARIE_PASSWORD)
    }

    /** Clicks the stay's quick access [id] as its dashboard does, and builds the screen it starts. */
    private fun <T : Activity> open(id: String, type: Class<T>, sejourId: String = "S1001"): T {
        val koin = GlobalContext.get()
        val sejour = koin.get<CoolnCampRepository>().sejour(sejourId).blockingGet()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        sejour.accesRapides!!.first { it.id == id }
            .handleClicked(host, sejour, FirebaseAnalytics.getInstance(host), GenericListHelper(host, koin.get())) {}
        return followStarted(type)
    }

    private fun RecyclerView.loaded(): RecyclerView = also { waitUntil { adapter != null } }

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        // the sticky headers' manager keeps its first row on relayout: scroll down as a finger would
        waitUntil { findViewHolderForAdapterPosition(position) != null || false.also { scrollBy(0, 40) } }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The alert dialog showing, if any. */
    private fun dialog() = shownDialog() as? AlertDialog

    /** Taps an empty photo slot: the camera app (absent here) gets the FileProvider uri to write
     *  to; the photo is written there and the result handed back as Android does. */
    private fun takePhoto(activity: Activity, slot: View, taken: () -> Boolean) {
        slot.tap()
        val capture = startedIntent()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val uri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // file_paths.xml: the uri's "pictures" root is the app's external Pictures dir
        assertEquals("pictures", uri.pathSegments[0])
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
            File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        waitUntil { taken() }
    }

    @Test
    fun coTravellersAreInvitedAndRevokedByTheOwner_theInvitedOneSeesTheStay() {
        val a = open("DPL_PARTICIPANTS", InviterSejournantActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.sejour_detail_reservation_inviter_sejournant_recyclerview).loaded()
        fun emails(l: RecyclerView) = (l.adapter as InviterSejournantAdapter).list.map { it.email }
        // the owner comes flagged "hote" and is left out
        assertEquals(listOf("lea.durand@example.com"), emails(list))
        val field = a.findViewById<EditText>(R.id.sejour_detail_reservation_inviter_sejournant_email_textinput)
        fun invite(screen: Activity, email: String): CharSequence? {
            val layout = screen.findViewById<TextInputLayout>(R.id.sejour_detail_reservation_inviter_sejournant_email_textinput_layout)
            layout.error = null
            screen.findViewById<EditText>(R.id.sejour_detail_reservation_inviter_sejournant_email_textinput).setText(email)
            screen.findViewById<View>(R.id.sejour_detail_reservation_inviter_sejournant_inviter_button).tap()
            shadowOf(Looper.getMainLooper()).idle()
            return layout.error
        }
        invite(a, "")
        assertTrue(shows(a, a.getString(R.string.error_champ_obligatoire), shown = { true }))
        assertEquals(a.getString(R.string.error_format_identifiant_invalide), invite(a, "claire.petit"))
        assertEquals(a.getString(R.string.api_message_invitation_emaildejaattache, "lea.durand@example.com"), invite(a, "lea.durand@example.com"))
        assertEquals(a.getString(R.string.api_message_invitation_emaildejaattache, "marie.dupont@example.com"), invite(a, "marie.dupont@example.com"))
        assertEquals(listOf("lea.durand@example.com"), stay.guests)

        invite(a, "claire.petit@example.com")
        waitUntil { emails(list).size == 2 }
        assertEquals(listOf("lea.durand@example.com", "claire.petit@example.com"), stay.guests)
        assertEquals(a.getString(R.string.message_inviter_sejournant_ok, "claire.petit@example.com"), dialog()?.message)
        assertEquals("", field.text.toString())

        // the owner swipes Léa away
        assertTrue(list.itemDecorationCount > 0)
        a.onSwiped(list.getChildViewHolder(list.row(0)), ItemTouchHelper.LEFT, 0)
        waitUntil { stay.guests == listOf("claire.petit@example.com") }
        waitUntil { list.adapter?.itemCount == 1 && emails(list) == listOf("claire.petit@example.com") }

        // Claire now has the stay among hers; she can't swipe, and the owner (hidden from her list) is already attached
        signIn(CLAIRE, CLAIRE_PASSWORD)
        assertTrue(GlobalContext.get().get<CoolnCampRepository>().mesSejours().blockingFirst().any { it.id == "S1001" })
        val b = open("DPL_PARTICIPANTS", InviterSejournantActivity::class.java)
        val guestList = b.findViewById<RecyclerView>(R.id.sejour_detail_reservation_inviter_sejournant_recyclerview).loaded()
        assertEquals(listOf("claire.petit@example.com"), emails(guestList))
        assertEquals(0, guestList.itemDecorationCount)
        invite(b, "marie.dupont@example.com")
        waitUntil { shows(b, b.getString(R.string.api_message_invitation_emaildejaattache, "marie.dupont@example.com"), shown = { true }) }
        assertEquals(listOf("claire.petit@example.com"), stay.guests)
    }

    @Test
    fun arrivalTimeIsRequiredSentOnceAndOnlyConfirmedWhenUnchanged() {
        var a = open("DPL_ETA", HeureArriveeActivity::class.java)
        var list = a.findViewById<RecyclerView>(R.id.sejour_detail_reservation_heure_arrivee_recyclerview).loaded()
        assertEquals(6, list.adapter!!.itemCount)
        a.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).tap()
        assertEquals(a.getString(R.string.horairearriveecontroller_message_horairemanquant), dialog()?.message)
        dialog()!!.dismiss()

        list.row(1).findViewById<View>(R.id.checkbox_layout).tap()
        a.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).tap()
        assertEquals(null, dialog())
        waitUntil { dialog() != null }
        assertEquals("15:00", stay.eta)
        assertEquals(a.getString(R.string.horairearriveecontroller_message_horairevalide, "15h - 16h"), dialog()?.message)
        confirmDialog()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)

        // reopened in a new run of the app (the adapter's companion starts empty): the declared slot is
        // ticked; sent again, it is confirmed at once by its label, without a call
        HeureArriveeAdapter.selected = null
        HeureArriveeAdapter.selectedLabel = null
        a = open("DPL_ETA", HeureArriveeActivity::class.java)
        list = a.findViewById<RecyclerView>(R.id.sejour_detail_reservation_heure_arrivee_recyclerview).loaded()
        assertTrue(list.row(1).findViewById<CheckBox>(R.id.checkbox).isChecked)
        assertFalse(list.row(2).findViewById<CheckBox>(R.id.checkbox).isChecked)
        a.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).tap()
        assertEquals(a.getString(R.string.horairearriveecontroller_message_horairevalide, "15h - 16h"), dialog()?.message)
    }

    @Test
    fun aSlotPickedOnOneStayIsNotTickedOnAnother() {
        val a = open("DPL_ETA", HeureArriveeActivity::class.java)
        a.findViewById<RecyclerView>(R.id.sejour_detail_reservation_heure_arrivee_recyclerview).loaded()
            .row(1).findViewById<View>(R.id.checkbox_layout).tap()

        // her other stay has no declared time: no slot ticked, and sending asks for one
        val b = open("DPL_ETA", HeureArriveeActivity::class.java, "S1002")
        val list = b.findViewById<RecyclerView>(R.id.sejour_detail_reservation_heure_arrivee_recyclerview).loaded()
        assertTrue((0 until list.adapter!!.itemCount).none { list.row(it).findViewById<CheckBox>(R.id.checkbox).isChecked })
        b.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).tap()
        assertEquals(b.getString(R.string.horairearriveecontroller_message_horairemanquant), dialog()?.message)
        assertEquals(null, server.state.stay("S1002")!!.eta)
    }

    @Test
    fun arrivalTimeThatCannotBeSentSaysSo() {
        val a = open("DPL_ETA", HeureArriveeActivity::class.java)
        a.findViewById<RecyclerView>(R.id.sejour_detail_reservation_heure_arrivee_recyclerview).loaded()
            .row(2).findViewById<View>(R.id.checkbox_layout).tap()
        server.stop()
        a.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).tap()
        waitUntil { a.getString(R.string.error_network_ko) in a.snackbars() }
        assertEquals(null, stay.eta)
    }

    @Test
    fun luggageTicksAreSavedAndShownOnReopening() {
        var a = open("DPL_ORGANISER", BagagesActivity::class.java)
        var list = a.findViewById<RecyclerView>(R.id.sejour_detail_bagages_recyclerview).loaded()
        assertEquals(listOf("Vêtements", "Enfants", "Documents"), (list.adapter as BagagesAdapter).bagagesByCategories.keys.toList())
        // rows: header, Maillots, Coupe-vent, Chaussures, header, Doudou, ...
        list.row(2).findViewById<View>(R.id.checkbox_layout).tap()
        list.row(5).findViewById<View>(R.id.checkbox_layout).tap()
        // "mes bagages" keeps the ticked items only
        a.findViewById<View>(R.id.sejour_detail_bagages_toggle_button).tap()
        assertEquals(mapOf("Vêtements" to listOf("Coupe-vent"), "Enfants" to listOf("Doudou")),
            (list.adapter as BagagesAdapter).bagagesByCategories.mapValues { e -> e.value.map { it.titre } })
        a.findViewById<View>(R.id.sejour_detail_bagages_toggle_button).tap()
        a.findViewById<View>(R.id.sejour_detail_bagages_envoyer_button).tap()
        fun ticked() = stay.bagages.flatMap { it.maps("bagages") }.filter { it["etat"] == true }.map { it.str("id") }
        waitUntil { ticked() == listOf("b-2", "b-4") }

        a = open("DPL_ORGANISER", BagagesActivity::class.java)
        list = a.findViewById<RecyclerView>(R.id.sejour_detail_bagages_recyclerview).loaded()
        assertEquals(listOf(false, true, false, true), listOf(1, 2, 3, 5).map { list.row(it).findViewById<CheckBox>(R.id.checkbox).isChecked })
    }

    @Test
    fun comfortOptionIsRequestedWithACommentWhenOrderable() {
        val c = open("DPL_CONFORT", ConfortActivity::class.java)
        val list = c.findViewById<RecyclerView>(R.id.sejour_detail_reservation_confort_recyclerview).loaded()
        assertEquals(4, list.adapter!!.itemCount)
        fun detail(position: Int): ConfortDetailActivity {
            list.row(position).findViewById<View>(R.id.options_item_layout).tap()
            return followStarted(ConfortDetailActivity::class.java)
        }
        val bikes = detail(3)
        assertFalse(bikes.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_commander_button).isEnabled)
        assertEquals(View.VISIBLE, bikes.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_non_commandable_text).visibility)
        assertEquals(View.GONE, bikes.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_commentaire_edittext_layout).visibility)

        val d = detail(0)
        d.findViewById<EditText>(R.id.sejour_detail_reservation_confort_detail_commentaire_edittext).setText("Pour le lit du bébé")
        d.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_commander_button).tap()
        waitUntil { d.supportFragmentManager.findFragmentByTag(SuccessDialog.TAG) != null }
        assertEquals(listOf("c-1" to "Pour le lit du bébé"), stay.confortRequests.map { it["confort"] to it["commentaire"] })
        (d.supportFragmentManager.findFragmentByTag(SuccessDialog.TAG) as SuccessDialog).requireView()
            .findViewById<View>(R.id.fermer_button).tap()
        returnTo(c, d)
        assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
        val requested = c.getString(R.string.confortscontroller_label_datedemande)
        waitUntil { list.row(0).findViewById<TextView>(R.id.date_last).text.startsWith(requested) }
        assertFalse(list.row(1).findViewById<TextView>(R.id.date_last).text.startsWith(requested))
    }

    @Test
    fun problemIsReportedDuringTheStayWithTwoPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val s = open("DPL_SIGNALER_PB", SignalerPbActivity::class.java)
        val list = s.findViewById<RecyclerView>(R.id.sejour_detail_reservation_signaler_pb_recyclerview).loaded()
        assertEquals(1, list.adapter!!.itemCount)
        // the reported problem reads once, as its extract; a tap switches to its full text
        val reported = list.row(0)
        val reads = { texts(reported, View::isShown).count { it == "La lampe de la terrasse ne fonctionne pas." } }
        assertEquals(1 to true, reads() to reported.findViewById<View>(R.id.description_extract).isShown)
        reported.findViewById<View>(R.id.ticket_item_layout).tap()
        assertEquals(1 to true, reads() to reported.findViewById<View>(R.id.description).isShown)
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_input_layout).visibility)
        val message = s.findViewById<EditText>(R.id.sejour_detail_reservation_signaler_pb_message_textArea)
        val send = s.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_envoyer_button)
        message.setText("")
        send.tap()
        waitUntil { shows(s, s.getString(R.string.ticketcontroller_message_problememanquant), shown = { true }) }

        val photos = s.findViewById<PhotoLayout>(R.id.photoLayout)
        takePhoto(s, photos.imageView1) { photos.isPhotoTaken(0) }
        takePhoto(s, photos.imageView2) { photos.isPhotoTaken(1) }
        // a taken photo opens its preview, where it can be deleted
        photos.imageView2.tap()
        val preview = followStarted(PreviewPhotoActivity::class.java)
        preview.findViewById<View>(R.id.preview_photo_delete).tap()
        returnTo(s, preview)
        assertFalse(photos.isPhotoTaken(1))
        takePhoto(s, photos.imageView2) { photos.isPhotoTaken(1) }

        message.setText("Plus d'eau chaude")
        s.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_absence_layout).tap()
        send.tap()
        waitUntil { stay.tickets.size == 2 }
        val ticket = stay.tickets.last()
        assertEquals("Plus d'eau chaude", ticket.str("message"))
        assertEquals(true, ticket["autorisation_intervention_absence"])
        assertEquals(2, ticket.strings("images").count { server.state.images.containsKey(it.substringAfterLast('/')) })
        waitUntil { dialog() != null && list.adapter!!.itemCount == 2 }
        assertEquals(server.state.config.map("textes")!!.str("ticket_reponse"), dialog()?.message)
        assertEquals("", message.text.toString())
        assertFalse(photos.isPhotoTaken(0))

        // after the stay the form is gone
        val after = open("DPL_SIGNALER_PB", SignalerPbActivity::class.java, "S1002")
        after.findViewById<RecyclerView>(R.id.sejour_detail_reservation_signaler_pb_recyclerview).loaded()
        assertEquals(View.GONE, after.findViewById<View>(R.id.sejour_detail_reservation_signaler_pb_input_layout).visibility)
    }

    /** The one panel the inventory screen shows, once loaded. */
    private fun panel(e: Activity): Int? = listOf(R.id.etat_des_lieux_choix_layout, R.id.recap_aucun_pb_layout,
        R.id.recap_delai_depasse_layout, R.id.recap_etat_des_lieux_layout)
        .filter { e.findViewById<View>(it).visibility == View.VISIBLE }.singleOrNull()

    @Test
    fun inventoryWithoutProblemIsDeclaredInTime() {
        val e = open("DPL_ETAT_LIEUX", EtatDesLieuxActivity::class.java)
        waitUntil { panel(e) == R.id.etat_des_lieux_choix_layout }
        e.findViewById<View>(R.id.etat_des_lieux_choix_aucun_incident_radio).tap()
        e.findViewById<View>(R.id.etat_des_lieux_choix_valider_button).tap()
        confirmDialog()
        waitUntil { stay.inventory != null }
        assertEquals(listOf(false, false), listOf("incident", "proprete").map { stay.inventory!!.map(it)!!["etat"] })
        waitUntil { panel(e) == R.id.recap_aucun_pb_layout }
        assertEquals(server.state.config.map("textes")!!.str("etat_des_lieux_reponse"), dialog()?.message)
        assertTrue(e.findViewById<TextView>(R.id.recap_aucun_pb_envoye_le).text.length > e.getString(R.string.inventorycontroller_date_part1).length + 1)

        // past the deadline (a stay that ended weeks ago) the screen only says so
        val late = open("DPL_ETAT_LIEUX", EtatDesLieuxActivity::class.java, "S1002")
        waitUntil { panel(late) == R.id.recap_delai_depasse_layout }
        assertEquals(server.state.config.map("textes")!!.str("etat_des_lieux_depasse"),
            late.findViewById<TextView>(R.id.recap_delai_depasse_message).text.toString())
    }

    @Test
    fun inventoryProblemIsDescribedWithAPhotoRecappedAndDeclared() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val e = open("DPL_ETAT_LIEUX", EtatDesLieuxActivity::class.java)
        waitUntil { panel(e) == R.id.etat_des_lieux_choix_layout }
        e.findViewById<View>(R.id.etat_des_lieux_choix_incident_radio).tap()
        e.findViewById<View>(R.id.etat_des_lieux_choix_description_button).tap()
        val p = followStarted(EtatDesLieuxPbActivity::class.java)
        val declare = p.findViewById<View>(R.id.etat_lieux_pb_declarer_button)
        p.findViewById<View>(R.id.etat_lieux_pb_incident_checkbox).tap()
        // a ticked problem needs its description
        assertFalse(declare.isEnabled)
        p.findViewById<View>(R.id.etat_lieux_pb_incident_description).tap()
        fun editText(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        editText(dialog()!!.window!!.decorView)!!.setText("Fuite sous l'évier")
        confirmDialog()
        assertTrue(declare.isEnabled)
        val incidentPhotos = p.findViewById<PhotoLayout>(R.id.etat_lieux_pb_incident_photo_layout)
        takePhoto(p, incidentPhotos.imageView1) { incidentPhotos.isPhotoTaken(0) }
        p.findViewById<View>(R.id.etat_lieux_pb_absence_layout).tap()
        declare.tap()

        val r = followStarted(EtatDesLieuxPbRecapActivity::class.java)
        assertEquals("Fuite sous l'évier", r.findViewById<TextView>(R.id.pb_recap_etat_des_lieux_incident_declare_message).text.toString())
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.pb_recap_etat_des_lieux_incident_declare_image1).visibility)
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.pb_recap_etat_des_lieux_aucun_pb_proprete_declare).visibility)
        assertEquals(r.getString(R.string.autorisationAbsenceOk), r.findViewById<TextView>(R.id.absence_textview).text.toString())
        r.findViewById<View>(R.id.pb_recap_etat_des_lieux_valider_button).tap()
        confirmDialog()
        waitUntil { stay.inventory != null }
        val incident = stay.inventory!!.map("incident")!!
        assertEquals(listOf(true, "Fuite sous l'évier", 1), listOf(incident["etat"], incident["message"], incident.strings("images").size))
        assertEquals(false, stay.inventory!!.map("proprete")!!["etat"])
        assertEquals(true, stay.inventory!!["autorisation_intervention_absence"])

        waitUntil { dialog() != null }
        assertEquals(server.state.config.map("textes")!!.str("etat_des_lieux_reponse"), dialog()?.message)
        confirmDialog()
        val shown = followStarted(EtatDesLieuxActivity::class.java)
        waitUntil { panel(shown) == R.id.recap_etat_des_lieux_layout }
        assertEquals("Fuite sous l'évier", shown.findViewById<TextView>(R.id.recap_etat_des_lieux_incident_declare_message).text.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.recap_etat_des_lieux_incident_declare_image1).visibility)
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.recap_etat_des_lieux_aucun_pb_proprete_declare).visibility)
        assertEquals(shown.getString(R.string.autorisationAbsenceOk), shown.findViewById<TextView>(R.id.absence_textview).text.toString())
    }

    @Test
    fun luggageThatCannotBeSavedSaysSo() {
        val a = open("DPL_ORGANISER", BagagesActivity::class.java)
        a.findViewById<RecyclerView>(R.id.sejour_detail_bagages_recyclerview).loaded()
        server.stop()
        a.findViewById<View>(R.id.sejour_detail_bagages_envoyer_button).tap()
        waitUntil { a.getString(R.string.error_network_ko) in a.snackbars() }
    }

    @Test
    fun comfortOptionThatCannotBeRequestedSaysSo() {
        val c = open("DPL_CONFORT", ConfortActivity::class.java)
        c.findViewById<RecyclerView>(R.id.sejour_detail_reservation_confort_recyclerview).loaded()
            .row(0).findViewById<View>(R.id.options_item_layout).tap()
        val d = followStarted(ConfortDetailActivity::class.java)
        d.findViewById<EditText>(R.id.sejour_detail_reservation_confort_detail_commentaire_edittext).setText("Pour le lit du bébé")
        server.stop()
        d.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_commander_button).tap()
        waitUntil { d.getString(R.string.error_network_ko) in d.snackbars() }
    }

    @Test
    fun inventoryThatCannotBeSentOrLoadedEndsItsLoader() {
        val e = open("DPL_ETAT_LIEUX", EtatDesLieuxActivity::class.java)
        waitUntil { panel(e) == R.id.etat_des_lieux_choix_layout }
        server.stop()
        e.findViewById<View>(R.id.etat_des_lieux_choix_aucun_incident_radio).tap()
        e.findViewById<View>(R.id.etat_des_lieux_choix_valider_button).tap()
        confirmDialog()
        waitUntil { e.findViewById<View>(R.id.include_loader_layout).visibility == View.GONE }
        assertEquals(listOf(e.getString(R.string.error_network_ko)), e.snackbars())
        // opened again, its load fails the same way
        val again = Robolectric.buildActivity(EtatDesLieuxActivity::class.java, e.intent).setup().get()
        waitUntil { again.findViewById<View>(R.id.include_loader_layout).visibility == View.GONE }
    }
}
