/*
 * Binds a mutable list of participants to checkable cards and records each selection on the
 * participant itself. The adapter creates one holder per row and passes it the activity, that
 * activity's profilViewModel and the activity rules; display fills the card and installs a
 * checked-change listener. That listener asks the activity whether more participants may be
 * selected, requires complete participant infos (otherwise it opens the favori update screen),
 * checks the age limits, and writes the outcome to participant.isInscrit before calling
 * activity.updateButtonState. removeItem, restoreItem, addItem and updateItem edit that same list
 * in place and notify the RecyclerView.
 */
package com.solvevan.coolncamp.views.animations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.RegleItem
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.joda.time.LocalDate

/**
 * participants is kept by reference, so the item methods below also change the caller's list;
 * regles, ageMini and ageMaxi are passed unchanged to the ActivitesHelper checks, null included.
 */
class ActiviteAnimationParticipantsAdapter(
    val activity: ActiviteAnimationParticipantsActivity,
    val participants: MutableList<ParticipantDto>,
    private val regles: Map<String, RegleItem>?,
    val ageMini: Int?,
    val ageMaxi: Int?
) : RecyclerView.Adapter<ActiviteAnimationParticipantsAdapter.ParticipantAdapterHolder>() {
    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onBindViewHolder(holder: ParticipantAdapterHolder, position: Int) {
        holder.display(participants[position], ageMini, ageMaxi)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself; every holder gets the
     * adapter's activity, its profilViewModel and the same rules map.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantAdapterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sejour_detail_surplace_activites_animation_participants_item, parent, false)
        return ParticipantAdapterHolder(
            activity,
            activity.profilViewModel,
            view,
            regles
        )
    }

    /**
     * Implements RecyclerItemTwoActionsTouchViewHolder by exposing one foreground layout and two
     * background layouts of the row.
     */
    class ParticipantAdapterHolder(
        val activity: ActiviteAnimationParticipantsActivity,
        val viewModel: ProfilViewModel,
        item: View,
        private val regles: Map<String, RegleItem>?
    ) : RecyclerView.ViewHolder(item), RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {

        /**
         * These three layouts are the ones the two-action touch interface works with; they are
         * looked up once per holder and reused on every bind.
         */
        override val viewBackground: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_background_delete)
        override val viewBackgroundRight: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_background_update)
        override val viewForeground: RelativeLayout = item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_foreground)

        private val cardView: MaterialCardView =
            item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view)
        private val icone: ImageView =
            item.findViewById<ImageView>(R.id.participant_icone)
        private val prenomNomView =
            item.findViewById<TextView>(R.id.participant_nom_text)
        private val dateNaissanceView =
            item.findViewById<TextView>(R.id.participant_date_naissance_age_text)

        private val infosLayout = item.findViewById<LinearLayout>(R.id.infos_layout)
        private val allergiesText = item.findViewById<TextView>(R.id.allergies_text)
        private val swimText = item.findViewById<TextView>(R.id.swim_text)
        private val leaveText = item.findViewById<TextView>(R.id.leave_text)

        private var currentDateDeNaissance: LocalDate? = null

        /**
         * Runs on every bind, and a holder can be reused for another participant, so the checked
         * state and the listener are reinstalled each time instead of being set once.
         */
        fun display(participant: ParticipantDto, ageMini: Int?, ageMaxi: Int?) {
            currentDateDeNaissance = participant.getDateNaissanceFormatted()
            prenomNomView.text = participant.prenom + " " + participant.nom
            displayDateDeNaissance(participant)
            when (participant.sexe) {
                GenreEnum.F -> icone.setImageResource(R.drawable.ic_femme)
                GenreEnum.I -> icone.setImageResource(R.drawable.ic_neutre)
                else -> icone.setImageResource(R.drawable.ic_homme)
            }
            val swim = participant.swim
            if (swim != null) {
                if (swim) {
                    swimText.text = activity.resources.getString(R.string.label_swim)
                } else {
                    swimText.text = activity.resources.getString(R.string.label_no_swim)
                }
            }
            val allergies = participant.allergies
            if (allergies != null) {
                if (allergies) {
                    allergiesText.text = activity.resources.getString(R.string.label_allergies)
                } else {
                    allergiesText.text = activity.resources.getString(R.string.label_no_allergie)
                }
            }
            val leaveAlone = participant.leaveAlone
            if (leaveAlone != null) {
                if (leaveAlone) {
                    leaveText.text = activity.resources.getString(R.string.label_leave)
                } else {
                    leaveText.text = activity.resources.getString(R.string.label_no_leave)
                }
            }

            // The previous participant's listener is taken off first, so restoring the bound state
            // does not fire it.
            cardView.setOnCheckedChangeListener(null)
            // Restores the saved selection while no listener is attached, so binding never runs
            // the checks below.
            cardView.isChecked = participant.isInscrit
            // A change to checked runs the checks; a change to unchecked, or a check the activity
            // refuses, takes the else branch. Setting cardView.isChecked = false inside this block
            // fires this same listener again with false, which hides the infos, clears isInscrit
            // and updates the button before the outer call resumes. Example: for a participant
            // with missing infos, the card is unchecked and the update screen opens, then the age
            // check still runs, and isInscrit ends false.
            cardView.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && activity.canSelectMoreParticipants()) {
                    // si on peut choisir ce participant on montre ses infos additionnelles
                    if (participant.hasRequiredInfos()) {
                        // show the additional infos block
                        infosLayout.visibility = View.VISIBLE

                        // show/hide the proper additional infos according to the rules
                        showHideAdditionalInfo(ActivitesHelper.isAllergieRequired(regles), allergiesText)
                        // The leave-alone label needs both the rule and a minor participant.
                        showHideAdditionalInfo(ActivitesHelper.isLeaveAloneRequired(regles) && participant.isMineur(), leaveText)
                        showHideAdditionalInfo(ActivitesHelper.isSwimRequired(regles), swimText)

                    } else {
                        // desactivate the current checkbox before asking user to fill the missing infos
                        cardView.isChecked = false
                        // in case user did not fill all required infos when creating favori, then user will do
                        // it now from this point
                        activity.openUpdateFavoriActivity(participant.id)
                    }

                    // il faut vérifier l'age du participant par rapport aux ages mini et maxi de participation
                    if (!ActivitesHelper.isCompliantWithAgeRequirements(participant.computeAge(), ageMini, ageMaxi)) {
                        // dans tt les cas on decoche la checkbox comme ça on process pas  l'update de la liste des participants sélectionnés
                        cardView.isChecked = false

                        // construction du message d'info
                        val messageAge = ActivitesHelper.getAgeRequirementMessage(
                            activity,
                            ageMini,
                            ageMaxi
                        )
                        // Shown after the card has been unchecked, so the isInscrit assignment
                        // below stores false.
                        NotificationHelper.displayNotificationAsDialog(
                            activity,
                            messageAge
                        )
                    }

                    // update de la liste des participants sélectionnés
                    participant.isInscrit = cardView.isChecked
                } else {
                    // participant pas choisi
                    infosLayout.visibility = View.GONE
                    // Forces the card back to unchecked when the activity refuses another
                    // selection, since the user's check would otherwise stay visible.
                    cardView.isChecked = false
                    participant.isInscrit = false
                }

                // quoiqu'il arrive, on met a jour le bouton suivant qu'on a un participant séléctionné ou pas
                activity.updateButtonState()
            }
            // A click goes through toggle, so taps and programmatic checks share the one listener
            // above.
            cardView.setOnClickListener { cardView.toggle() }
        }

        /**
         * With complete infos, the label shows the formatted birthdate and the age relative to
         * today's date; if getDateNaissanceFormatted returns null, nothing is written. Without
         * complete infos, the missing-infos label is shown instead.
         */
        private fun displayDateDeNaissance(participant: ParticipantDto) {
            if (participant.hasRequiredInfos()) {
                participant.getDateNaissanceFormatted()?.let { date ->
                    dateNaissanceView.text = activity.resources.getString(
                        R.string.activite_reservations_datenaissance_age_label,
                        ActivitesHelper.formatBirthdate(activity, date),
                        ActivitesHelper.computeAge(date, LocalDate.now()).toString()
                    )
                }
            } else {
                dateNaissanceView.text = activity.resources.getString(R.string.favoris_info_manquantes)
            }
        }

        /**
         * GONE rather than INVISIBLE, so a hidden label takes no room in infosLayout.
         */
        private fun showHideAdditionalInfo(isRequired: Boolean, textView: TextView) {
            if (isRequired) {
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * position must lie in 0 until size or removeAt throws; notifyDataSetChanged rebinds every row
     * instead of animating a single removal.
     */
    fun removeItem(position: Int) {
        participants.removeAt(position)
        notifyDataSetChanged()
    }

    fun restoreItem(item: ParticipantDto, position: Int) {
        // Puts the item back at the index removeItem took it from; position may equal the size.
        participants.add(position, item)
        notifyItemInserted(position)

    }

    /**
     * The new index is size - 1 after the add: a list of 3 becomes 4 and index 3 is announced.
     */
    fun addItem(item: ParticipantDto) {
        participants.add(item)
        notifyItemInserted(participants.size - 1)
    }

    /**
     * A null argument does nothing. Otherwise the first participant with the same id gets only
     * nom, prenom and dateNaissance copied over, keeping its other fields including isInscrit, and
     * that row is rebound; when no participant has that id, the list is unchanged.
     */
    fun updateItem(particiant: ParticipantDto?) {
        particiant?.let { participant ->
            participants.find { it.id == participant.id }?.let {
                it.nom = participant.nom
                it.prenom = participant.prenom
                it.dateNaissance = participant.dateNaissance
                notifyItemChanged(participants.indexOf(it))
            }
        }
    }
}
