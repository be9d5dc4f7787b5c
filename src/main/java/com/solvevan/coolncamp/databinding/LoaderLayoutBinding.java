/*
 * Binds the loader layout, a RelativeLayout holding an icon, a circular progress bar and a text
 * label, to typed fields. The inflate overloads build the view tree from the loader layout
 * resource and hand its root to bind, which resolves each child by ID and returns one holder with
 * final fields. A missing child makes bind throw a NullPointerException naming it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loaderIcon;

  /**
   * Same object as rootView: bind takes it from the root view itself rather than looking it up by
   * ID.
   */
  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final CircularProgressBar loaderProgressBar;

  @NonNull
  public final TextView loaderText;

  private LoaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loaderIcon,
      @NonNull RelativeLayout loaderLayout, @NonNull CircularProgressBar loaderProgressBar,
      @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.loaderIcon = loaderIcon;
    this.loaderLayout = loaderLayout;
    this.loaderProgressBar = loaderProgressBar;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached separately below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view, so the message
    // reports the first missing one in the order icon, progress bar, text.
    missingId: {
      id = R.id.loader_icon;
      ImageView loaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (loaderIcon == null) {
        break missingId;
      }

      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.loader_progress_bar;
      CircularProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressBar == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      return new LoaderLayoutBinding((RelativeLayout) rootView, loaderIcon, loaderLayout,
          loaderProgressBar, loaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
