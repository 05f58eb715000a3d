/*
 * inflate builds the layout and hands its root to bind, which wraps that root and looks up no
 * child views.
 */
package com.meldemex.hongbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldemex.hongbao.R;

/**
 * Holds the FrameLayout root of WXEntryActivity's layout, which has no views of its own.
 */
public final class ActivityWechatLoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWechatLoginActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself, for example through
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_wechat_login_activity, null, false));
  }

  @NonNull
  public static ActivityWechatLoginActivityBinding bind(@NonNull View rootView) {
    // Fails early with a named exception; the cast below throws ClassCastException if the root is
    // not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityWechatLoginActivityBinding((FrameLayout) rootView);
  }
}
