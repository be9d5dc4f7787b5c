/*
 * Wraps the root of the home_hotes_filter_activity_filters layout, which must be a LinearLayout,
 * and exposes only that root through getRoot. Both inflate overloads end in bind, which is the
 * single place an instance is created.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HomeHotesFilterActivityFiltersBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HomeHotesFilterActivityFiltersBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeHotesFilterActivityFiltersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeHotesFilterActivityFiltersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root while attach stays false, so the
    // inflated view itself is returned; parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.home_hotes_filter_activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeHotesFilterActivityFiltersBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeHotesFilterActivityFiltersBinding((LinearLayout) rootView);
  }
}
