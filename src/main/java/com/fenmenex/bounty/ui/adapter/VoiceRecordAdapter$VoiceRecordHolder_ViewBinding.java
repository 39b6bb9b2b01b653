/*
 * Binds a VoiceRecordAdapter.VoiceRecordHolder to the NewAudioView of one voice row via
 * Utils.findRequiredViewAsType, which fails if the view is missing or of another type; unbind
 * nulls that field once.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.NewAudioView;

public class VoiceRecordAdapter$VoiceRecordHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  public VoiceRecordAdapter.VoiceRecordHolder target;

  @UiThread
  public VoiceRecordAdapter$VoiceRecordHolder_ViewBinding(VoiceRecordAdapter.VoiceRecordHolder target,
      View source) {
    this.target = target;

    target.audioView = Utils.findRequiredViewAsType(source, R.id.av_audio_view, "field 'audioView'", NewAudioView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRecordAdapter.VoiceRecordHolder target = this.target;
    // A second unbind throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioView = null;
  }
}
