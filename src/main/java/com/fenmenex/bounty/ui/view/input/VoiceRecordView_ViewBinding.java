/*
 * Binds a VoiceRecordView's floating audio view and answer list onto its fields once the base
 * binding has run. unbind clears these two fields before handing over to the superclass, and a
 * second unbind throws because the target is already null.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.FloatingAudioView;
import com.fenmenex.bounty.ui.view.BountyListView;

public class VoiceRecordView_ViewBinding extends BaseView_ViewBinding {
    public VoiceRecordView target;

    @UiThread
    public VoiceRecordView_ViewBinding(VoiceRecordView target, View source) {
        super(target, source);

        this.target = target;

        target.audioView = Utils.findRequiredViewAsType(source, R.id.av_audio_view, "field 'audioView'", FloatingAudioView.class);
        target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.ll_input_answer_list, "field 'inputAnswer'", BountyListView.class);
    }

    @Override
    public void unbind() {
        VoiceRecordView target = this.target;
        // Clearing target here marks the binding as spent, so any repeated unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audioView = null;
        target.inputAnswer = null;

        super.unbind();
    }
}
