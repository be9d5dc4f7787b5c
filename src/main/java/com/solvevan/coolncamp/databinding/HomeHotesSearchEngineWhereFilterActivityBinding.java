/*
 * Binds the where-filter layout home_hotes_search_engine_where_filter_activity: a FrameLayout
 * line, an AutoCompleteTextView inside its TextInputLayout, a LinearLayout section, and the
 * included close toolbar as its own binding. The inflate overloads produce the layout and pass it
 * to bind, which resolves the five ids from the toolbar down to where_filters_layout, building the
 * toolbar binding as soon as its view is found. An instance is returned only when all five views
 * exist; otherwise bind throws for the first one missing.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class HomeHotesSearchEngineWhereFilterActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Wraps the included toolbar view in its own binding, so the toolbar's children are reached
   * through this object.
   */
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  public final FrameLayout lineTop;

  /**
   * Suggestions need an adapter set on this view; the binding sets none, so it shows no
   * suggestions until the caller provides one.
   */
  public final AutoCompleteTextView whereFiltersHotesAutocomplete;

  /**
   * The Material wrapper around the autocomplete field; hint and error display belong to it, while
   * the typed text belongs to the field itself.
   */
  public final TextInputLayout whereFiltersHotesAutocompleteLayout;

  public final LinearLayout whereFiltersLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed a null
   * check there.
   */
  private HomeHotesSearchEngineWhereFilterActivityBinding(LinearLayout rootView,
      ToolbarCloseLayoutBinding includeToolbarLayout, FrameLayout lineTop,
      AutoCompleteTextView whereFiltersHotesAutocomplete,
      TextInputLayout whereFiltersHotesAutocompleteLayout, LinearLayout whereFiltersLayout) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.lineTop = lineTop;
    this.whereFiltersHotesAutocomplete = whereFiltersHotesAutocomplete;
    this.whereFiltersHotesAutocompleteLayout = whereFiltersHotesAutocompleteLayout;
    this.whereFiltersLayout = whereFiltersLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeHotesSearchEngineWhereFilterActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeHotesSearchEngineWhereFilterActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root reaches bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_where_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws, never null; the view must be this layout's LinearLayout
   * root.
   */
  public static HomeHotesSearchEngineWhereFilterActivityBinding bind(View rootView) {
    int id;
    // The first failed lookup breaks here with id still set to the view that was missing, so with
    // line_top and where_filters_layout both absent, only line_top is reported.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before line_top is looked up, so any exception it raises leaves this
      // method before the remaining ids are checked.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.line_top;
      FrameLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.where_filters_hotes_autocomplete;
      AutoCompleteTextView whereFiltersHotesAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (whereFiltersHotesAutocomplete == null) {
        break missingId;
      }

      id = R.id.where_filters_hotes_autocomplete_layout;
      TextInputLayout whereFiltersHotesAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereFiltersHotesAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.where_filters_layout;
      LinearLayout whereFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereFiltersLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root of the wrong type shows up as
      // a ClassCastException, not the missing-view message.
      return new HomeHotesSearchEngineWhereFilterActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, lineTop, whereFiltersHotesAutocomplete,
          whereFiltersHotesAutocompleteLayout, whereFiltersLayout);
    }
    // Only a break reaches here. The id becomes its resource name, e.g.
    // "com.solvevan.coolncamp:id/line_top".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
