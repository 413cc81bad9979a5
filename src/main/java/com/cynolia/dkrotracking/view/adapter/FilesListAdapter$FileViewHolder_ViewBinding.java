/*
 * Binds the file-name label and download icon of a file row to a FilesListAdapter.FileViewHolder.
 * unbind nulls both fields and throws IllegalStateException if called a second time. Lookups throw
 * when the row layout lacks an id or holds a different view class.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class FilesListAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private FilesListAdapter.FileViewHolder target;

  @UiThread
  public FilesListAdapter$FileViewHolder_ViewBinding(FilesListAdapter.FileViewHolder target,
      View source) {
    this.target = target;

    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    // downloadImage must be an ImageView in the file_item layout.
    target.downloadImage = Utils.findRequiredViewAsType(source, R.id.downloadImage, "field 'downloadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesListAdapter.FileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
    target.downloadImage = null;
  }
}
