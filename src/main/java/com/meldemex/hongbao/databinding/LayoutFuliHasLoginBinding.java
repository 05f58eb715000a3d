/*
 * bind wraps an existing view, cast to LinearLayout, without looking up any child; getRoot returns
 * that same view.
 */
package com.meldemex.hongbao.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root of the layout_fuli_has_login layout, included by fragment_fuli.
 */
public final class LayoutFuliHasLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFuliHasLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuliHasLoginBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFuliHasLoginBinding((LinearLayout) rootView);
  }
}
