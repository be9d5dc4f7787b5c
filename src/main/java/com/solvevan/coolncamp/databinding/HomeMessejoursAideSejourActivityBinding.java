/*
 * Inflates the home_messejours_aide_sejour_activity layout and exposes its fourteen required
 * pieces: five text inputs, each with its TextInputLayout wrapper, a scroll container, a send
 * button, and bindings for the included loader and toolbar. Callers get an instance through either
 * inflate overload or through bind on an existing view; both paths run the same id lookups. bind
 * returns only when every lookup succeeds, so a caller can use any field without a null check. A
 * missing id instead produces a NullPointerException whose message holds that id's resource name.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

@SuppressWarnings("unused")
public final class HomeMessejoursAideSejourActivityBinding implements ViewBinding {
  /**
   * Top of the layout; it must be a LinearLayout, because bind casts the view it receives to that
   * type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Free-text field that can show suggestions, unlike the four TextInputEditText fields; it is
   * paired with the TextInputLayout declared next.
   */
  @NonNull
  public final AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete;

  /**
   * Wrapper of the autocomplete field, found under its own id; hint or error display goes through
   * this object rather than the inner field.
   */
  @NonNull
  public final TextInputLayout homeMessejoursAideSejourCampingAutocompleteLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourDatesTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourDatesTextinputLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourEmailTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourEmailTextinputLayout;

  /**
   * Scroll container found by its own id under the root; it is a separate object from rootView, so
   * scrolling it does not move views placed outside it.
   */
  @NonNull
  public final NestedScrollView homeMessejoursAideSejourLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourNomTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourNomTextinputLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourPrenomTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourPrenomTextinputLayout;

  @NonNull
  public final Button homeMessejoursAideSejourSendButton;

  /**
   * Loader binding, created by binding the include's top view; its fields reach the loader's
   * children.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Toolbar binding of the chevron-left type, the same type the
   * HomeMessejoursHomeAideSejourActivityBinding screen uses.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Only bind calls this, and it passes arguments in the same order the fields are declared, so
   * adding a view means changing the fields, this parameter list, and the call at the end of bind
   * together.
   */
  private HomeMessejoursAideSejourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete,
      @NonNull TextInputLayout homeMessejoursAideSejourCampingAutocompleteLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourDatesTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourDatesTextinputLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourEmailTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourEmailTextinputLayout,
      @NonNull NestedScrollView homeMessejoursAideSejourLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourNomTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourNomTextinputLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourPrenomTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourPrenomTextinputLayout,
      @NonNull Button homeMessejoursAideSejourSendButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursAideSejourCampingAutocomplete = homeMessejoursAideSejourCampingAutocomplete;
    this.homeMessejoursAideSejourCampingAutocompleteLayout = homeMessejoursAideSejourCampingAutocompleteLayout;
    this.homeMessejoursAideSejourDatesTextinput = homeMessejoursAideSejourDatesTextinput;
    this.homeMessejoursAideSejourDatesTextinputLayout = homeMessejoursAideSejourDatesTextinputLayout;
    this.homeMessejoursAideSejourEmailTextinput = homeMessejoursAideSejourEmailTextinput;
    this.homeMessejoursAideSejourEmailTextinputLayout = homeMessejoursAideSejourEmailTextinputLayout;
    this.homeMessejoursAideSejourLayout = homeMessejoursAideSejourLayout;
    this.homeMessejoursAideSejourNomTextinput = homeMessejoursAideSejourNomTextinput;
    this.homeMessejoursAideSejourNomTextinputLayout = homeMessejoursAideSejourNomTextinputLayout;
    this.homeMessejoursAideSejourPrenomTextinput = homeMessejoursAideSejourPrenomTextinput;
    this.homeMessejoursAideSejourPrenomTextinputLayout = homeMessejoursAideSejourPrenomTextinputLayout;
    this.homeMessejoursAideSejourSendButton = homeMessejoursAideSejourSendButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attaches manually afterwards, so bind always receives
    // the layout's own top view rather than the parent; when attachToParent is true a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.home_messejours_aide_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each failed check leaves the labelled block with id still set to the view that was missing,
    // and code after the block uses it for the message. With fourteen lookups, a layout lacking
    // both the email field and the send button reports only the email field, because it comes
    // first.
    missingId: {
      id = R.id.home_messejours_aide_sejour_camping_autocomplete;
      // Returns null when no view under the root has this id; if a view with the id exists but has
      // another type, assigning it here throws ClassCastException instead.
      AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourCampingAutocomplete == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_camping_autocomplete_layout;
      TextInputLayout homeMessejoursAideSejourCampingAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourCampingAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_dates_textinput;
      TextInputEditText homeMessejoursAideSejourDatesTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourDatesTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_dates_textinput_layout;
      TextInputLayout homeMessejoursAideSejourDatesTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourDatesTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_email_textinput;
      TextInputEditText homeMessejoursAideSejourEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourEmailTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_email_textinput_layout;
      TextInputLayout homeMessejoursAideSejourEmailTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourEmailTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_layout;
      NestedScrollView homeMessejoursAideSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_nom_textinput;
      TextInputEditText homeMessejoursAideSejourNomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourNomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_nom_textinput_layout;
      TextInputLayout homeMessejoursAideSejourNomTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourNomTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_prenom_textinput;
      TextInputEditText homeMessejoursAideSejourPrenomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourPrenomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_prenom_textinput_layout;
      TextInputLayout homeMessejoursAideSejourPrenomTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourPrenomTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_send_button;
      Button homeMessejoursAideSejourSendButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourSendButton == null) {
        break missingId;
      }

      // Shared include id: the toolbar below also uses a fixed include id, so the layout must keep
      // both include tags with exactly these ids.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Binding the loader can throw for a view missing inside the loader layout, before any later
      // lookup on this screen runs.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar is checked last, so a missing toolbar is reported only when every earlier view
      // was found.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // All fourteen lookups succeeded; the root cast is the only step left that can fail.
      return new HomeMessejoursAideSejourActivityBinding((LinearLayout) rootView,
          homeMessejoursAideSejourCampingAutocomplete, homeMessejoursAideSejourCampingAutocompleteLayout,
          homeMessejoursAideSejourDatesTextinput, homeMessejoursAideSejourDatesTextinputLayout,
          homeMessejoursAideSejourEmailTextinput, homeMessejoursAideSejourEmailTextinputLayout,
          homeMessejoursAideSejourLayout, homeMessejoursAideSejourNomTextinput,
          homeMessejoursAideSejourNomTextinputLayout, homeMessejoursAideSejourPrenomTextinput,
          homeMessejoursAideSejourPrenomTextinputLayout, homeMessejoursAideSejourSendButton,
          binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // getResourceName gives the qualified name for the id that failed, so the error identifies the
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
