/*
 * Binds the account creation screen: a CoordinatorLayout root with first name, last name and
 * identifier inputs each paired with a TextInputLayout, two acceptance checkboxes with their link
 * text views, a close button, a create button, an inner LinearLayout and a nested loader layout.
 * inflate inflates the layout and passes its root to bind. bind fetches all fourteen child views
 * by id in one fixed order and throws on the first one missing, so a binding only exists with
 * every public field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class LoginCreateAccountActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox createAccountAcceptConditionsCheckbox;

  @NonNull
  public final CheckBox createAccountAcceptPolitiqueCheckbox;

  @NonNull
  public final ImageButton createAccountClose;

  @NonNull
  public final TextView createAccountConditionsLink;

  @NonNull
  public final TextInputEditText createAccountFirstnameTextinput;

  @NonNull
  public final TextInputLayout createAccountFirstnameTextinputLayout;

  @NonNull
  public final TextInputEditText createAccountIdentifierTextinput;

  @NonNull
  public final TextInputLayout createAccountIdentifierTextinputLayout;

  @NonNull
  public final TextInputEditText createAccountLastnameTextinput;

  @NonNull
  public final TextInputLayout createAccountLastnameTextinputLayout;

  @NonNull
  public final LinearLayout createAccountLayout;

  @NonNull
  public final TextView createAccountPolitiqueLink;

  /**
   * Holds a LoaderLayoutBinding built from the include view found by id, not the raw view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final Button loginCreateAccountCreerButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LoginCreateAccountActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox createAccountAcceptConditionsCheckbox,
      @NonNull CheckBox createAccountAcceptPolitiqueCheckbox,
      @NonNull ImageButton createAccountClose, @NonNull TextView createAccountConditionsLink,
      @NonNull TextInputEditText createAccountFirstnameTextinput,
      @NonNull TextInputLayout createAccountFirstnameTextinputLayout,
      @NonNull TextInputEditText createAccountIdentifierTextinput,
      @NonNull TextInputLayout createAccountIdentifierTextinputLayout,
      @NonNull TextInputEditText createAccountLastnameTextinput,
      @NonNull TextInputLayout createAccountLastnameTextinputLayout,
      @NonNull LinearLayout createAccountLayout, @NonNull TextView createAccountPolitiqueLink,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull Button loginCreateAccountCreerButton) {
    this.rootView = rootView;
    this.createAccountAcceptConditionsCheckbox = createAccountAcceptConditionsCheckbox;
    this.createAccountAcceptPolitiqueCheckbox = createAccountAcceptPolitiqueCheckbox;
    this.createAccountClose = createAccountClose;
    this.createAccountConditionsLink = createAccountConditionsLink;
    this.createAccountFirstnameTextinput = createAccountFirstnameTextinput;
    this.createAccountFirstnameTextinputLayout = createAccountFirstnameTextinputLayout;
    this.createAccountIdentifierTextinput = createAccountIdentifierTextinput;
    this.createAccountIdentifierTextinputLayout = createAccountIdentifierTextinputLayout;
    this.createAccountLastnameTextinput = createAccountLastnameTextinput;
    this.createAccountLastnameTextinputLayout = createAccountLastnameTextinputLayout;
    this.createAccountLayout = createAccountLayout;
    this.createAccountPolitiqueLink = createAccountPolitiqueLink;
    this.includeLoaderLayout = includeLoaderLayout;
    this.loginCreateAccountCreerButton = loginCreateAccountCreerButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params but returns the
    // root itself rather than the parent. parent must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.login_create_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCreateAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first absent view. For
    // example, if both checkboxes are present but create_account_close is missing, the third
    // lookup breaks and the message names create_account_close, even if later views are missing
    // too.
    missingId: {
      id = R.id.create_account_accept_conditions_checkbox;
      // findChildViewById returns null when no view below rootView has the id. The result is
      // assigned to the declared type, so a view with that id but of another class throws
      // ClassCastException instead of reaching the null check.
      CheckBox createAccountAcceptConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAcceptConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.create_account_accept_politique_checkbox;
      CheckBox createAccountAcceptPolitiqueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAcceptPolitiqueCheckbox == null) {
        break missingId;
      }

      id = R.id.create_account_close;
      ImageButton createAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (createAccountClose == null) {
        break missingId;
      }

      id = R.id.create_account_conditions_link;
      TextView createAccountConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (createAccountConditionsLink == null) {
        break missingId;
      }

      id = R.id.create_account_firstname_textinput;
      TextInputEditText createAccountFirstnameTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFirstnameTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_firstname_textinput_layout;
      TextInputLayout createAccountFirstnameTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFirstnameTextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_identifier_textinput;
      TextInputEditText createAccountIdentifierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountIdentifierTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_identifier_textinput_layout;
      TextInputLayout createAccountIdentifierTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountIdentifierTextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_lastname_textinput;
      TextInputEditText createAccountLastnameTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLastnameTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_lastname_textinput_layout;
      TextInputLayout createAccountLastnameTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLastnameTextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_layout;
      LinearLayout createAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLayout == null) {
        break missingId;
      }

      id = R.id.create_account_politique_link;
      TextView createAccountPolitiqueLink = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPolitiqueLink == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Fetched as a plain View because it is handed to LoaderLayoutBinding.bind; that nested bind
      // runs before the create button lookup, so its failures come first.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.login_create_account_creer_button;
      Button loginCreateAccountCreerButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountCreerButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // CoordinatorLayout is reported by ClassCastException only when no id is missing.
      return new LoginCreateAccountActivityBinding((CoordinatorLayout) rootView,
          createAccountAcceptConditionsCheckbox, createAccountAcceptPolitiqueCheckbox,
          createAccountClose, createAccountConditionsLink, createAccountFirstnameTextinput,
          createAccountFirstnameTextinputLayout, createAccountIdentifierTextinput,
          createAccountIdentifierTextinputLayout, createAccountLastnameTextinput,
          createAccountLastnameTextinputLayout, createAccountLayout, createAccountPolitiqueLink,
          binding_includeLoaderLayout, loginCreateAccountCreerButton);
    }
    // The message carries a package:id/create_account_close style name for the failing id and is
    // thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
