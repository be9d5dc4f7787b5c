/*
 * Binds the fiche_hote_activity layout: a CoordinatorLayout root, a FrameLayout content container,
 * and two included layouts wrapped in their own bindings. The inflate overloads end in bind, which
 * checks each required view in turn and throws a NullPointerException naming the first missing ID.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class FicheHoteActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout ficheHoteContent;

  @NonNull
  public final FrameLayout ficheHoteFragmentContent;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Private so that bind, after all its checks, is the only way to build an instance.
   */
  private FicheHoteActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout ficheHoteContent,
      @NonNull FrameLayout ficheHoteFragmentContent,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.ficheHoteContent = ficheHoteContent;
    this.ficheHoteFragmentContent = ficheHoteFragmentContent;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FicheHoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fiche_hote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FicheHoteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the content layout
      CoordinatorLayout ficheHoteContent = (CoordinatorLayout) rootView;

      id = R.id.fiche_hote_fragment_content;
      FrameLayout ficheHoteFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteFragmentContent == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Wrapped in ToolbarChevronLeftLayoutBinding, unlike the ToolbarCloseLayoutBinding used for
      // the same include ID in FavorisCoordonneesActivityBinding.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root is cast a second time, so rootView and ficheHoteContent hold the same object.
      // getRoot and the field therefore return the same view.
      return new FicheHoteActivityBinding((CoordinatorLayout) rootView, ficheHoteContent,
          ficheHoteFragmentContent, binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // id still holds the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
