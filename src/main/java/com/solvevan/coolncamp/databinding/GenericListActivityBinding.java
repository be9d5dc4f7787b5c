/*
 * Binds the views of the generic_list_activity layout: a text view, a constraint layout, a
 * recycler view and two included sub-layouts held as nested bindings. The call path runs inflate,
 * then bind, then the private constructor. bind stops at the first id it cannot find and throws
 * with that id's resource name, so a returned instance always has every field filled.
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

public final class GenericListActivityBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout inside bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericListAucunItemTextview;

  @NonNull
  public final ConstraintLayout genericListLayout;

  @NonNull
  public final RecyclerView genericListRecyclerview;

  /**
   * The loader and toolbar includes share their ids with the other activity bindings, so each
   * layout must keep those include ids for bind to succeed.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  private GenericListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericListAucunItemTextview,
      @NonNull ConstraintLayout genericListLayout, @NonNull RecyclerView genericListRecyclerview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.genericListAucunItemTextview = genericListAucunItemTextview;
    this.genericListLayout = genericListLayout;
    this.genericListRecyclerview = genericListRecyclerview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself; attaching, if
    // asked, is done by hand right after.
    View root = inflater.inflate(R.layout.generic_list_activity, parent, false);
    // A true attachToParent with a null parent fails on addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The search order is fixed: text view, layout, recycler view, loader, toolbar. With only
      // the recycler view absent, id stops at R.id.generic_list_recyclerview and neither include
      // is searched.
      id = R.id.generic_list_aucun_item_textview;
      TextView genericListAucunItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (genericListAucunItemTextview == null) {
        break missingId;
      }

      id = R.id.generic_list_layout;
      ConstraintLayout genericListLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericListLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_recyclerview;
      RecyclerView genericListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (genericListRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader's own views are bound here, before the toolbar include is looked up.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The cast to LinearLayout comes last, so a root of the wrong class passes every lookup and
      // only then throws ClassCastException.
      return new GenericListActivityBinding((LinearLayout) rootView, genericListAucunItemTextview,
          genericListLayout, genericListRecyclerview, binding_includeLoaderLayout,
          binding_includeToolbarLayout);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
