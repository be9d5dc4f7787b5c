/*
 * Binds the views of the messages layout to typed fields, so callers reach them without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order and builds the holder only when all of them are present.
 * Otherwise it throws, naming the first missing id. The included loader layout is wrapped in its
 * own binding, so callers reach it through includeLoaderLayout rather than as a plain view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class MessagesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Binding for the included loader layout, built from the include's root view during bind.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ConstraintLayout messageAucunMessageImageview;

  @NonNull
  public final RecyclerView messageRecyclerview;

  @NonNull
  public final SwipeRefreshLayout messageSwipeRefreshLayout;

  private MessagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragmentLayout,
      @NonNull ImageView imageView, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ConstraintLayout messageAucunMessageImageview,
      @NonNull RecyclerView messageRecyclerview,
      @NonNull SwipeRefreshLayout messageSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.imageView = imageView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.messageAucunMessageImageview = messageAucunMessageImageview;
    this.messageRecyclerview = messageRecyclerview;
    this.messageSwipeRefreshLayout = messageSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root for bind;
    // attaching is done by hand below, and a true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first absent
    // view and skips the checks after it; a layout lacking message_recyclerview reports that id
    // even if the swipe layout is also absent.
    missingId: {
      id = R.id.fragment_layout;
      LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Only the include's absence is reported through id; anything the wrapping bind call rejects
      // surfaces from that call instead.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.messageAucunMessageImageview;
      ConstraintLayout messageAucunMessageImageview = ViewBindings.findChildViewById(rootView, id);
      if (messageAucunMessageImageview == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerview == null) {
        break missingId;
      }

      id = R.id.message_swipe_refresh_layout;
      SwipeRefreshLayout messageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwipeRefreshLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new MessagesBinding((LinearLayout) rootView, fragmentLayout, imageView,
          binding_includeLoaderLayout, messageAucunMessageImageview, messageRecyclerview,
          messageSwipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in
    // id/message_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
