/*
 * Holds typed references into the onboarding activity layout: the root LinearLayout and the
 * ViewPager inside it. bind takes the root as onBoardingMainLayout by cast, then looks up the
 * pager and throws, naming its id, if the pager is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the main layout's id sits on the root itself, so bind takes it by
   * cast rather than searching for it.
   */
  @NonNull
  public final LinearLayout onBoardingMainLayout;

  @NonNull
  public final ViewPager slideViewPager;

  private OnboardingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout onBoardingMainLayout, @NonNull ViewPager slideViewPager) {
    this.rootView = rootView;
    this.onBoardingMainLayout = onBoardingMainLayout;
    this.slideViewPager = slideViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id is set for this step because it cannot be missing; if the root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout onBoardingMainLayout = (LinearLayout) rootView;

      id = R.id.slideViewPager;
      ViewPager slideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slideViewPager == null) {
        // id now holds slideViewPager, which is the name the message below reports.
        break missingId;
      }

      return new OnboardingActivityBinding((LinearLayout) rootView, onBoardingMainLayout,
          slideViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
