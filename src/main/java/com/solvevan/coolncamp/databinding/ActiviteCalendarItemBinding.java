/*
 * Holds typed references to the views of one calendar day cell. inflate builds the cell from its
 * layout resource and passes the root to bind. Only the label is looked up, because the day layout
 * is the root itself. If the label is missing, bind throws with its resource name.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Binding for activite_calendar_item: one day of the activities calendar; the root layout is the
 * tap target and carries the tinted background.
 */
public final class ActiviteCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customCalendarDayLabel;

  /**
   * The same object as rootView, kept under the layout's own id name.
   */
  @NonNull
  public final LinearLayout customCalendarDayLayout;

  private ActiviteCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customCalendarDayLabel,
      @NonNull LinearLayout customCalendarDayLayout) {
    this.rootView = rootView;
    this.customCalendarDayLabel = customCalendarDayLabel;
    this.customCalendarDayLayout = customCalendarDayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviteCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviteCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The cell is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activite_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviteCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail, so it is the only id the exception can name.
      id = R.id.custom_calendar_day_label;
      TextView customCalendarDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarDayLabel == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. It must be a LinearLayout, or this cast
      // throws ClassCastException.
      LinearLayout customCalendarDayLayout = (LinearLayout) rootView;

      return new ActiviteCalendarItemBinding((LinearLayout) rootView, customCalendarDayLabel, customCalendarDayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
