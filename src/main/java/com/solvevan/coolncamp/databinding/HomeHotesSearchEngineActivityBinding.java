/*
 * Holds typed, final references to the views of the home_hotes_search_engine_activity layout: the
 * scrolling content, a seek bar and text view for the personnes section, the when and where text
 * fields with their clear buttons and layouts, a filter button, a reset view, and nested bindings
 * for the included loader and close toolbar. Both inflate overloads build the layout and finish in
 * bind, which looks each view up by id in a fixed order and either returns a fully populated
 * instance or throws for the first id it cannot find. Because every field is final, the references
 * stay fixed for the life of the binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class HomeHotesSearchEngineActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's root
   * must be of that type.
   */
  private final LinearLayout rootView;

  /**
   * The scrolling container; bind finds it by id under the root like every other field here, and
   * it is the first lookup, so a layout without it fails before any other view is checked.
   */
  public final NestedScrollView homeHotesSearchEngineContentLayout;

  public final LinearLayout homeHotesSearchEngineFiltersPersonnesLayout;

  /**
   * The seek bar and the text view below are separate fields; nothing in this binding links the
   * seek bar's progress to the label, so keeping them in step is up to the code that uses the
   * binding.
   */
  public final SeekBar homeHotesSearchEngineFiltersPersonnesSeekBar;

  public final TextView homeHotesSearchEngineFiltersPersonnesTextview;

  /**
   * Required like every view here: if the layout drops this button, bind throws instead of leaving
   * the field null.
   */
  public final ImageButton homeHotesSearchEngineFiltersWhenClearButton;

  /**
   * The typed text lives on this edit text, while hint and error display belong to its
   * TextInputLayout wrapper in the next field, so both are bound separately.
   */
  public final TextInputEditText homeHotesSearchEngineFiltersWhenEdittext;

  public final TextInputLayout homeHotesSearchEngineFiltersWhenEdittextLayout;

  public final ConstraintLayout homeHotesSearchEngineFiltersWhenLayout;

  /**
   * The where section repeats the when section's four roles: clear button, edit text, text input
   * wrapper and container.
   */
  public final ImageButton homeHotesSearchEngineFiltersWhereClearButton;

  public final TextInputEditText homeHotesSearchEngineFiltersWhereEdittext;

  public final TextInputLayout homeHotesSearchEngineFiltersWhereEdittextLayout;

  public final ConstraintLayout homeHotesSearchEngineFiltersWhereLayout;

  public final LinearLayout homeMespromosFilterActivityFiltersLayout;

  public final Button homeMespromosFilterActivityFiltreButton;

  /**
   * Declared as a TextView, so only TextView methods are reachable without a cast; a click
   * listener still works because every View accepts one.
   */
  public final TextView homeMespromosFilterActivityResetButton;

  /**
   * Not the included view itself but a binding built from it by LoaderLayoutBinding.bind, so the
   * loader's children are reached through this object and its own root.
   */
  public final LoaderLayoutBinding includeLoaderLayout;

  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Private, so instances come only from bind, where every view argument has already passed a null
   * check.
   */
  private HomeHotesSearchEngineActivityBinding(LinearLayout rootView,
      NestedScrollView homeHotesSearchEngineContentLayout,
      LinearLayout homeHotesSearchEngineFiltersPersonnesLayout,
      SeekBar homeHotesSearchEngineFiltersPersonnesSeekBar,
      TextView homeHotesSearchEngineFiltersPersonnesTextview,
      ImageButton homeHotesSearchEngineFiltersWhenClearButton,
      TextInputEditText homeHotesSearchEngineFiltersWhenEdittext,
      TextInputLayout homeHotesSearchEngineFiltersWhenEdittextLayout,
      ConstraintLayout homeHotesSearchEngineFiltersWhenLayout,
      ImageButton homeHotesSearchEngineFiltersWhereClearButton,
      TextInputEditText homeHotesSearchEngineFiltersWhereEdittext,
      TextInputLayout homeHotesSearchEngineFiltersWhereEdittextLayout,
      ConstraintLayout homeHotesSearchEngineFiltersWhereLayout,
      LinearLayout homeMespromosFilterActivityFiltersLayout,
      Button homeMespromosFilterActivityFiltreButton,
      TextView homeMespromosFilterActivityResetButton, LoaderLayoutBinding includeLoaderLayout,
      ToolbarCloseLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeHotesSearchEngineContentLayout = homeHotesSearchEngineContentLayout;
    this.homeHotesSearchEngineFiltersPersonnesLayout = homeHotesSearchEngineFiltersPersonnesLayout;
    this.homeHotesSearchEngineFiltersPersonnesSeekBar = homeHotesSearchEngineFiltersPersonnesSeekBar;
    this.homeHotesSearchEngineFiltersPersonnesTextview = homeHotesSearchEngineFiltersPersonnesTextview;
    this.homeHotesSearchEngineFiltersWhenClearButton = homeHotesSearchEngineFiltersWhenClearButton;
    this.homeHotesSearchEngineFiltersWhenEdittext = homeHotesSearchEngineFiltersWhenEdittext;
    this.homeHotesSearchEngineFiltersWhenEdittextLayout = homeHotesSearchEngineFiltersWhenEdittextLayout;
    this.homeHotesSearchEngineFiltersWhenLayout = homeHotesSearchEngineFiltersWhenLayout;
    this.homeHotesSearchEngineFiltersWhereClearButton = homeHotesSearchEngineFiltersWhereClearButton;
    this.homeHotesSearchEngineFiltersWhereEdittext = homeHotesSearchEngineFiltersWhereEdittext;
    this.homeHotesSearchEngineFiltersWhereEdittextLayout = homeHotesSearchEngineFiltersWhereEdittextLayout;
    this.homeHotesSearchEngineFiltersWhereLayout = homeHotesSearchEngineFiltersWhereLayout;
    this.homeMespromosFilterActivityFiltersLayout = homeMespromosFilterActivityFiltersLayout;
    this.homeMespromosFilterActivityFiltreButton = homeMespromosFilterActivityFiltreButton;
    this.homeMespromosFilterActivityResetButton = homeMespromosFilterActivityResetButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach; the caller must place getRoot() into a
   * hierarchy itself.
   */
  public static HomeHotesSearchEngineActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeHotesSearchEngineActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done explicitly below, so the view handed to bind is always
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a populated binding or throws; it never returns null. The given view must be this
   * layout's root, a LinearLayout that contains every id looked up below.
   */
  public static HomeHotesSearchEngineActivityBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the message below reports.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor; the lookup order
    // therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.home_hotes_search_engine_content_layout;
      NestedScrollView homeHotesSearchEngineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineContentLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_personnes_layout;
      LinearLayout homeHotesSearchEngineFiltersPersonnesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersPersonnesLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_personnes_seekBar;
      SeekBar homeHotesSearchEngineFiltersPersonnesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersPersonnesSeekBar == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_personnes_textview;
      TextView homeHotesSearchEngineFiltersPersonnesTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersPersonnesTextview == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_clear_button;
      ImageButton homeHotesSearchEngineFiltersWhenClearButton = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenClearButton == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_edittext;
      TextInputEditText homeHotesSearchEngineFiltersWhenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenEdittext == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_edittext_layout;
      TextInputLayout homeHotesSearchEngineFiltersWhenEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenEdittextLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_layout;
      ConstraintLayout homeHotesSearchEngineFiltersWhenLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenLayout == null) {
        break missingId;
      }

      // For example, if only the where clear button is absent, the first eight lookups succeed,
      // this ninth one breaks, and id still equals
      // R.id.home_hotes_search_engine_filters_where_clear_button for the message.
      id = R.id.home_hotes_search_engine_filters_where_clear_button;
      ImageButton homeHotesSearchEngineFiltersWhereClearButton = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereClearButton == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_edittext;
      TextInputEditText homeHotesSearchEngineFiltersWhereEdittext = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereEdittext == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_edittext_layout;
      TextInputLayout homeHotesSearchEngineFiltersWhereEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereEdittextLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_layout;
      ConstraintLayout homeHotesSearchEngineFiltersWhereLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereLayout == null) {
        break missingId;
      }

      // These last three ids share a prefix unlike the rest of the layout, but they are looked up
      // under the same root and are just as required.
      id = R.id.home_mespromos_filter_activity_filters_layout;
      LinearLayout homeMespromosFilterActivityFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosFilterActivityFiltersLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_filter_activity_filtre_button;
      Button homeMespromosFilterActivityFiltreButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosFilterActivityFiltreButton == null) {
        break missingId;
      }

      id = R.id.home_mespromos_filter_activity_reset_button;
      TextView homeMespromosFilterActivityResetButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosFilterActivityResetButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Included layouts are fetched as a plain View and typed by the nested binding, since the
      // view's class is set by the included layout's root.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup; if it throws, the exception leaves this
      // method directly, and the toolbar id is never checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // The cast happens only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with a ClassCastException here rather than the missing-view message.
      return new HomeHotesSearchEngineActivityBinding((LinearLayout) rootView,
          homeHotesSearchEngineContentLayout, homeHotesSearchEngineFiltersPersonnesLayout,
          homeHotesSearchEngineFiltersPersonnesSeekBar, homeHotesSearchEngineFiltersPersonnesTextview,
          homeHotesSearchEngineFiltersWhenClearButton, homeHotesSearchEngineFiltersWhenEdittext,
          homeHotesSearchEngineFiltersWhenEdittextLayout, homeHotesSearchEngineFiltersWhenLayout,
          homeHotesSearchEngineFiltersWhereClearButton, homeHotesSearchEngineFiltersWhereEdittext,
          homeHotesSearchEngineFiltersWhereEdittextLayout, homeHotesSearchEngineFiltersWhereLayout,
          homeMespromosFilterActivityFiltersLayout, homeMespromosFilterActivityFiltreButton,
          homeMespromosFilterActivityResetButton, binding_includeLoaderLayout,
          binding_includeToolbarLayout);
    }
    // Reached only through a break. The id becomes its full resource name, e.g. "Missing required
    // view with ID: com.solvevan.coolncamp:id/include_loader_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
