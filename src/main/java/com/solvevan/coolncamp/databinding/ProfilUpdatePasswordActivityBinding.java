/*
 * Gives typed, direct access to the views of the profil_update_password_activity layout so callers
 * avoid repeated findViewById calls. An instance comes either from inflate, which builds the view
 * tree and passes its root to bind, or from bind on a tree that is already inflated. bind resolves
 * ten children in a fixed order and either returns a fully populated binding or throws on the
 * first lookup that finds nothing. The two included layouts are exposed as their own binding
 * objects, so their children are reached through includeLoaderLayout and includeToolbarLayout.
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
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class ProfilUpdatePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button updatePwdButton;

  @NonNull
  public final LinearLayout updatePwdLayout;

  @NonNull
  public final TextInputEditText updatePwdOldPasswordTextinput;

  @NonNull
  public final TextInputLayout updatePwdOldPasswordTextinputLayout;

  @NonNull
  public final TextInputEditText updatePwdPassword2Textinput;

  @NonNull
  public final TextInputLayout updatePwdPassword2Textinputlayout;

  @NonNull
  public final TextInputEditText updatePwdPasswordTextinput;

  @NonNull
  public final TextInputLayout updatePwdPasswordTextinputLayout;

  /**
   * Private, so instances come only from bind, after each argument has been found in the tree.
   */
  private ProfilUpdatePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button updatePwdButton, @NonNull LinearLayout updatePwdLayout,
      @NonNull TextInputEditText updatePwdOldPasswordTextinput,
      @NonNull TextInputLayout updatePwdOldPasswordTextinputLayout,
      @NonNull TextInputEditText updatePwdPassword2Textinput,
      @NonNull TextInputLayout updatePwdPassword2Textinputlayout,
      @NonNull TextInputEditText updatePwdPasswordTextinput,
      @NonNull TextInputLayout updatePwdPasswordTextinputLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.updatePwdButton = updatePwdButton;
    this.updatePwdLayout = updatePwdLayout;
    this.updatePwdOldPasswordTextinput = updatePwdOldPasswordTextinput;
    this.updatePwdOldPasswordTextinputLayout = updatePwdOldPasswordTextinputLayout;
    this.updatePwdPassword2Textinput = updatePwdPassword2Textinput;
    this.updatePwdPassword2Textinputlayout = updatePwdPassword2Textinputlayout;
    this.updatePwdPasswordTextinput = updatePwdPasswordTextinput;
    this.updatePwdPasswordTextinputLayout = updatePwdPasswordTextinputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root are dropped and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent still supplies
    // layout parameters, but the view is added by hand below, because inflating with true would
    // return the parent rather than the layout root and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.profil_update_password_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this labelled block so that after any break it still holds the ID of
    // the view that was not found; each null lookup breaks out, skips the return and lands on the
    // throw below.
    missingId: {
      id = R.id.include_loader_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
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
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.update_pwd_button;
      Button updatePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdButton == null) {
        break missingId;
      }

      id = R.id.update_pwd_layout;
      LinearLayout updatePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdLayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_password_textinput;
      TextInputEditText updatePwdOldPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_password_textinput_layout;
      TextInputLayout updatePwdOldPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldPasswordTextinputLayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_password2_textinput;
      TextInputEditText updatePwdPassword2Textinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPassword2Textinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_password2_textinputlayout;
      TextInputLayout updatePwdPassword2Textinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPassword2Textinputlayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_password_textinput;
      TextInputEditText updatePwdPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_password_textinput_layout;
      TextInputLayout updatePwdPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPasswordTextinputLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ProfilUpdatePasswordActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout, updatePwdButton,
          updatePwdLayout, updatePwdOldPasswordTextinput, updatePwdOldPasswordTextinputLayout,
          updatePwdPassword2Textinput, updatePwdPassword2Textinputlayout,
          updatePwdPasswordTextinput, updatePwdPasswordTextinputLayout);
    }
    // Turns the numeric ID into a readable name; for example, a failed update_pwd_button lookup
    // yields com.solvevan.coolncamp:id/update_pwd_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
