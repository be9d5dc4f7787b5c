/*
 * Gives typed references to the splash_activity layout: the image found under the splashImage ID
 * and the root LinearLayout. inflate builds the view tree and passes its root to bind; bind looks
 * up the one child, throws a NullPointerException naming the ID if it is absent, and otherwise
 * builds the binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final LinearLayout splashLayout;

  private SplashActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView splashImage,
      @NonNull LinearLayout splashLayout) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and reports its ID.
    int id;
    missingId: {
      // This is the only ID lookup, so a root with no view carrying splashImage goes straight to
      // the exception below.
      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // Cast rather than looked up, because splashLayout is the root itself; it and getRoot return
      // the same LinearLayout.
      LinearLayout splashLayout = (LinearLayout) rootView;

      return new SplashActivityBinding((LinearLayout) rootView, splashImage, splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
