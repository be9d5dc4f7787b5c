/*
 * Holds typed references to the app bar with a close cross. inflate builds it from its layout
 * resource and passes the root to bind. bind uses the root itself as the app bar and looks up the
 * Toolbar and its title, in that order. It returns a binding only when both are present. Otherwise
 * it throws with the resource name of the missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;

/**
 * Binding for toolbar_close_layout: the app bar (root, exposed as appBarLayout) holding the
 * Toolbar, with a close cross as navigation icon, and its title TextView.
 */
public final class ToolbarCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Not a second view: bind stores the root here as well as in rootView.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarCloseLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.toolbar_close_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be an AppBarLayout. Any other view makes this cast throw ClassCastException
      // before any id is checked.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // The same R.id values as in the other toolbar bindings, since the ids come from the names
      // toolbar and toolbar_title.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarCloseLayoutBinding((AppBarLayout) rootView, appBarLayout, toolbar, toolbarTitle);
    }
    // id still holds the lookup that failed, so the message names it, e.g. the title when only the
    // Toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
