/*
 * Shows each arrival slot as a checkbox row and lets only one slot be chosen at a time. display
 * sets a row's label and its check and uncheck icons by comparing the slot's debut with the shared
 * selected value. A click on the row stores that slot's debut and label there, then rebinds the
 * whole list so every row redraws against the new choice.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HeureArrivee
import com.solvevan.coolncamp.util.ext.showHide

class HeureArriveeAdapter(val context: Context, val list: List<HeureArrivee>) : RecyclerView.Adapter<HeureArriveeAdapter.HeureArriveeAdapterHolder>() {

    companion object {
        /**
         * Held in the companion, so the chosen slot is shared by every instance of this adapter
         * and stays set when a new adapter is built.
         */
        var selected: String? = null
        var selectedLabel: String? = null
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: HeureArriveeAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeureArriveeAdapterHolder {
        return HeureArriveeAdapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_checkbox_item, parent, false))
    }

    inner class HeureArriveeAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val layout: ConstraintLayout = item.findViewById(R.id.checkbox_layout)
        private val label: TextView = item.findViewById(R.id.label)
        private val cb: CheckBox = item.findViewById(R.id.checkbox)
        private val check: ImageView = item.findViewById(R.id.check)
        private val uncheck: ImageView = item.findViewById(R.id.uncheck)

        fun display(creneau: HeureArrivee) {
            label.text = creneau.label
            cb.isChecked = creneau.debut == selected

            check.showHide(cb.isChecked)
            uncheck.showHide(!cb.isChecked)

            layout.setOnClickListener {
                selected = creneau.debut
                selectedLabel = creneau.label

                check.showHide(cb.isChecked)
                uncheck.showHide(!cb.isChecked)

                // Rebinding every row makes each one redo the debut comparison in display, which
                // unchecks the row that was chosen before.
                this@HeureArriveeAdapter.notifyDataSetChanged()
            }
        }
    }

}
