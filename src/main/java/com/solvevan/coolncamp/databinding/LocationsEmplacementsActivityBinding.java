/*
 * Binds a screen layout that holds an included toolbar, a content frame and a bottom navigation
 * bar inside a LinearLayout. The inflate overloads build the tree and pass its root to bind, which
 * resolves each child by ID. The toolbar comes from an include, so its view is found first and
 * then wrapped in its own nested binding instead of being stored as a plain view. Any missing
 * child stops bind with a NullPointerException that names it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so container and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding built from the included toolbar view, giving typed access to that layout's
   * children.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final BottomNavigationView locationsEmplacementsBottomNav;

  @NonNull
  public final FrameLayout locationsEmplacementsContent;

  private LocationsEmplacementsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull BottomNavigationView locationsEmplacementsBottomNav,
      @NonNull FrameLayout locationsEmplacementsContent) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbarLayout = includeToolbarLayout;
    this.locationsEmplacementsBottomNav = locationsEmplacementsBottomNav;
    this.locationsEmplacementsContent = locationsEmplacementsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locations_emplacements_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException before any ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Reached only after the include lookup succeeded, so the nested bind always receives a
      // non-null view.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.locations_emplacements_bottom_nav;
      BottomNavigationView locationsEmplacementsBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsBottomNav == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_content;
      FrameLayout locationsEmplacementsContent = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsContent == null) {
        break missingId;
      }

      return new LocationsEmplacementsActivityBinding((LinearLayout) rootView, container,
          binding_includeToolbarLayout, locationsEmplacementsBottomNav,
          locationsEmplacementsContent);
    }
    // id still holds the first ID whose lookup returned null; getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
