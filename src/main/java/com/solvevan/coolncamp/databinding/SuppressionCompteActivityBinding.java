/*
 * Holds typed references to the views of the account deletion screen, including two nested
 * bindings for the included loader and toolbar. inflate builds the view tree and passes its root
 * to bind. bind finds each required view by id in a fixed order. For each included layout, it
 * finds the include's view first and then binds its children through that layout's own binding
 * class. Construction happens only when every lookup succeeds. Otherwise bind throws with the name
 * of the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Binding for suppression_compte_activity: the account deletion form (password and confirm
 * button), its toolbar and loader.
 */
public final class SuppressionCompteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the loader's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * A nested binding whose root is the toolbar's AppBarLayout. It exposes the Toolbar and its
   * title.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button suppressionCompteButton;

  @NonNull
  public final TextView suppressionCompteDescription;

  @NonNull
  public final LinearLayout suppressionCompteLayout;

  @NonNull
  public final TextInputEditText suppressionComptePasswordTextinput;

  @NonNull
  public final TextInputLayout suppressionComptePasswordTextinputLayout;

  private SuppressionCompteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button suppressionCompteButton,
      @NonNull TextView suppressionCompteDescription,
      @NonNull LinearLayout suppressionCompteLayout,
      @NonNull TextInputEditText suppressionComptePasswordTextinput,
      @NonNull TextInputLayout suppressionComptePasswordTextinputLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.suppressionCompteButton = suppressionCompteButton;
    this.suppressionCompteDescription = suppressionCompteDescription;
    this.suppressionCompteLayout = suppressionCompteLayout;
    this.suppressionComptePasswordTextinput = suppressionComptePasswordTextinput;
    this.suppressionComptePasswordTextinputLayout = suppressionComptePasswordTextinputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppressionCompteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppressionCompteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, once and only on request,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.suppression_compte_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppressionCompteActivityBinding bind(@NonNull View rootView) {
    // Always the id being searched, so after a break it is the one reported as missing.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      // Found as a plain View, because its type is settled by the binding class that binds it
      // next.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here. Its inner views are checked by
      // LoaderLayoutBinding.bind.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // ToolbarChevronLeftLayoutBinding.bind casts this view to AppBarLayout and requires its
      // toolbar and toolbar_title children. If one is absent, that bind throws and names its own
      // id.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.suppression_compte_button;
      Button suppressionCompteButton = ViewBindings.findChildViewById(rootView, id);
      if (suppressionCompteButton == null) {
        break missingId;
      }

      id = R.id.suppression_compte_description;
      TextView suppressionCompteDescription = ViewBindings.findChildViewById(rootView, id);
      if (suppressionCompteDescription == null) {
        break missingId;
      }

      id = R.id.suppression_compte_layout;
      LinearLayout suppressionCompteLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppressionCompteLayout == null) {
        break missingId;
      }

      id = R.id.suppression_compte_password_textinput;
      TextInputEditText suppressionComptePasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (suppressionComptePasswordTextinput == null) {
        break missingId;
      }

      id = R.id.suppression_compte_password_textinput_layout;
      // The last check. Reaching the return below means all seven views were found.
      TextInputLayout suppressionComptePasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppressionComptePasswordTextinputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new SuppressionCompteActivityBinding((LinearLayout) rootView, binding_includeLoaderLayout, binding_includeToolbarLayout, suppressionCompteButton, suppressionCompteDescription, suppressionCompteLayout, suppressionComptePasswordTextinput, suppressionComptePasswordTextinputLayout);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
