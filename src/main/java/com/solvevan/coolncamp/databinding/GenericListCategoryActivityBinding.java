/*
 * Resolves the views of the generic_list_category_activity layout into typed fields for a category
 * list screen. It has the same shape as the plain list binding but with its own ids: an
 * empty-state text view, a constraint layout, a recycler view, and the shared loader and toolbar
 * includes wrapped in nested bindings. inflate always ends in bind, and bind either returns a
 * fully filled object or throws with the name of the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class GenericListCategoryActivityBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; it is the very view passed to bind, not a copy found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericListCategoryAucunItemTextview;

  @NonNull
  public final ConstraintLayout genericListCategoryLayout;

  @NonNull
  public final RecyclerView genericListCategoryRecyclerview;

  /**
   * A nested binding, not a view; its contents were resolved by LoaderLayoutBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  private GenericListCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericListCategoryAucunItemTextview,
      @NonNull ConstraintLayout genericListCategoryLayout,
      @NonNull RecyclerView genericListCategoryRecyclerview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.genericListCategoryAucunItemTextview = genericListCategoryAucunItemTextview;
    this.genericListCategoryLayout = genericListCategoryLayout;
    this.genericListCategoryRecyclerview = genericListCategoryRecyclerview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root even when parent is
    // given, and bind needs that root.
    View root = inflater.inflate(R.layout.generic_list_category_activity, parent, false);
    // parent is dereferenced only on this path, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListCategoryActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups start with the category-specific ids and end with the two includes. If
      // generic_list_category_layout is missing, the error names it even when the recycler view is
      // missing too, because the search stops there.
      id = R.id.generic_list_category_aucun_item_textview;
      TextView genericListCategoryAucunItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (genericListCategoryAucunItemTextview == null) {
        break missingId;
      }

      id = R.id.generic_list_category_layout;
      ConstraintLayout genericListCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericListCategoryLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_category_recyclerview;
      // A view with this id but of another class throws ClassCastException on assignment, not the
      // missing-view error.
      RecyclerView genericListCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (genericListCategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Binding the loader before searching for the toolbar means problems inside the loader
      // include are met first.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Every argument has passed its null check by now; only the LinearLayout cast of rootView
      // can still fail.
      return new GenericListCategoryActivityBinding((LinearLayout) rootView,
          genericListCategoryAucunItemTextview, genericListCategoryLayout,
          genericListCategoryRecyclerview, binding_includeLoaderLayout,
          binding_includeToolbarLayout);
    }
    // The numeric id becomes a readable resource name so the exception shows which view is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
