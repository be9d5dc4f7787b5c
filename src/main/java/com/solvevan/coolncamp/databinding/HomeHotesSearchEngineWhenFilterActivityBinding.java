/*
 * Binds the date selection layout home_hotes_search_engine_when_filter_activity: a
 * DateRangeCalendarView, ok and reset buttons, and the included close toolbar as its own nested
 * binding, all under a LinearLayout root. The inflate overloads build the layout and pass it to
 * bind, which resolves ids in the order calendar, toolbar, ok, reset and throws for the first one
 * that is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.solvevan.coolncamp.R;

public final class HomeHotesSearchEngineWhenFilterActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The range-selection API belongs to the calendar view's own library; this binding only holds
   * the reference.
   */
  public final DateRangeCalendarView calendar;

  /**
   * A binding made from the included toolbar view, not the view itself; its children are reached
   * through it.
   */
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  public final Button okButton;

  public final Button resetButton;

  private HomeHotesSearchEngineWhenFilterActivityBinding(LinearLayout rootView,
      DateRangeCalendarView calendar, ToolbarCloseLayoutBinding includeToolbarLayout,
      Button okButton, Button resetButton) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.includeToolbarLayout = includeToolbarLayout;
    this.okButton = okButton;
    this.resetButton = resetButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeHotesSearchEngineWhenFilterActivityBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeHotesSearchEngineWhenFilterActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but is not attached here; it must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_when_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeHotesSearchEngineWhenFilterActivityBinding bind(View rootView) {
    int id;
    // A break leaves id at the value of the lookup that failed; for example, if reset_button is
    // missing, the first three checks pass and the message names reset_button.
    missingId: {
      id = R.id.calendar;
      DateRangeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, so an exception from the nested bind stops
      // this method before ok_button is checked.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a non-LinearLayout root fails here with a
      // ClassCastException.
      return new HomeHotesSearchEngineWhenFilterActivityBinding((LinearLayout) rootView, calendar,
          binding_includeToolbarLayout, okButton, resetButton);
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
