/*
 * Defines a fixed set of event constants and attaches a readable text label to each one. The
 * constants are declared first, in runs separated by blank lines. A static initializer then writes
 * exactly one label string into the public name field of every constant. That block runs during
 * class initialization, after all constants have been constructed, so ordinary code that reads a
 * constant finds its label already set. The label sits beside Enum.name(), which still returns the
 * bare identifier, so callers must choose between the two.
 */
package com.fenmenex.bounty.model.enums;

/**
 * Adds no constructor or methods; the only extra state is the label field, so equals, ordinal,
 * values() and valueOf all work from the identifiers, e.g. valueOf("OPENED_APP") returns a
 * constant while valueOf("Opened App") throws IllegalArgumentException.
 */
public enum EventType {

    /**
     * Declaration order fixes ordinal() and the order of values(): CLICKED_SEND_ANSWER is 0,
     * SEND_ANSWER_FAILURE is 3 and OPENED_APP in the next run is 8, so inserting or moving a
     * constant shifts the ordinal of every constant after it.
     */
    CLICKED_SEND_ANSWER, CLICKED_SEND_REPORT, SEND_ANSWER_SUCCESS, SEND_ANSWER_FAILURE,
    SEND_REPORT_SUCCESS, SEND_REPORT_FAILURE, CLICKED_PUBLISH_QUESTION,

    SIGNED_UP, OPENED_APP, PHONE_VERIFIED, LOGGED_IN, LOGGED_OUT,

    OPENED_LOGIN, OPENED_SIGN_UP, OPENED_FORGOT_PASSWORD, OPENED_FORGOT_PASSWORD_CODE_VALIDATION,
    FORGOT_PASSWORD, FORGOT_PASSWORD_CODE_VALIDATION, CLOSED_FORGOT_PASSWORD,
    CLOSED_FORGOT_PASSWORD_CODE_VALIDATION, CLOSED_LOGIN, CLOSED_SIGN_UP,

    OPENED_HOME, CLOSED_HOME, SWITCHED_TO_NEARBY, SWITCHED_TO_GLOBAL, SWITCHED_TO_CATALOG,
    OPENED_SIDE_NAVIGATION, CLOSED_SIDE_NAVIGATION, OPENED_FILTER, CLOSED_FILTER, APPLIED_FILTER,
    SORTED_BY_REWARD, SORTED_BY_DISTANCE, CLICKED_CAMPAIGN, CLICKED_SHOW_ALL_TASKS,
    CLICKED_SHOW_ON_MAP,

    SELECTED_PAYMENT_METHOD, OPENED_PAYMENT_REQUEST, SENT_PAYMENT_REQUEST,
    OPENED_CHANGE_PHONE_NUMBER, CHANGED_PHONE_NUMBER,

    OPENED_PROFILE, OPENED_PAYMENT_METHODS, CLOSED_PAYMENT_METHODS, ADDED_PAYMENT_METHOD,
    UPDATED_PAYMENT_METHOD, OPENED_CHANGE_PASSWORD, CHANGED_PASSWORD, CLOSED_CHANGE_PASSWORD,
    OPENED_AGE_GENDER, OPENED_BLOCKED_USER, OPENED_UPDATE_MESSAGE, CHANGED_AGE_GENDER,
    CLOSED_AGE_GENDER, CLOSED_BLOCKED_USER, CLOSED_UPDATE_MESSAGE, OPENED_TASK_HISTORY,
    CLICKED_TASK_HISTORY_ROW, SHOWED_PREVIOUS_SUBMISSION_SUCCESS, SHOWED_PREVIOUS_SUBMISSION_FAILURE,
    CLOSED_TASK_HISTORY, OPENED_UPLOADING_SUBMISSIONS, CLOSED_UPLOADING_SUBMISSIONS,
    CLOSED_PROFILE, CLICKED_STORY, OPENED_STORY, SHARED_STORY, CLOSED_STORY, COPIED_INVITE_CODE,
    CLICKED_INVITE_FRIENDS,

    OPENED_EDIT_PROFILE, UPDATED_PROFILE, CLOSED_EDIT_PROFILE,

    OPENED_SETTINGS, OPENED_BLOCATION_SERVICES, CLOSED_BLOCATION_SERVICES, OPENED_SOCIAL_NETWORKS,
    CLICKED_RATE_BUTTON, CLICKED_SHARE_BUTTON, OPENED_ABOUT, OPENED_TERMS_CONDITIONS,
    CLOSED_SETTINGS,

    EXPANDED_LOCATION_MENU, LOCATION_OPENED, CHECKLIST_OPENED, SUBMISSION_SUBMITTED,
    SUBMISSION_SUBMIT_ERROR, DETAILED_DESCRIPTION_OPENED, DETAILED_DESCRIPTION_CLOSED,

    CLOSED_APP, OPENED_TASK, STARTED_NAVIGATION, EXPANDED_CHECKLIST, TASK_CLAIMED, CLOSED_TASK,
    OPENED_INTERCOM, OPENED_HELP_CENTER, CLOSED_INTERCOM,

    OPENED_NOTIFICATIONS, EXPANDED_NOTIFICATION, COLLAPSED_NOTIFICATION, CLOSED_NOTIFICATIONS,

    OPENED_CAMPAIGN, SWITCHED_CAMPAIGN_MAP, SWITCHED_CAMPAIGN_LIST, CLICKED_MAP_MARKER,
    CLICKED_TASK, CLOSED_CAMPAIGN,

    OPENED_ACTIVE_TASK, CLOSED_ACTIVE_TASK,

    CLICKED_FACEBOOK, CLICKED_LOGIN, CLICKED_SIGN_UP,

    OPENED_TIMELINE, CLICKED_LETS_START, CLICKED_CLAIM_TASK, CLICKED_CLAIM_TASK_YES,
    CLICKED_CLAIM_TASK_NO, CLICKED_SUBMIT, CLICKED_SUBMIT_YES, CLICKED_SUBMIT_NO,
    CLICKED_ABORT_MISSION, CLICKED_ABORT_MISSION_YES, CLICKED_ABORT_MISSION_NO,
    SUBMISSION_ABORTED, SUBMISSION_ABORT_ERROR, SELECTED_QUESTION,
    CLICKED_QUESTION, CLICKED_NEXT_QUESTION, OPENED_LEADERBOARD, CLOSED_LEADERBOARD,
    SWITCHED_TO_LEADERBOARD_CITY, SWITCHED_TO_LEADERBOARD_FRIENDS, SWITCHED_TO_LEADERBOARD_GLOBAL,

    OPENED_PROFILE_VERIFICATION, CLOSED_PROFILE_VERIFICATION, CLICKED_VERIFY_PROFILE,
    PROFILE_VERIFIED,

    OPENED_SUBMISSION_ERROR_REPORT_SUBJECT, OPENED_SUBMISSION_ERROR_REPORT_DESCRIPTION,
    OPENED_SUBMISSION_ERROR_REPORT_MEDIA, CLOSED_SUBMISSION_ERROR_REPORT_SUBJECT,
    CLOSED_SUBMISSION_ERROR_REPORT_DESCRIPTION, CLOSED_SUBMISSION_ERROR_REPORT_MEDIA,

    SESSION_EXPIRED, OPENED_INVITE,

    OPENED_OPEN_MIC, OPENED_OPEN_MIC_CREATE_TEXT_CHOICES, CLOSED_OPEN_MIC_CREATE_TEXT_CHOICES,
    OPENED_OPEN_MIC_RESULTS, CLOSED_OPEN_MIC_RESULTS, OPENED_OPEN_MIC_CREATE_IMAGE_CHOICES,
    CLOSED_OPEN_MIC_CREATE_IMAGE_CHOICES, OPENED_OPEN_MIC_ANSWER, OPENED_OPEN_MIC_CREATE_QUESTION,
    CLOSED_OPEN_MIC_CREATE_QUESTION, OPENED_OPEN_MIC_REPORT,
    CLOSED_OPEN_MIC, CLOSED_OPEN_MIC_ANSWER, CLOSED_OPEN_MIC_REPORT, CLICKED_ASK_NEW_QUESTION,
    PUBLISH_QUESTION_SUCCESS, PUBLISH_QUESTION_FAILURE,

    /**
     * The semicolon after the last constant ends the constant list, which Java requires before the
     * field and initializer that follow; a new constant belongs before it and also needs its own
     * assignment in the static block, otherwise its label stays null.
     */
    SWITCHED_C2C_HOME_TYPE;

    /**
     * Readable label for the constant, separate from the inherited name() method:
     * FORGOT_PASSWORD.name holds "Clicked Send Password Validation Code" while
     * FORGOT_PASSWORD.name() returns "FORGOT_PASSWORD". It has no initializer, so it is null until
     * the static block assigns it. Being public and non-final, it is shared state: a reassignment
     * anywhere changes the label every caller sees for that constant.
     */
    public String name;

    static {
        // app lifecycle
        CLOSED_APP.name = "Closed App";
        // Every assignment in this block runs once, when the class is initialized and after all
        // constants exist. The order of assignments here has no effect because no label depends on
        // another, but each constant must appear, or its label remains null.
        OPENED_APP.name = "Opened App";
        // authentication (login, sign up, forgot password)
        SIGNED_UP.name = "Signed Up";
        PHONE_VERIFIED.name = "Phone Verified";
        LOGGED_IN.name = "Logged In";
        LOGGED_OUT.name = "Logged Out";
        OPENED_LOGIN.name = "Opened Login";
        OPENED_SIGN_UP.name = "Opened Sign Up";
        OPENED_FORGOT_PASSWORD.name="Opened Forgot Password";
        OPENED_FORGOT_PASSWORD_CODE_VALIDATION.name = "Opened Forgot Password Code Validation";
        // These two labels describe the button pressed rather than repeating the identifier, so
        // searching labels for "Forgot Password" finds the opened and closed screens but not these
        // two constants.
        FORGOT_PASSWORD.name = "Clicked Send Password Validation Code";
        FORGOT_PASSWORD_CODE_VALIDATION.name = "Clicked Reset My Password";
        CLOSED_FORGOT_PASSWORD.name="Closed Forgot Password";
        CLOSED_FORGOT_PASSWORD_CODE_VALIDATION.name = "Closed Forgot Password Code Validation";
        CLOSED_LOGIN.name = "Closed Login";
        CLOSED_SIGN_UP.name = "Closed Sign Up";
        // home
        OPENED_HOME.name = "Opened Home";
        CLOSED_HOME.name = "Closed Home";
        SWITCHED_TO_NEARBY.name = "Switched to Nearby";
        SWITCHED_TO_GLOBAL.name = "Switched to Global";
        SWITCHED_TO_CATALOG.name = "Switched to Catalog";
        OPENED_SIDE_NAVIGATION.name = "Opened Side Navigation";
        CLOSED_SIDE_NAVIGATION.name = "Closed Side Navigation";
        OPENED_FILTER.name = "Opened Filter";
        CLOSED_FILTER.name = "Closed Filter";
        APPLIED_FILTER.name = "Applied Filter";
        SORTED_BY_REWARD.name = "Sorted by Reward";
        SORTED_BY_DISTANCE.name = "Sorted by Distance";
        CLICKED_CAMPAIGN.name = "Clicked Campaign";
        CLICKED_SHOW_ALL_TASKS.name = "Clicked Show All Tasks";
        CLICKED_SHOW_ON_MAP.name = "Clicked Show On Map";

        // payment and phone number
        SELECTED_PAYMENT_METHOD.name = "Selected Payment Method";
        // These two labels put the verb last, "Payment Request Opened" rather than "Opened Payment
        // Request", unlike the neighbouring Opened and Changed labels, so a prefix match on
        // "Opened" skips OPENED_PAYMENT_REQUEST.
        OPENED_PAYMENT_REQUEST.name = "Payment Request Opened";
        SENT_PAYMENT_REQUEST.name = "Payment Request Sent";
        OPENED_CHANGE_PHONE_NUMBER.name = "Opened Change Phone Number";
        CHANGED_PHONE_NUMBER.name = "Changed Phone Number";
        // profile
        OPENED_PROFILE.name = "Opened Profile";
        OPENED_PAYMENT_METHODS.name = "Opened Payment Methods";
        CLOSED_PAYMENT_METHODS.name = "Closed Payment Methods";
        ADDED_PAYMENT_METHOD.name = "Added Payment Method";
        UPDATED_PAYMENT_METHOD.name = "Updated Payment Method";
        OPENED_CHANGE_PASSWORD.name="Opened Change Password";
        CHANGED_PASSWORD.name = "Changed Password";
        CLOSED_CHANGE_PASSWORD.name="Closed Change Password";
        OPENED_AGE_GENDER.name="Opened Age and Gender";
        OPENED_BLOCKED_USER.name="Opened Blocked User";
        OPENED_UPDATE_MESSAGE.name="Opened Update Message";
        CHANGED_AGE_GENDER.name = "Changed Age and Gender";
        CLOSED_AGE_GENDER.name = "Closed Age and Gender";
        CLOSED_BLOCKED_USER.name = "Closed Blocked User";
        CLOSED_UPDATE_MESSAGE.name = "Closed Update Message";
        OPENED_TASK_HISTORY.name = "Opened Task History";
        CLICKED_TASK_HISTORY_ROW.name = "Clicked Task History Row";
        CLOSED_TASK_HISTORY.name = "Closed Task History";
        OPENED_UPLOADING_SUBMISSIONS.name = "Opened Uploading Submissions";
        CLOSED_UPLOADING_SUBMISSIONS.name = "Closed Uploading Submissions";
        CLOSED_PROFILE.name = "Closed Profile";
        CLICKED_STORY.name = "Clicked Story";
        OPENED_STORY.name = "Opened Story";
        SHARED_STORY.name = "Shared Story";
        CLOSED_STORY.name = "Closed Story";
        // edit profile
        OPENED_EDIT_PROFILE.name = "Opened Edit Profile";
        UPDATED_PROFILE.name = "Updated Profile";
        CLOSED_EDIT_PROFILE.name = "Closed Edit Profile";
        // settings
        OPENED_SETTINGS.name = "Opened Settings";
        // The labels in this run use wording that does not follow their identifiers word for word,
        // including the two BLOCATION constants, CLICKED_SHARE_BUTTON and OPENED_ABOUT, so an
        // identifier cannot be derived mechanically from its label.
        OPENED_BLOCATION_SERVICES.name = "Opened Background Location Services";
        CLOSED_BLOCATION_SERVICES.name = "Closed Background Location Services";
        OPENED_SOCIAL_NETWORKS.name = "Opened Social Media Networks";
        CLICKED_RATE_BUTTON.name = "Clicked Rate Button";
        CLICKED_SHARE_BUTTON.name = "Clicked Share Bounty Button";
        OPENED_ABOUT.name = "Opened About Bounty";
        OPENED_TERMS_CONDITIONS.name = "Opened Terms and Conditions";
        CLOSED_SETTINGS.name = "Closed Settings";
        // location
        EXPANDED_LOCATION_MENU.name = "Expanded Location Menu";
        // LOCATION_OPENED and several task constants below use noun-first identifiers and labels,
        // e.g. "Location Opened" and "Checklist Opened", while EXPANDED_LOCATION_MENU above keeps
        // the verb-first form.
        LOCATION_OPENED.name = "Location Opened";
        // task
        CHECKLIST_OPENED.name = "Checklist Opened";
        SUBMISSION_SUBMITTED.name = "Submission Submitted";
        SUBMISSION_SUBMIT_ERROR.name = "Submission Submit Error";
        DETAILED_DESCRIPTION_OPENED.name="Detailed Description Opened";
        DETAILED_DESCRIPTION_CLOSED.name="Detailed Description Closed";
        OPENED_TASK.name = "Opened Task";
        STARTED_NAVIGATION.name = "Started Navigation";
        EXPANDED_CHECKLIST.name = "Expanded Checklist";
        TASK_CLAIMED.name = "Task Claimed";
        CLOSED_TASK.name = "Closed Task";
        // support and notifications
        OPENED_INTERCOM.name = "Opened Intercom";
        OPENED_HELP_CENTER.name = "Opened Help Center";
        CLOSED_INTERCOM.name = "Closed Intercom";
        OPENED_NOTIFICATIONS.name = "Opened Notifications";
        EXPANDED_NOTIFICATION.name = "Expanded Notification";
        COLLAPSED_NOTIFICATION.name = "Collapsed Notification";
        CLOSED_NOTIFICATIONS.name = "Closed Notifications";
        // campaign
        OPENED_CAMPAIGN.name = "Opened Campaign";
        SWITCHED_CAMPAIGN_MAP.name = "Switched Campaign Map";
        SWITCHED_CAMPAIGN_LIST.name = "Switched Campaign List";
        // CLICKED_MAP_MARKER drops "Map" from its label, which reads just "Clicked Marker".
        CLICKED_MAP_MARKER.name = "Clicked Marker";
        CLICKED_TASK.name = "Clicked Task";
        CLOSED_CAMPAIGN.name = "Closed Campaign";
        // active task
        OPENED_ACTIVE_TASK.name = "Opened Active Task";
        CLOSED_ACTIVE_TASK.name = "Closed Active Task";

        CLICKED_FACEBOOK.name = "Clicked Facebook Button";
        CLICKED_LOGIN.name = "Clicked Login Button";
        // This label spells "Signup" as one word while OPENED_SIGN_UP and CLOSED_SIGN_UP use "Sign
        // Up", so any comparison against label text has to use these exact strings.
        CLICKED_SIGN_UP.name = "Clicked Signup Button";

        OPENED_TIMELINE.name = "Opened Timeline";
        CLICKED_LETS_START.name = "Clicked Let's Start";

        CLICKED_CLAIM_TASK.name = "Clicked Claim Task";
        CLICKED_CLAIM_TASK_YES.name = "Clicked Claim Task Yes";
        CLICKED_CLAIM_TASK_NO.name = "Clicked Claim Task No";
        CLICKED_SUBMIT.name = "Clicked Submit";
        CLICKED_SUBMIT_YES.name = "Clicked Submit Yes";
        CLICKED_SUBMIT_NO.name = "Clicked Submit No";
        CLICKED_ABORT_MISSION.name = "Clicked Abort Mission";
        CLICKED_ABORT_MISSION_YES.name = "Clicked Abort Mission Yes";
        CLICKED_ABORT_MISSION_NO.name = "Clicked Abort Mission No";
        SUBMISSION_ABORTED.name = "Submission Aborted";
        SUBMISSION_ABORT_ERROR.name = "Submission Abort Error";

        SELECTED_QUESTION.name = "Selected Question";
        CLICKED_QUESTION.name = "Clicked Question";
        CLICKED_NEXT_QUESTION.name = "Clicked Next Question";

        OPENED_LEADERBOARD.name = "Opened Leaderboard";
        CLOSED_LEADERBOARD.name = "Closed Leaderboard";
        SWITCHED_TO_LEADERBOARD_CITY.name = "Switched to Leaderboard City";
        SWITCHED_TO_LEADERBOARD_FRIENDS.name = "Switched to Leaderboard Friends";
        SWITCHED_TO_LEADERBOARD_GLOBAL.name = "Switched to Leaderboard Global";

        OPENED_PROFILE_VERIFICATION.name = "Opened Profile Verification";
        CLOSED_PROFILE_VERIFICATION.name = "Closed Profile Verification";
        CLICKED_VERIFY_PROFILE.name = "Clicked Verify Profile";
        PROFILE_VERIFIED.name = "Profile Verified";

        OPENED_SUBMISSION_ERROR_REPORT_SUBJECT.name = "Opened Submission Error Report Subject";
        OPENED_SUBMISSION_ERROR_REPORT_DESCRIPTION.name = "Opened Submission Error Report Description";
        OPENED_SUBMISSION_ERROR_REPORT_MEDIA.name = "Opened Submission Error Report Media";
        CLOSED_SUBMISSION_ERROR_REPORT_SUBJECT.name = "Closed Submission Error Report Subject";
        CLOSED_SUBMISSION_ERROR_REPORT_DESCRIPTION.name = "Closed Submission Error Report Description";
        CLOSED_SUBMISSION_ERROR_REPORT_MEDIA.name = "Closed Submission Error Report Media";

        SESSION_EXPIRED.name = "Session Expired";

        OPENED_INVITE.name = "Opened Invite";
        // COPIED_INVITE_CODE and CLICKED_INVITE_FRIENDS are declared in the profile run but
        // labelled here next to OPENED_INVITE. Their labels start with "Refer A Friend" instead of
        // the identifier's words.
        COPIED_INVITE_CODE.name = "Refer A Friend Code Copied";
        CLICKED_INVITE_FRIENDS.name = "Refer A Friend Tapped Share";

        OPENED_OPEN_MIC.name = "Opened Open Mic";
        OPENED_OPEN_MIC_CREATE_TEXT_CHOICES.name = "Opened Open Mic Create Text Choices";
        CLOSED_OPEN_MIC_CREATE_TEXT_CHOICES.name = "Closed Open Mic Create Text Choices";
        OPENED_OPEN_MIC_CREATE_IMAGE_CHOICES.name = "Opened Open Mic Create Image Choices";
        CLOSED_OPEN_MIC_CREATE_IMAGE_CHOICES.name = "Closed Open Mic Create Image Choices";
        OPENED_OPEN_MIC_ANSWER.name = "Opened Open Mic Answer";
        OPENED_OPEN_MIC_REPORT.name = "Opened Open Mic Report";
        OPENED_OPEN_MIC_RESULTS.name = "Opened Open Mic Results";
        OPENED_OPEN_MIC_CREATE_QUESTION.name = "Opened Open Mic Create Question";
        CLOSED_OPEN_MIC_CREATE_QUESTION.name = "Closed Open Mic Create Question";
        CLOSED_OPEN_MIC_RESULTS.name = "Closed Open Mic Results";
        CLOSED_OPEN_MIC.name = "Closed Open Mic";
        CLOSED_OPEN_MIC_ANSWER.name = "Closed Open Mic Answer";
        CLOSED_OPEN_MIC_REPORT.name = "Closed Open Mic Report";
        // The two SHOWED_PREVIOUS_SUBMISSION constants are declared beside the task-history
        // constants yet labelled here among the Open Mic ones; where a label is assigned does not
        // affect ordinal or values() order.
        SHOWED_PREVIOUS_SUBMISSION_SUCCESS.name = "Showed Previous Submission Success";
        SHOWED_PREVIOUS_SUBMISSION_FAILURE.name = "Showed Previous Submission Failure";

        CLICKED_ASK_NEW_QUESTION.name = "Clicked Ask New Question";

        // The label keeps the identifier's C2C token exactly as written.
        SWITCHED_C2C_HOME_TYPE.name = "Switched C2C Home Type";

        // CLICKED_PUBLISH_QUESTION has ordinal 6, near the top of the declarations, though its
        // label is set this late; PUBLISH_QUESTION_SUCCESS and FAILURE are instead declared with
        // the Open Mic run.
        CLICKED_PUBLISH_QUESTION.name = "Clicked Publish Question";

        PUBLISH_QUESTION_SUCCESS.name = "Publish Question Success";
        PUBLISH_QUESTION_FAILURE.name = "Publish Question Failure";

        // The six SEND_ and CLICKED_SEND_ constants hold ordinals 0 to 5 as the first declared,
        // yet receive their labels last. Class initialization completes before ordinary outside
        // access, so such access sees them labelled like the rest.
        SEND_ANSWER_SUCCESS.name = "Send Answer Success";
        SEND_ANSWER_FAILURE.name = "Send Answer Failure";
        SEND_REPORT_SUCCESS.name = "Send Report Success";
        SEND_REPORT_FAILURE.name = "Send Report Failure";
        CLICKED_SEND_ANSWER.name = "Clicked Send Answer";
        CLICKED_SEND_REPORT.name = "Clicked Send Report";
    }
}
