/*
 * Binds the login screen layout: a CoordinatorLayout root holding a nested loader layout, a close
 * button, sign-in and forgot-password buttons, identifier and password inputs with their
 * TextInputLayouts, and two text views. inflate inflates the layout and calls bind, which resolves
 * the views by id in a fixed order and fails on the first one missing. Only a complete set reaches
 * the private constructor, so each public field is non-null once a binding exists.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a LoaderLayoutBinding built by LoaderLayoutBinding.bind from the view with id
   * include_loader_layout, not that raw view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton loginClose;

  @NonNull
  public final Button loginConnexionButton;

  /**
   * The same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final CoordinatorLayout loginCoordinatorLayout;

  @NonNull
  public final Button loginForgotPasswordButton;

  @NonNull
  public final TextInputEditText loginIdentifierTextinput;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText loginPasswordTextinput;

  @NonNull
  public final TextView loginSousTitre;

  @NonNull
  public final TextInputLayout loginTextinputlayout;

  @NonNull
  public final TextView loginTitre;

  @NonNull
  public final TextInputLayout passwordTextinputlayout;

  private LoginActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton loginClose,
      @NonNull Button loginConnexionButton, @NonNull CoordinatorLayout loginCoordinatorLayout,
      @NonNull Button loginForgotPasswordButton,
      @NonNull TextInputEditText loginIdentifierTextinput, @NonNull LinearLayout loginLayout,
      @NonNull TextInputEditText loginPasswordTextinput, @NonNull TextView loginSousTitre,
      @NonNull TextInputLayout loginTextinputlayout, @NonNull TextView loginTitre,
      @NonNull TextInputLayout passwordTextinputlayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.loginClose = loginClose;
    this.loginConnexionButton = loginConnexionButton;
    this.loginCoordinatorLayout = loginCoordinatorLayout;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginIdentifierTextinput = loginIdentifierTextinput;
    this.loginLayout = loginLayout;
    this.loginPasswordTextinput = loginPasswordTextinput;
    this.loginSousTitre = loginSousTitre;
    this.loginTextinputlayout = loginTextinputlayout;
    this.loginTitre = loginTitre;
    this.passwordTextinputlayout = passwordTextinputlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent still gives the root the parent's layout
    // params and returns the root itself; parent must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id at the first view not found.
    // For example, with login_close absent, the include lookup passes, id becomes login_close, and
    // the exception reports that name even if later views are also missing.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside
      // LoaderLayoutBinding.bind surfaces ahead of a missing login_close.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.login_close;
      ImageButton loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_connexion_button;
      Button loginConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginConnexionButton == null) {
        break missingId;
      }

      // The cast comes after three successful lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException only when those views exist; otherwise the missing-id exception
      // is thrown first.
      CoordinatorLayout loginCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.login_forgot_password_button;
      Button loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_identifier_textinput;
      TextInputEditText loginIdentifierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentifierTextinput == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_password_textinput;
      TextInputEditText loginPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.login_sous_titre;
      TextView loginSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (loginSousTitre == null) {
        break missingId;
      }

      id = R.id.login_textinputlayout;
      TextInputLayout loginTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextinputlayout == null) {
        break missingId;
      }

      id = R.id.login_titre;
      TextView loginTitre = ViewBindings.findChildViewById(rootView, id);
      if (loginTitre == null) {
        break missingId;
      }

      id = R.id.password_textinputlayout;
      TextInputLayout passwordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextinputlayout == null) {
        break missingId;
      }

      return new LoginActivityBinding((CoordinatorLayout) rootView, binding_includeLoaderLayout,
          loginClose, loginConnexionButton, loginCoordinatorLayout, loginForgotPasswordButton,
          loginIdentifierTextinput, loginLayout, loginPasswordTextinput, loginSousTitre,
          loginTextinputlayout, loginTitre, passwordTextinputlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
