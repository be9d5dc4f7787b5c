/*
 * A DialogFragment whose texts and icon travel in its arguments bundle. display fills the bundle
 * and shows the dialog, onCreateView inflates the binding, onViewCreated copies the arguments into
 * the views and wires the closing buttons, and onStart stretches the window. The binding lives
 * only while the view does. Every closing path ends in onDismiss, which tells the listener when
 * one is set; the listener is a plain field, so it is not restored when the system recreates the
 * fragment.
 */
package com.solvevan.coolncamp.views.util

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.solvevan.coolncamp.databinding.SuccessDialogBinding

/**
 * Full-screen dialog telling the outcome of an action: the title in its toolbar, an icon, a
 * subtitle, a description and a close button. The close button, the toolbar's cross and back all
 * dismiss it, and the listener set with dismissListener is then told.
 */
class SuccessDialog : DialogFragment() {

    /**
     * Held only while the view exists; onDestroyView clears it so the fragment keeps no old views.
     */
    private var _binding: SuccessDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var listener: DialogCloseListener? = null

    /**
     * Call it on the dialog returned by display; since showing is a fragment transaction run
     * later, the listener is in place before the dialog can close.
     */
    fun dismissListener(listener: DialogCloseListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no bundle was set; display always sets one.
        val args = requireArguments()
        binding.includeToolbarLayout.toolbarTitle.text = args.getString(EXTRA_TITLE)
        binding.includeToolbarLayout.toolbar.setNavigationOnClickListener { dismiss() }
        // A missing icon id reads as 0.
        binding.felicitationImage.setImageResource(args.getInt(EXTRA_ICON_RESOURCE_ID))
        binding.felicitationText.text = args.getString(EXTRA_SUBTITLE)
        binding.messageText.text = args.getString(EXTRA_DESCRIPTION)
        binding.fermerButton.text = args.getString(EXTRA_CLOSE_BUTTON)
        binding.fermerButton.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, once the dialog's window exists, so the window fills the screen
        // every time it comes back.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached after the dialog closes by any path; with no listener set nothing more happens.
        listener?.handleDialogClose()
    }

    companion object {
        /**
         * Fragment tag used by show in display.
         */
        val TAG: String = SuccessDialog::class.java.simpleName

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SUBTITLE = "subtitle"
        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_CLOSE_BUTTON = "closeButton"
        private const val EXTRA_ICON_RESOURCE_ID = "iconResourceId"

        /**
         * Shows the dialog and returns it, so the caller can set its dismiss listener. The texts
         * go into the arguments, so a recreated dialog shows them again.
         */
        fun display(
            fragmentManager: FragmentManager,
            title: String,
            subtitle: String,
            descritpion: String,
            closeButton: String,
            iconResourceId: Int
        ): SuccessDialog {
            val dialog = SuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_SUBTITLE, subtitle)
                    putString(EXTRA_DESCRIPTION, descritpion)
                    putString(EXTRA_CLOSE_BUTTON, closeButton)
                    putInt(EXTRA_ICON_RESOURCE_ID, iconResourceId)
                }
            }
            dialog.show(fragmentManager, TAG)
            // Returned so the caller can set the dismiss listener on this very instance.
            return dialog
        }
    }
}
