/*
 * Renders one calendar day as a Groupie row. Binding sets the day's label and sends a click on the
 * day's layout to clickListener with that day. It also colours the label and the layout's
 * background tint by the day's state: DISABLED and SELECTED each have their own pair of colours,
 * and any other state uses the not-selected pair.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.CalendarDay
import com.solvevan.coolncamp.data.CalendarDayState
import com.solvevan.coolncamp.databinding.ActiviteCalendarItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The context is used only to resolve colour resources. The callback receives this same day
 * instance.
 */
class ActiviteCalendarItem(
    val context: Context,
    val day: CalendarDay,
    val clickListener: (CalendarDay) -> Unit
) : BindableItem<ActiviteCalendarItemBinding>() {

    /**
     * Wraps the view inflated from getLayout in the generated binding, so both must refer to the
     * same layout.
     */
    override fun initializeViewBinding(view: View): ActiviteCalendarItemBinding {
        return ActiviteCalendarItemBinding.bind(view)
    }

    /**
     * The click listener is attached whatever the state, so a DISABLED day still calls
     * clickListener; any filtering has to happen in the callback.
     */
    override fun bind(binding: ActiviteCalendarItemBinding, position: Int) {
        binding.customCalendarDayLabel.setText(day.label)

        binding.customCalendarDayLayout.setOnClickListener {
            clickListener(day)
        }

        // Every branch sets both the text colour and the tint. A recycled row therefore keeps
        // nothing from the day it showed before, which would not hold if one branch skipped a
        // setter.
        when (day.state) {
            CalendarDayState.DISABLED -> {
                binding.customCalendarDayLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.animation_jour_disabled_color
                    )
                )
                binding.customCalendarDayLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.animation_jour_disabled_background_color
                        )
                    )
                )
            }
            CalendarDayState.SELECTED -> {
                binding.customCalendarDayLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.animation_jour_selectionne_color
                    )
                )
                binding.customCalendarDayLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.animation_jour_selectionne_background_color
                        )
                    )
                )
            }
            else -> {
                binding.customCalendarDayLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.animation_jour_non_selectionne_color
                    )
                )
                binding.customCalendarDayLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.animation_jour_non_selectionne_background_color
                        )
                    )
                )
            }
        }
    }

    override fun getLayout() = R.layout.activite_calendar_item
}
