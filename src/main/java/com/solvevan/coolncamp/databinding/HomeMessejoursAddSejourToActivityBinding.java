/*
 * Inflates the home_messejours_add_sejour_to_activity layout and keeps typed references to its
 * required child views, so callers never look views up by id themselves. Both inflate overloads
 * end in bind, which finds each view under the root, wraps the two included layouts in their own
 * bindings, and hands everything to the private constructor. If any required view is missing,
 * binding fails with a NullPointerException naming that id, so a returned instance has every field
 * set. All fields are final and assigned once, so an instance reflects the views present when bind
 * ran.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;

@SuppressWarnings("unused")
public final class HomeMessejoursAddSejourToActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so binding a tree
   * whose top view is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Edit field that sits inside the TextInputLayout below; the two are looked up under separate
   * ids, so the layout must declare both.
   */
  @NonNull
  public final TextInputEditText homeMessejoursAddSejourToDatesTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAddSejourToDatesTextinputLayout;

  @NonNull
  public final HebergementIdentiteLayout homeMessejoursAddSejourToHoteIdentiteLayout;

  @NonNull
  public final ImageView homeMessejoursAddSejourToHoteImage;

  @NonNull
  public final NestedScrollView homeMessejoursAddSejourToLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAddSejourToNumDossierTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAddSejourToNumDossierTextinputLayout;

  @NonNull
  public final Button homeMessejoursAddSejourToSendButton;

  /**
   * Binding for the included loader layout, built from the include's top view so the loader's own
   * children are reachable through it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Binding for the included toolbar; this screen uses the ToolbarCloseLayoutBinding type, while
   * the other two screens here use ToolbarChevronLeftLayoutBinding.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup succeeded.
   */
  private HomeMessejoursAddSejourToActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText homeMessejoursAddSejourToDatesTextinput,
      @NonNull TextInputLayout homeMessejoursAddSejourToDatesTextinputLayout,
      @NonNull HebergementIdentiteLayout homeMessejoursAddSejourToHoteIdentiteLayout,
      @NonNull ImageView homeMessejoursAddSejourToHoteImage,
      @NonNull NestedScrollView homeMessejoursAddSejourToLayout,
      @NonNull TextInputEditText homeMessejoursAddSejourToNumDossierTextinput,
      @NonNull TextInputLayout homeMessejoursAddSejourToNumDossierTextinputLayout,
      @NonNull Button homeMessejoursAddSejourToSendButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursAddSejourToDatesTextinput = homeMessejoursAddSejourToDatesTextinput;
    this.homeMessejoursAddSejourToDatesTextinputLayout = homeMessejoursAddSejourToDatesTextinputLayout;
    this.homeMessejoursAddSejourToHoteIdentiteLayout = homeMessejoursAddSejourToHoteIdentiteLayout;
    this.homeMessejoursAddSejourToHoteImage = homeMessejoursAddSejourToHoteImage;
    this.homeMessejoursAddSejourToLayout = homeMessejoursAddSejourToLayout;
    this.homeMessejoursAddSejourToNumDossierTextinput = homeMessejoursAddSejourToNumDossierTextinput;
    this.homeMessejoursAddSejourToNumDossierTextinputLayout = homeMessejoursAddSejourToNumDossierTextinputLayout;
    this.homeMessejoursAddSejourToSendButton = homeMessejoursAddSejourToSendButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursAddSejourToActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAddSejourToActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater create layout params suited to the
    // parent's type without adding the view yet; if attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_messejours_add_sejour_to_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursAddSejourToActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if the dates edit field
    // exists but its TextInputLayout does not, id holds the layout's id when the block is left,
    // and only that one id is reported.
    missingId: {
      id = R.id.home_messejours_add_sejour_to_dates_textinput;
      // findChildViewById searches the root's children and their descendants, so views nested
      // inside the scroll view are still found.
      TextInputEditText homeMessejoursAddSejourToDatesTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToDatesTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_dates_textinput_layout;
      TextInputLayout homeMessejoursAddSejourToDatesTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToDatesTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_hote_identiteLayout;
      HebergementIdentiteLayout homeMessejoursAddSejourToHoteIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToHoteIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_hote_image;
      ImageView homeMessejoursAddSejourToHoteImage = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToHoteImage == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_layout;
      NestedScrollView homeMessejoursAddSejourToLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_num_dossier_textinput;
      TextInputEditText homeMessejoursAddSejourToNumDossierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToNumDossierTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_num_dossier_textinput_layout;
      TextInputLayout homeMessejoursAddSejourToNumDossierTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToNumDossierTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_send_button;
      Button homeMessejoursAddSejourToSendButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToSendButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Included layouts are fetched as plain View because only their own binding knows the inner
      // view types.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, and that message names an id inside
      // the loader layout rather than one on this screen.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // Reached only after all ten lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new HomeMessejoursAddSejourToActivityBinding((LinearLayout) rootView,
          homeMessejoursAddSejourToDatesTextinput, homeMessejoursAddSejourToDatesTextinputLayout,
          homeMessejoursAddSejourToHoteIdentiteLayout, homeMessejoursAddSejourToHoteImage,
          homeMessejoursAddSejourToLayout, homeMessejoursAddSejourToNumDossierTextinput,
          homeMessejoursAddSejourToNumDossierTextinputLayout, homeMessejoursAddSejourToSendButton,
          binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // Converts the numeric id left in id into its package-qualified resource name, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
