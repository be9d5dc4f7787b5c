/*
 * Binds the forgot-password screen: a LinearLayout root containing an inner layout, an email
 * input, a send button, and two included layouts, a loader and a toolbar, each wrapped in its own
 * binding. inflate passes the inflated root to bind. bind looks up the five ids in order, builds
 * the nested bindings as it goes, and throws an exception naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solvevan.coolncamp.R;

public final class LoginForgotPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Built by ToolbarChevronLeftLayoutBinding.bind from the view with id include_toolbar_layout, so
   * the toolbar's views are reached through this nested holder.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button loginForgotPasswordEnvoyerButton;

  @NonNull
  public final TextInputEditText loginForgotPwdEmailTextinput;

  private LoginForgotPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forgotPasswordLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button loginForgotPasswordEnvoyerButton,
      @NonNull TextInputEditText loginForgotPwdEmailTextinput) {
    this.rootView = rootView;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.loginForgotPasswordEnvoyerButton = loginForgotPasswordEnvoyerButton;
    this.loginForgotPwdEmailTextinput = loginForgotPwdEmailTextinput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attach false supplies layout params while the root itself is returned; parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.login_forgot_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception after the block names the first view not
    // found.
    missingId: {
      id = R.id.forgot_password_layout;
      LinearLayout forgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayout == null) {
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
      // Both nested bindings are created during the walk, so a failure inside either one's bind
      // surfaces before the button and email lookups run.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.login_forgot_password_envoyer_button;
      Button loginForgotPasswordEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_pwd_email_textinput;
      TextInputEditText loginForgotPwdEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPwdEmailTextinput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a root of any other
      // class throws ClassCastException here.
      return new LoginForgotPasswordActivityBinding((LinearLayout) rootView, forgotPasswordLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, loginForgotPasswordEnvoyerButton,
          loginForgotPwdEmailTextinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
