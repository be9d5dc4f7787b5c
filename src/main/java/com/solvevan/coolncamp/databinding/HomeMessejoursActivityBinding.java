/*
 * Gives typed references to the home_messejours_activity layout, whose CoordinatorLayout root is
 * stored twice, as rootView and as contentLayout. bind casts the root directly, then finds two
 * included layouts and a RecyclerView by id, wrapping each included view in its own binding. The
 * first id that is not found is reported through a NullPointerException. inflate builds the tree
 * and delegates to bind.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * A view binding class for the layout resource {@code home_messejours_activity.xml}.
 * <p>
 * This class does not require a reference to a view parent when it is inflated from a resource id,
 * but the view returned from {@code getRoot()} must be added to a view parent by the receiver.
 */
public final class HomeMessejoursActivityBinding implements ViewBinding {

  /**
   * contentLayout and rootView receive the same object from bind, so a change made through one is
   * seen through the other.
   */
  private HomeMessejoursActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull RecyclerView mesSejoursRecyclerview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.mesSejoursRecyclerview = mesSejoursRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final RecyclerView mesSejoursRecyclerview;

  /**
   * Without a parent, the root stays unattached and gets no layout params from a container.
   */
  @NonNull
  public static HomeMessejoursActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.home_messejours_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursActivityBinding bind(@NonNull View rootView) {
    // The root view itself is the content layout.
    CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

    // The content layout needs no lookup, so only the three child ids can fail and be reported. A
    // non-Coordinator root fails at the cast above, before any lookup runs.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Reached only once the include was found, so its binding receives a non-null view.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.mes_sejours_recyclerview;
      RecyclerView mesSejoursRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mesSejoursRecyclerview == null) {
        break missingId;
      }

      // The root was already cast for contentLayout, so this cast acts on the same object and
      // cannot fail here.
      return new HomeMessejoursActivityBinding((CoordinatorLayout) rootView, contentLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, mesSejoursRecyclerview);
    }
    // For example, if the recycler view is absent, id is R.id.mes_sejours_recyclerview and the
    // message names it; the bindings already built for both includes are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
