/*
 * Binds the fancy_showcase_layout layout: a RelativeLayout root exposed both by getRoot and as
 * fcsvTitleContainer, plus one required TextView title. inflate creates the view and delegates to
 * bind. bind casts the root and then looks up the title, throwing when it is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class FancyShowcaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fcsvTitleContainer;

  @NonNull
  public final TextView fscvTitle;

  private FancyShowcaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fcsvTitleContainer, @NonNull TextView fscvTitle) {
    this.rootView = rootView;
    this.fcsvTitleContainer = fcsvTitleContainer;
    this.fscvTitle = fscvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fancy_showcase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FancyShowcaseLayoutBinding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block and runs first, so a root of the wrong type fails
    // with ClassCastException even when the title exists.
    RelativeLayout fcsvTitleContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // fscv_title is the only required child, so the exception below can only ever name this ID.
      id = R.id.fscv_title;
      TextView fscvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fscvTitle == null) {
        break missingId;
      }

      return new FancyShowcaseLayoutBinding((RelativeLayout) rootView, fcsvTitleContainer,
          fscvTitle);
    }
    // Reached only when the title lookup returned null, with id still holding R.id.fscv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
