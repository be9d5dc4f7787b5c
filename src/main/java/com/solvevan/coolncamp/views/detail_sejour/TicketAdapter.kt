/*
 * Renders a fixed list of tickets in a RecyclerView, inflating one row per ticket. Each row shows
 * the sender, the message, the date, the absence-authorization text and at most two photos.
 * Tapping a row switches it between a short extract and the full message and turns a chevron. The
 * chevron is visible only while the extract reports ellipsized text, which it signals through the
 * EllipsisListener callback on the holder. Tapping a photo stores its URL and a no-delete flag in
 * PropertiesStateHelper, then opens the photo preview screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Ticket
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.view.EllipsisTextView
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.core.component.KoinComponent

class TicketAdapter(val context: Context,
                    val list: List<Ticket>) : RecyclerView.Adapter<TicketAdapter.TicketAdapterHolder>() {
    /**
     * The count and the binding both index the same list, so position n always shows list[n].
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TicketAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketAdapterHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sejour_detail_reservation_signaler_pb_item, parent, false)

        return TicketAdapterHolder(view)
    }

    class TicketAdapterHolder(item: View) : RecyclerView.ViewHolder(item),
            EllipsisTextView.EllipsisListener, KoinComponent {

        /**
         * findViewById returns null when the inflated layout lacks an id, which is why these
         * fields are nullable and mostly reached through safe calls.
         */
        private val layout: LinearLayout? = item.findViewById(R.id.ticket_item_layout)
        private val chevron: ImageView? = item.findViewById(R.id.chevron)
        private val emetteur: TextView? = item.findViewById(R.id.emetteur)
        private val description: TextView? = item.findViewById(R.id.description)
        private val descriptionExtract: EllipsisTextView? = item.findViewById(R.id.description_extract)
        private val absence: TextView? = item.findViewById(R.id.absence_textview)
        private val date: TextView? = item.findViewById(R.id.date)
        private val photosLayout: LinearLayout? = item.findViewById(R.id.photos_layout)
        private val image1: ImageView? = item.findViewById(R.id.image1)
        private val image2: ImageView? = item.findViewById(R.id.image2)

        /**
         * The extract view calls this when its ellipsized state changes. The chevron appears only
         * when part of the text is hidden and there is something to expand.
         */
        override fun ellipsisStateChanged(ellipses: Boolean) {
            if (ellipses)
                chevron?.visibility = View.VISIBLE
            else
                chevron?.visibility = View.GONE
        }

        fun display(context: Context, ticket: Ticket) {
            emetteur?.text = ticket.emetteur
            description?.text = ticket.message
            descriptionExtract?.text = ticket.message
            // Registering this holder lets the extract drive the chevron through
            // ellipsisStateChanged.
            descriptionExtract?.addEllipsesListener(this)
            val dateTime = SejourBusiness.formatDateTime(context, ticket.dateFormatted)

            // The localized label and the formatted date are joined by a single space.
            date?.text = "${context.getString(R.string.ticketcontroller_cell_label_date_text)} $dateTime"
            absence?.text = if (ticket.absence) context.getString(R.string.autorisationAbsenceOk)
            else context.getString(R.string.autorisationAbsenceKo)

            // The toggle is decided by the current visibility of the full description. If it is
            // visible, the row collapses to the extract with the chevron at 0 degrees. Otherwise
            // the row expands with the chevron turned to 180 degrees.
            layout?.setOnClickListener {
                if (description?.visibility == View.VISIBLE) {
                    description.visibility = View.GONE
                    descriptionExtract?.visibility = View.VISIBLE
                    chevron?.rotation = 0F
                } else {
                    description?.visibility = View.VISIBLE
                    descriptionExtract?.visibility = View.GONE
                    chevron?.rotation = 180F
                }
            }

            // A null image list is treated as empty, and an empty list hides the whole photo
            // strip.
            val images = ticket.images ?: listOf()

            if (images.isEmpty()) {
                photosLayout?.visibility = View.GONE
            } else {
                photosLayout?.visibility = View.VISIBLE

                // The layout must contain image1, because it is asserted non-null here. Only the
                // first two URLs are ever shown, and any entries after index 1 are ignored.
                ImageLoaderHelper.load(context, image1!!, images[0])
                image1.setOnClickListener {
                    handlePhotoClickListener(context, images[0])
                }

                // With one URL, image1 shows it and image2 is hidden. With three URLs, the first
                // two are shown. Both branches set image2's visibility, so a recycled row does not
                // keep a stale second photo.
                if (images.size >= 2) {
                    image2?.visibility = View.VISIBLE
                    ImageLoaderHelper.load(context, image2!!, images[1])
                    image2.setOnClickListener {
                        handlePhotoClickListener(context, images[1])
                    }
                } else {
                    image2?.visibility = View.GONE
                }
            }
        }

        /**
         * The preview gets its input through saved properties rather than through the launch call.
         * The URL is stored under PhotoPreview and CanDeletePhotoPreview is set to the string
         * false, both before the activity starts.
         */
        private fun handlePhotoClickListener(context: Context, url: String) {
            PropertiesStateHelper.saveProperty("PhotoPreview", url)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
            PreviewPhotoActivity.slideStartPreviewPhotoActivity(context)
        }

    }
}
