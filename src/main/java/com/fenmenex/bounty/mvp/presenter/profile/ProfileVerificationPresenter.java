/*
 * Builds the answers of a verification form into a JSON object and posts them with the
 * verification type through the user service, driving the view's progress, error and success
 * states. loadForm only records the opening and hands the type to the view. verifyProfile does the
 * sending, and showError is its failure path, which can also be called from outside.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.request.ProfileVerificationRequest;
import com.fenmenex.bounty.mvp.view.profile.ProfileVerificationView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.FormTemplate;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.Field;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.LabelField;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Shows the identity verification form and sends its answers under the verification type.
 */
public class ProfileVerificationPresenter extends BaseProfilePresenter<ProfileVerificationView> {

    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;

    @Inject
    public ProfileVerificationPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    /**
     * The form itself travels with the screen's intent; the type names it.
     */
    public void loadForm(String verificationType) {
        analyticsController.trackEvent(EventType.OPENED_PROFILE_VERIFICATION);
        view.showForm(verificationType);
    }

    /**
     * Every field but the labels is sent under its field name with the value filled in.
     */
    public void verifyProfile(String verificationType, FormTemplate formTemplate) {
        analyticsController.trackEvent(EventType.CLICKED_VERIFY_PROFILE);
        JsonObject data = new JsonObject();
        // A null template or field list still sends the request, with an empty data object.
        if (formTemplate != null && formTemplate.getFields() != null) {
            for (Field field : formTemplate.getFields()) {
                // Fields without a name are dropped as well, since they have no key to go under; a
                // repeated name keeps the last field's value, because JsonObject replaces the
                // property.
                if (!(field instanceof LabelField) && field.getFieldName() != null) {
                    // Values are sent as text, so a value of 3 goes as "3"; an unfilled value
                    // becomes a JSON null rather than being left out.
                    data.addProperty(field.getFieldName(), field.getValue() == null ? null : String.valueOf(field.getValue()));
                }
            }
        }
        // The old error is cleared and progress shown before the call, so a failure routed to
        // showError replaces the error and hides the progress again.
        view.hideError();
        view.showProgress();
        enqueue(bountyClient.getUserService().verifyProfile(new ProfileVerificationRequest(verificationType, data)), body -> {
            analyticsController.trackEvent(EventType.PROFILE_VERIFIED);
            view.hideProgress();
            view.showVerifiedDialog();
        }, this::showError);
    }

    public void showError(ErrorModel errorModel) {
        view.hideProgress();
        view.showError(errorModel);
    }
}
