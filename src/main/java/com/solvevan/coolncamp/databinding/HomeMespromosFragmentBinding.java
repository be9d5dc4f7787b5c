/*
 * Gives typed references to the views of the home_mespromos_fragment layout so calling code need
 * not look each one up by id. Either inflate overload inflates the layout and hands its root to
 * bind, which is the only caller of the private constructor. bind resolves thirteen ids under the
 * root in a fixed order and wraps the included loader view in a LoaderLayoutBinding. It throws a
 * NullPointerException naming the first id it cannot find. Every field is final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * A view binding class for the layout resource {@code home_mespromos_fragment.xml}.
 * <p>
 * This class does not require a reference to a view parent when it is inflated from a resource id,
 * but the view returned from {@code getRoot()} must be added to a view parent by the receiver.
 */
public final class HomeMespromosFragmentBinding implements ViewBinding {

  private HomeMespromosFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentLayout, @NonNull TextView homeMespromosAucunHoteTextview,
      @NonNull LinearLayout homeMespromosContentLayout,
      @NonNull AutoCompleteTextView homeMespromosHotesAutocomplete,
      @NonNull TextInputLayout homeMespromosHotesAutocompleteLayout,
      @NonNull ConstraintLayout homeMespromosLayout,
      @NonNull LinearLayout homeMespromosRecapCriteriaContentLayout,
      @NonNull LinearLayout homeMespromosRecapCriteriaLayout,
      @NonNull Button homeMespromosRecapCriteriaUpdateButton,
      @NonNull RecyclerView homeMespromosRecyclerview,
      @NonNull LinearLayout homeMespromosSearchLayout,
      @NonNull SwipeRefreshLayout homeMespromosSwipeRefreshLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.homeMespromosAucunHoteTextview = homeMespromosAucunHoteTextview;
    this.homeMespromosContentLayout = homeMespromosContentLayout;
    this.homeMespromosHotesAutocomplete = homeMespromosHotesAutocomplete;
    this.homeMespromosHotesAutocompleteLayout = homeMespromosHotesAutocompleteLayout;
    this.homeMespromosLayout = homeMespromosLayout;
    this.homeMespromosRecapCriteriaContentLayout = homeMespromosRecapCriteriaContentLayout;
    this.homeMespromosRecapCriteriaLayout = homeMespromosRecapCriteriaLayout;
    this.homeMespromosRecapCriteriaUpdateButton = homeMespromosRecapCriteriaUpdateButton;
    this.homeMespromosRecyclerview = homeMespromosRecyclerview;
    this.homeMespromosSearchLayout = homeMespromosSearchLayout;
    this.homeMespromosSwipeRefreshLayout = homeMespromosSwipeRefreshLayout;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  /**
   * Returns the same object bind received, typed as the layout's top-level RelativeLayout; every
   * other field refers to a view below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final TextView homeMespromosAucunHoteTextview;

  @NonNull
  public final LinearLayout homeMespromosContentLayout;

  @NonNull
  public final AutoCompleteTextView homeMespromosHotesAutocomplete;

  @NonNull
  public final TextInputLayout homeMespromosHotesAutocompleteLayout;

  @NonNull
  public final ConstraintLayout homeMespromosLayout;

  @NonNull
  public final LinearLayout homeMespromosRecapCriteriaContentLayout;

  @NonNull
  public final LinearLayout homeMespromosRecapCriteriaLayout;

  @NonNull
  public final Button homeMespromosRecapCriteriaUpdateButton;

  @NonNull
  public final RecyclerView homeMespromosRecyclerview;

  @NonNull
  public final LinearLayout homeMespromosSearchLayout;

  @NonNull
  public final SwipeRefreshLayout homeMespromosSwipeRefreshLayout;

  /**
   * Holds the nested binding of the included loader layout rather than the raw view, so the
   * loader's own views are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * With no parent given, the root gets no layout params from a container and is not attached, so
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static HomeMespromosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMespromosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the check below. If attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.home_mespromos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, on the same root, so the result describes the tree just
    // inflated.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the cast in the return, and each id found must name a
   * view of the type it is cast to; otherwise a ClassCastException is thrown instead of the
   * missing-view error.
   */
  @NonNull
  public static HomeMespromosFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id that failed and
    // the code below the block can name it.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return inside it, so
    // reaching the code after the block means a view was missing.
    missingId: {
      id = R.id.fragment_layout;
      LinearLayout fragmentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_aucun_hote_textview;
      TextView homeMespromosAucunHoteTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosAucunHoteTextview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_content_layout;
      LinearLayout homeMespromosContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosContentLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_hotes_autocomplete;
      AutoCompleteTextView homeMespromosHotesAutocomplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosHotesAutocomplete == null) {
        break missingId;
      }

      id = R.id.home_mespromos_hotes_autocomplete_layout;
      TextInputLayout homeMespromosHotesAutocompleteLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosHotesAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_layout;
      ConstraintLayout homeMespromosLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recap_criteria_content_layout;
      LinearLayout homeMespromosRecapCriteriaContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecapCriteriaContentLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recap_criteria_layout;
      LinearLayout homeMespromosRecapCriteriaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecapCriteriaLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recap_criteria_update_button;
      Button homeMespromosRecapCriteriaUpdateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecapCriteriaUpdateButton == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recyclerview;
      RecyclerView homeMespromosRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_search_layout;
      LinearLayout homeMespromosSearchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosSearchLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_swipe_refresh_layout;
      SwipeRefreshLayout homeMespromosSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosSwipeRefreshLayout == null) {
        break missingId;
      }

      // The included loader layout is fetched as a plain View and checked for null before
      // LoaderLayoutBinding.bind receives it.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      return new HomeMespromosFragmentBinding((RelativeLayout) rootView, fragmentLayout,
          homeMespromosAucunHoteTextview, homeMespromosContentLayout,
          homeMespromosHotesAutocomplete, homeMespromosHotesAutocompleteLayout,
          homeMespromosLayout, homeMespromosRecapCriteriaContentLayout,
          homeMespromosRecapCriteriaLayout, homeMespromosRecapCriteriaUpdateButton,
          homeMespromosRecyclerview, homeMespromosSearchLayout, homeMespromosSwipeRefreshLayout,
          binding_includeLoaderLayout);
    }
    // For example, if the recycler view is absent, id still equals
    // R.id.home_mespromos_recyclerview, getResourceName gives its full name ending in
    // id/home_mespromos_recyclerview, and views found before it are dropped. The local String can
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
