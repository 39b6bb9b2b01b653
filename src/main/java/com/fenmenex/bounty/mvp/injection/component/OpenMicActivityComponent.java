/*
 * Declares one inject overload per open mic screen: four activities and one fragment.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.ui.openmic.OMAnswerActivity;
import com.fenmenex.bounty.ui.openmic.OMCreateQuestionActivity;
import com.fenmenex.bounty.ui.openmic.OMReportActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicCreateFragment;

/**
 * Component of the open mic screens, built through OpenMicComponent.builder().
 */
public interface OpenMicActivityComponent {

    void inject(OpenMicActivity activity);

    void inject(OMAnswerActivity activity);

    /**
     * OpenMicComponent gives this activity and the create fragment one shared presenter.
     */
    void inject(OMCreateQuestionActivity activity);

    /**
     * Receives the same presenter instance as the create question activity.
     */
    void inject(OpenMicCreateFragment fragment);

    void inject(OMReportActivity activity);
}
