/*
 * Binds the home_activity layout: a LinearLayout root holding a bottom navigation bar, a
 * FrameLayout content area, an included toolbar and a loader overlay made of an icon, a text and a
 * circular progress bar. bind resolves each child by id in a fixed order and wraps the included
 * toolbar in its own ToolbarNoNavLayoutBinding. The first id that cannot be found aborts binding
 * with a NullPointerException naming that resource, so every listed view is required in the
 * layout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Same object as rootView: the root carries this id, so bind casts the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final FrameLayout homeContent;

  /**
   * Nested binding for the included toolbar, built by ToolbarNoNavLayoutBinding.bind from the root
   * view of the include.
   */
  @NonNull
  public final ToolbarNoNavLayoutBinding includeToolbarLayout;

  @NonNull
  public final ImageView loaderIcon;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final CircularProgressBar loaderProgressBar;

  @NonNull
  public final TextView loaderText;

  private HomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull LinearLayout homeContainer,
      @NonNull FrameLayout homeContent, @NonNull ToolbarNoNavLayoutBinding includeToolbarLayout,
      @NonNull ImageView loaderIcon, @NonNull RelativeLayout loaderLayout,
      @NonNull CircularProgressBar loaderProgressBar, @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.homeContainer = homeContainer;
    this.homeContent = homeContent;
    this.includeToolbarLayout = includeToolbarLayout;
    this.loaderIcon = loaderIcon;
    this.loaderLayout = loaderLayout;
    this.loaderProgressBar = loaderProgressBar;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which is what
    // bind expects; attaching happens afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both home_content and loader_text are missing, the error
      // names home_content because it is checked first.
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // No id is assigned and nothing is searched here: the root itself is homeContainer, so it
      // can never be the missing view.
      LinearLayout homeContainer = (LinearLayout) rootView;

      id = R.id.home_content;
      FrameLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The constructor stores this nested binding, not the raw include View, so callers reach the
      // toolbar's children through includeToolbarLayout.
      ToolbarNoNavLayoutBinding binding_includeToolbarLayout = ToolbarNoNavLayoutBinding.bind(includeToolbarLayout);

      id = R.id.loader_icon;
      ImageView loaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (loaderIcon == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.loader_progress_bar;
      CircularProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressBar == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      return new HomeActivityBinding((LinearLayout) rootView, bottomNav, homeContainer, homeContent,
          binding_includeToolbarLayout, loaderIcon, loaderLayout, loaderProgressBar, loaderText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
