/*
 * Wraps the root of the home_hotes_filter_activity_filters_where layout and exposes nothing but
 * that LinearLayout through getRoot. The inflate overloads inflate the layout and pass it to bind,
 * the only code that builds an instance.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HomeHotesFilterActivityFiltersWhereBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HomeHotesFilterActivityFiltersWhereBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeHotesFilterActivityFiltersWhereBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params have no container to resolve against, and the view
    // comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static HomeHotesFilterActivityFiltersWhereBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hotes_filter_activity_filters_where, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeHotesFilterActivityFiltersWhereBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException, not later at getRoot; a
    // null root is rejected just above with a NullPointerException naming the parameter.
    return new HomeHotesFilterActivityFiltersWhereBinding((LinearLayout) rootView);
  }
}
