/*
 * Replaces ArrayAdapter's prefix filtering with a contains match on normalized text. The filter
 * picks the matching entries from objects on a worker thread. publishResults then swaps them into
 * suggestions, which getCount and getItem read, so the list shown is the last one published.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

import java.text.Normalizer

/**
 * Autocomplete adapter whose suggestions are the entries containing the typed text anywhere,
 * ignoring case and accents ("ile" finds "Camping de l'Île"), instead of only those starting with
 * it.
 */
class CustomArrayAdapter(context: Context, resource: Int, private val objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    /**
     * The suggestions shown; every entry until something is typed.
     */
    private var suggestions: List<String> = objects

    /**
     * Count and items come from suggestions rather than from ArrayAdapter's own list, so the
     * filtered subset is what the dropdown shows.
     */
    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): String = suggestions[position]

    override fun getFilter(): Filter = containsFilter

    private val containsFilter = object : Filter() {

        // Runs on a worker thread; the entries are only read.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val found = if (constraint.isNullOrEmpty()) {
                objects
            } else {
                val searched = normalize(constraint.toString())
                objects.filter { normalize(it).contains(searched) }
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or unexpected result becomes an empty list, which shows no suggestions.
            suggestions = (results?.values as? List<String>) ?: emptyList()
            if (suggestions.isNotEmpty()) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    /**
     * NFD splits an accented letter into the letter and a combining mark, and the regex deletes
     * the mark: "Île" becomes "ile". Both the entries and the typed text go through this, so
     * either side may carry accents.
     */
    private fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .lowercase()
}
