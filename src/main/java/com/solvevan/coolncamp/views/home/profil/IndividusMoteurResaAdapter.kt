/*
 * Lists IndividuMoteurResa participants, showing each one's full name and either their birthdate
 * with age or a missing-date label. Rows expose a left background, a right background and a
 * foreground for RecyclerItemTwoActionsTouchViewHolder. The adapter changes the list it was given
 * in place. removeItem, restoreItem and addItem change list membership, while updateItem copies
 * new field values onto the element with the same id, so that element keeps its place in the list.
 * Holders get the activity so they can read string resources.
 */
package com.solvevan.coolncamp.views.home.profil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder
import com.solvevan.coolncamp.views.animations.ActivitesHelper
import org.joda.time.LocalDate

class IndividusMoteurResaAdapter(val activity: IndividusMoteurResaActivity, val individus: MutableList<IndividuMoteurResa>) : RecyclerView.Adapter<IndividusMoteurResaAdapter.IndividuAdapterHolder>() {
    override fun getItemCount(): Int {
        return individus.size
    }

    override fun onBindViewHolder(holder: IndividuAdapterHolder, position: Int) {
        holder.display(individus[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividuAdapterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.individu_moteur_resa_item, parent, false)
        // Every holder receives the same activity and its profilViewModel.
        return IndividuAdapterHolder(activity, activity.profilViewModel, view)
    }

    fun removeItem(position: Int) {
        individus.removeAt(position)
        // Rebinds every row rather than only the removed one.
        notifyDataSetChanged()
    }

    /**
     * Puts the element back at the index removeItem took it from; position may equal the size.
     */
    fun restoreItem(item: IndividuMoteurResa, position: Int) {
        individus.add(position, item)
        notifyItemInserted(position)
    }

    fun addItem(item: IndividuMoteurResa) {
        individus.add(item)
        // The appended item sits at the last index; with 2 participants it is inserted at 2.
        notifyItemInserted(individus.size - 1)
    }

    fun updateItem(particiant: IndividuMoteurResa?) {
        particiant?.let {
            // The first element whose id matches is changed in place. A null argument or an id
            // that is not found changes nothing and sends no notification.
            individus.find { it.id == particiant.id }?.let { r ->
                r.nom = particiant.nom
                r.prenom = particiant.prenom
                r.dateNaissance = particiant.dateNaissance
                // Only the row of the element just changed is rebound.
                notifyItemChanged(individus.indexOf(r))
            }
        }
    }

    class IndividuAdapterHolder(val activity: AppCompatActivity,
                                val viewModel: ProfilViewModel,
                                item: View) : RecyclerView.ViewHolder(item), RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout
        override val viewBackgroundRight: RelativeLayout
        override val viewForeground: RelativeLayout
        private val prenomNomView: TextView
        private val dateNaissanceView: TextView

        init {
            prenomNomView = item.findViewById(R.id.individu_moteur_resa_nom_text)
            dateNaissanceView = item.findViewById(R.id.individu_moteur_resa_date_naissance_age_text)

            viewBackground = item.findViewById(R.id.individu_moteur_resa_item_background_delete)
            viewBackgroundRight = item.findViewById(R.id.individu_moteur_resa_item_background_update)
            viewForeground = item.findViewById(R.id.individu_moteur_resa_item_foreground)
        }

        fun display(individu: IndividuMoteurResa) {
            // First name, then last name, joined by one space.
            prenomNomView.text = "${individu.prenom} ${individu.nom}"
            // Uses dateNaissanceFormatted, not the dateNaissance field that updateItem copies.
            displayDateDeNaissance(individu.dateNaissanceFormatted)
        }

        private fun displayDateDeNaissance(dateNaissanceFormatted: LocalDate?) {
            // With a date, the label gets two arguments: the formatted birthdate, and the age on
            // today's date as text. Without one, a separate missing-date string is shown.
            if (dateNaissanceFormatted != null) {
                dateNaissanceView.text = activity.resources.getString(R.string.activite_reservations_datenaissance_age_label,
                        ActivitesHelper.formatBirthdate(activity, dateNaissanceFormatted),
                        ActivitesHelper.computeAge(dateNaissanceFormatted, LocalDate.now()).toString()
                )
            } else {
                dateNaissanceView.text = activity.resources.getString(R.string.activite_reservations_datenaissance_manquante)
            }
        }
    }
}
