/*
 * Static helpers that turn model data into display strings and server query maps, and prepare
 * task-form questions for display. The question helpers change the given models in place and
 * depend on each other's results. shuffleOptions stores each option's pre-shuffle position as its
 * order, and applyRelationVisibility uses that order to pair a parent option with the child option
 * at the same position. applyJumpVisibility then decides which questions show and renumbers them.
 * attachAnswers and attachEvaluationNotes match submission data to questions by question id.
 */
package com.fenmenex.bounty.util.common;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.enums.InputRelationType;
import com.fenmenex.bounty.model.filter.AdvanceFilterData;
import com.fenmenex.bounty.model.filter.BaseFilterData;
import com.fenmenex.bounty.model.filter.FilterData;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel;
import com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.InputRelationModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.OrderModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class FormatUtil {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Whole values print without a fraction and other values print in full, so 3.0 gives "3" and
     * 2.5 gives "2.5".
     */
    public static String formatNumber(double number){
        return (number == (long) number) ? String.format("%d", (long) number) : String.format("%s", number);
    }

    /**
     * Only an AdvanceFilterData yields tags, in the fixed order locationly, locationless,
     * community; any other type or null gives an empty list.
     */
    public static List<String> getAdvanceFilterTags(BaseFilterData filterData) {
        List<String> tags = new ArrayList<>(3);

        if (filterData instanceof AdvanceFilterData) {
            AdvanceFilterData advanceFilterData = (AdvanceFilterData) filterData;

            if(advanceFilterData.isAdvanceFilterLocationly()){
                tags.add("locationly");
            }

            if(advanceFilterData.isAdvanceFilterLocationless()){
                tags.add("locationless");
            }

            if(advanceFilterData.isAdvanceFilterCommunity()){
                tags.add("community");
            }
        }

        return tags;
    }

    /**
     * A voice is kept if it has a local uri, even when it is marked destroyed, or if it has a
     * remote url and is not marked destroyed; a voice with neither is dropped.
     */
    public static List<VoiceModel> filterValidVoices(List<VoiceModel> voiceModels) {
        List<VoiceModel> voiceModelList = new ArrayList<>(0);

        for (VoiceModel voiceModel: voiceModels) {
            if(voiceModel.getLocalUri() != null || (voiceModel.getRemoteUrl() != null && !voiceModel.isDestroy())){
                voiceModelList.add(voiceModel);
            }
        }

        return voiceModelList;
    }

    /**
     * Uses the same rule as filterValidVoices: a local uri always keeps the image, and a
     * remote-only image is kept unless marked destroyed.
     */
    public static List<ImageAnswerModel> filterValidImages(List<ImageAnswerModel> imgAnswers) {
        List<ImageAnswerModel> imgAnswerList = new ArrayList<>(0);

        for (ImageAnswerModel imgAnswer: imgAnswers) {
            if(imgAnswer.getLocalUri() != null || (imgAnswer.getRemoteUrl() != null && !imgAnswer.isDestroy())){
                imgAnswerList.add(imgAnswer);
            }
        }

        return imgAnswerList;
    }

    /**
     * Returns a new list and leaves the input list unchanged.
     */
    public static List<OptionModel> filterActiveOptions(List<OptionModel> options) {
        List<OptionModel> optionList = new ArrayList<>(0);

        for (OptionModel optionModel: options) {
            if(!optionModel.isDestroy()){
                optionList.add(optionModel);
            }
        }

        return optionList;
    }

    /**
     * Returns a new list of inputs whose visible flag is set, keeping their order.
     */
    public static List<InputModel> filterVisibleInputs(List<InputModel> inputModelList) {
        List<InputModel> filteredInputModel = new ArrayList<>(inputModelList.size());

        for (InputModel inputModel : inputModelList) {
            if(inputModel.isVisible()){
                filteredInputModel.add(inputModel);
            }
        }
        return filteredInputModel;
    }

    /**
     * Stores each option's 1-based position as its payload, so three options get "1", "2" and "3";
     * attachAnswers sorts order inputs by parsing these payloads as integers.
     */
    public static void numberOptionPayloads(List<OptionModel> options) {
        for (int i=0; i<options.size(); i++){
            options.get(i).setExtraPayload(String.valueOf(i+1));
        }
    }

    /**
     * Each relation on a parent input names a child input by list index, and each parent option
     * controls the child option at the same position as the parent option's order. Only the first
     * option group of either input is read.
     */
    public static List<InputModel> applyRelationVisibility(List<InputModel> inputModelList) {

        if (inputModelList != null) {
            for (InputModel inputModel : inputModelList) {
                List<InputRelationModel> inputRelationModelLst = inputModel.getInputRelationModelList();

                if (inputRelationModelLst != null && !inputRelationModelLst.isEmpty()) {
                    for (InputRelationModel inputRelationModel : inputRelationModelLst) {

                        // Show/Hide options. If parent option selected, show children's option else do vice versa
                        if (inputRelationModel.getIndex() < inputModelList.size()) {
                            // Lookups use the parent option's order rather than its current list
                            // position, so a shuffled parent still maps to the right child option;
                            // shuffleOptions never shuffles child inputs, so their list positions
                            // still match their orders.
                            InputModel inputRelation = inputModelList.get(inputRelationModel.getIndex());
                            List<OptionModel> inputRelationOptions = inputRelation.getOptionGroupModel().get(0).getOptionModelList();
                            List<OptionModel> options = inputModel.getOptionGroupModel().get(0).getOptionModelList();

                            for (OptionModel option : options) {

                                if (option.getOrder() < inputRelationOptions.size()) {
                                    OptionModel optionRelation = inputRelationOptions.get(option.getOrder());

                                    // With a SELECTED relation, a selected parent option shows its
                                    // child option and an unselected one hides it. With any other
                                    // or null type, the match is reversed. A single option also
                                    // shows its child when the relation includes single options
                                    // and has a type. A parent option that is itself hidden always
                                    // hides its child.
                                    boolean isVisible = option.isVisible() &&
                                            (
                                                 (
                                                   option.isSelected() == (
                                                         (inputRelationModel.getType() != null) && inputRelationModel.getType().equals(InputRelationType.SELECTED)
                                                   )
                                                 )
                                                 || (
                                                     option.isSingleOption()
                                                      && inputRelationModel.isIncludeSingleOptions()
                                                      && inputRelationModel.getType() != null
                                                 )
                                            );

                                    optionRelation.setVisible(isVisible);

                                    // hide child option selected
                                    // If any options from the parent not selected which will impact the answers from the child, should be removed.
                                    if(!isVisible && optionRelation.isSelected()){
                                        optionRelation.setIsSelected(false);

                                        // reset child input answers
                                        inputRelation.setDefaultAnswer();
                                    }

                                    // The single-option flag carries down to the child only when
                                    // the child option ends up visible.
                                    if (isVisible && option.isSingleOption() && inputRelationModel.isIncludeSingleOptions()) {
                                        if(inputRelationModel.getType() != null){
                                            optionRelation.setIsSingleOption(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every input is validated, including those with no relations, after its relations
                // have updated the options.
                inputModel.validate();
            }
        }

        return inputModelList;
    }

    // Show/Hide questions
    public static List<InputModel> applyJumpVisibility(List<InputModel> inputModelList) {
        // Null input returns null, while an empty list returns an empty list.
        if (inputModelList == null) {
            return null;
        }

        // hide all inputs that are present in jump links
        boolean[] booleanPresent = new boolean[inputModelList.size()];
        Arrays.fill(booleanPresent, true);

        for (InputModel inputModel : inputModelList) {
            List<OptionModel> optionModels = inputModel.getOptionGroupModel().get(0).getOptionModelList();

            for (OptionModel optionModel : optionModels) {
                if(optionModel.getJump() != null){
                    // Jump targets are 1-based question positions, so a jump of 2 marks the
                    // question at index 1 as hidden.
                    for (Integer jump : optionModel.getJump()) {
                        int index = jump-1;
                        // ignore jump targets beyond the list
                        if(index < booleanPresent.length){
                            booleanPresent[index] = false;
                        }
                    }
                }
            }
        }

        // show the jump targets of selected options that belong to a shown question
        for (int i = 0; i < inputModelList.size(); i++) {

            for (OptionModel model : inputModelList.get(i).getOptionGroupModel().get(0).getOptionModelList()) {

                if (model.getJump() != null && model.isSelected()) {
                    if (booleanPresent[i]) {
                        for (Integer jumpTo : model.getJump()) {

                            int jumpToIndex = jumpTo - 1;
                            if(jumpToIndex < booleanPresent.length){
                                booleanPresent[jumpToIndex] = true;
                            }
                        }
                    }
                }
            }
        }

        for (int j = 0; j < inputModelList.size(); j++) {
            // value still marked as true will be displayed
            inputModelList.get(j).setVisible(booleanPresent[j]);
        }

        // reset the question numbers
        int questionNo = 0;
        for (InputModel inputModel : inputModelList) {
            if (inputModel.isVisible()) {
                inputModel.setQuestionNumber(++questionNo);
            }
        }

        return inputModelList;
    }

    /**
     * Options are shuffled in place for random questions, except that fixed options keep their
     * positions. Questions that are the target of any relation are never shuffled, so relation
     * lookups by order stay valid.
     */
    public static List<InputModel> shuffleOptions(List<InputModel> inputModelList) {
        // freeze options that has been referred
        List<Integer> relatedInputModelList = new ArrayList<>();
        // Collects the ids of inputs that other inputs point at through their relations; the
        // parents themselves may still be shuffled.
        for (InputModel inputModel : inputModelList) {
            if (inputModel.getInputRelationModelList() != null && inputModel.getInputRelationModelList().size() > 0) {
                for (InputRelationModel inputRelation : inputModel.getInputRelationModelList()) {
                    if (!relatedInputModelList.contains(inputModelList.get(inputRelation.getIndex()).getId())) {
                        relatedInputModelList.add(inputModelList.get(inputRelation.getIndex()).getId());
                    }
                }
            }
        }

        // remember the original option order
        for (InputModel inputModel : inputModelList) {
            List<OptionModel> optionModelList = inputModel.getOptionGroupModel().get(0).getOptionModelList();
            for (int i = 0; i < optionModelList.size(); i++) {
                optionModelList.get(i).setOrder(i);
            }

            // shuffle options if question is random and options is not attached to any relation.
            if (inputModel.isRandom() && !relatedInputModelList.contains(inputModel.getId())) {
                // This is the same list object as the one just numbered, so the shuffle changes
                // the model directly.
                List<OptionModel> optionList = inputModel.getOptionGroupModel().get(0).getOptionModelList();

                // take the fixed options out of the list
                List<OptionModel> fixedOptionModelList = new ArrayList<>();
                for (int i = 0; i < optionList.size(); i++) {
                    OptionModel optionModel = optionList.get(i);
                    if (optionModel.isFixed()) {
                        fixedOptionModelList.add(optionModel);
                        optionList.remove(optionModel);
                        // Removing an element shifts the later ones left, so the index is stepped
                        // back to check the element that moved into this slot.
                        i--;
                    }
                }

                // shuffle regular options
                Collections.shuffle(optionList);

                // put the fixed options back at their original positions
                for (OptionModel shuffledOption : fixedOptionModelList) {
                    optionList.add(shuffledOption.getOrder(), shuffledOption);
                }
            }
        }

        return inputModelList;
    }

    public static String formatDistanceKm(Double distance) {
        // Always prints two decimals in the default locale, so 3.456 gives "3.46KM".
        return String.format("%.2f", distance) + "KM";
    }

    /**
     * A null cash or a null currency gives an empty string. A positive minor unit sets the decimal
     * places, so 5 with a minor unit of 2 gives "5.00". Zero or less uses formatNumber, so 12
     * gives "12". The symbol is then added before or after the number, separated by a space.
     */
    public static String formatCash(CashModel cash) {
        String amount = "";
        if(cash != null && cash.getCurrency() != null){
            if(cash.getCurrency().getMinorUnit() > 0){
                amount = String.format("%." + cash.getCurrency().getMinorUnit() + "f", cash.getAmount());
            }
            else{
                amount = formatNumber(cash.getAmount().doubleValue());
            }

            if(cash.getCurrency().isSymbolPrefix()){
                amount = cash.getCurrency().getSymbol() + " " + amount;
            }
            else{
                amount = amount + " " + cash.getCurrency().getSymbol();
            }

        }


        return amount;
    }

    /** Returns a format of spanned html string */
    public static Spanned toSpannedHtml(String html){
        // Both branches use the same tag handler: each opening li tag adds a newline, a tab and a
        // bullet, and each closing ul tag adds a newline. Only API 24 and above accepts the
        // compact-mode flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null, (opening, tag, output, xmlReader) -> {

                if (tag != null && tag.equals("ul") && !opening) output.append("\n");

                if (tag != null && tag.equals("li") && opening) output.append("\n\t•");

            });
        }
        else{
            return Html.fromHtml(html, null, (opening, tag, output, xmlReader) -> {

                if (tag != null && tag.equals("ul") && !opening) output.append("\n");

                if (tag != null && tag.equals("li") && opening) output.append("\n\t•");

            });

        }

    }

    /**
     * Images whose remote url is null or empty are skipped.
     */
    public static List<String> getRemoteUrls(List<ImageAnswerModel> images){
        List<String> remoteUrls = new ArrayList<>(0);

        for (ImageAnswerModel image: images){
            String remoteUrl = image.getRemoteUrl();

            if(!TextUtils.isEmpty(remoteUrl)){
                remoteUrls.add(remoteUrl);
            }
        }

        return remoteUrls;
    }

    /**
     * Builds a WKT rectangle from two map corners, giving longitude before latitude for each
     * point. The ring is closed by repeating the first corner. For example, north-east (10, 20)
     * and south-west (5, 15) give "POLYGON ((15.0 10.0,20.0 10.0,20.0 5.0,15.0 5.0,15.0 10.0))".
     */
    public static String toPolygonWkt(LatLng northEast, LatLng southWest) {
        double westLng = southWest.longitude;
        double northLat = northEast.latitude;
        double eastLng = northEast.longitude;
        double southLat = southWest.latitude;

        // Polygon starts from the top left corner (westLng, northLat) to top right (eastLng, northLat) to bottom right (eastLng, southLat)
        // to bottom left (westLng, southLat) and finally back to the top left. Top corners have the same latitude, same with bottom.
        // Left corners share a longitude, same with right.
        double topLeftLat = northLat;
        double topLeftLng = westLng;
        double topRightLat = northLat;
        double topRightLng = eastLng;
        double bottomLeftLat = southLat;
        double bottomLeftLng = westLng;
        double bottomRightLat = southLat;
        double bottomRightLng = eastLng;

        return "POLYGON ((" + topLeftLng + " " + topLeftLat + ","
                + topRightLng + " " + topRightLat + ","
                + bottomRightLng + " " + bottomRightLat + ","
                + bottomLeftLng + " " + bottomLeftLat + ","
                + topLeftLng + " " + topLeftLat + "))";
    }

    public static Map<String, String> buildSearchQuery(int rewardSort, int distanceSort, int rewardFrom, int distanceTo) {

        // The distance argument is in kilometres and the query is sent in metres, so 5 becomes
        // "5000".
        int distanceToMeters = distanceTo * 1000;
        Map<String, String> searchQueryMap = new HashMap<>();

        // reward
        if (rewardSort == -1) {
            // A sort value of -1 means descending, 1 means ascending, and any other value adds no
            // sort.
            searchQueryMap.put("q[s]", "reward desc");

        } else if (rewardSort == 1) {
            searchQueryMap.put("q[s]", "reward asc");
        }

        // distance
        if (distanceSort == -1) {
            // Both sorts write the same q[s] key, so when both are set the distance sort replaces
            // the reward sort.
            searchQueryMap.put("q[s]", "distance desc");

        } else if (distanceSort == 1) {
            searchQueryMap.put("q[s]", "distance asc");
        }

        // filter reward
        if (rewardFrom != 0 && rewardFrom != 60) {
            searchQueryMap.put("q[reward_gt]", String.valueOf(rewardFrom));
        }

        // filter distance
        if (distanceTo != 50 && distanceTo != 0) {
            searchQueryMap.put("q[distance_lt]", String.valueOf(distanceToMeters));
        }

        return searchQueryMap;
    }

    /**
     * Reads only the first input group of the submission's task form. Each answer whose question
     * id equals an input's id is passed to that input's buildAnswer, so an input with several
     * matching answers receives every one of them. A null input list or answer list leaves the
     * inputs untouched.
     */
    public static void attachAnswers(SubmissionModel submission) {
        List<AnswerResponseModel> answerLst = submission.getAnswerResponseModelList();
        List<InputModel> inputs = submission.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList();

        if (inputs != null && answerLst != null) {
            for (InputModel input : inputs) {
                for (AnswerResponseModel answer : answerLst) {
                    if (answer.getQuestionId() != null && answer.getQuestionId().equals(input.getId())) {
                        input.buildAnswer(answer);
                    }
                }

                if (input instanceof OrderModel) {
                    // Order inputs are re-sorted by their payloads read as integers, so payloads
                    // "3", "1", "2" give the order 1, 2, 3. A payload that is not a number makes
                    // Integer.parseInt throw.
                    Collections.sort(((OrderModel) input).getOptionModelList(), (o1, o2) -> {
                        int index1 = Integer.parseInt(o1.getExtraPayload());
                        int index2 = Integer.parseInt(o2.getExtraPayload());

                        return Integer.compare(index1, index2);
                    });
                }
            }
        }
    }

    /**
     * Uses the same reward rule as buildSearchQuery: 0 and 60 give an empty map.
     */
    public static Map<String, String> buildRewardQuery(int rewardFrom) {

        Map<String, String> searchQueryMap = new HashMap<>();
        // filter reward
        if (rewardFrom != 0 && rewardFrom != 60) {
            searchQueryMap.put("q[reward_gt]", String.valueOf(rewardFrom));
        }

        return searchQueryMap;
    }

    /**
     * Returns an empty map for null or any other filter type.
     */
    public static Map<String, String> buildFilterQuery(BaseFilterData filterData) {
        int distanceTo = 0;
        int rewardFrom = 0;

        Map<String, String> searchQueryMap = new HashMap<>();

        // filter using high, medium or low
        if (filterData instanceof FilterData) {
            FilterData lowMediumHighFilterData = ((FilterData) filterData);

            // filter distance
            if (lowMediumHighFilterData.getDistance() == 1) {
                distanceTo = 1000;
            } else if (lowMediumHighFilterData.getDistance() == 2) {
                distanceTo = 5000;
            } else if (lowMediumHighFilterData.getDistance() == 3) {
                distanceTo = 25000;
            } else{
                distanceTo = 50; // default value
            }

            // filter reward
            rewardFrom = getRewardForTier(lowMediumHighFilterData.getPrice());

            // filter reward
            if (rewardFrom != 0 && rewardFrom != 60) {
                searchQueryMap.put("q[reward_gt]", String.valueOf(rewardFrom));
            }

            // filter distance
            if (distanceTo != 50 && distanceTo != 0) {
                searchQueryMap.put("q[distance_lt]", String.valueOf(distanceTo));
            }
        }
        // filter using slider from and to
        else if (filterData instanceof AdvanceFilterData) {
            AdvanceFilterData advanceFilterData = ((AdvanceFilterData) filterData);

            // Slider distances are kilometres converted to whole metres by truncation, so 2.5
            // gives 2500 and 0.0015 gives 1.
            int filterMinDistance = (int) (advanceFilterData.getAdvanceFilterDistanceMin() * 1000.0);
            int filterMaxDistance = (int) (advanceFilterData.getAdvanceFilterDistanceMax() * 1000.0);

            searchQueryMap.put("q[distance_gt]", String.valueOf(filterMinDistance));
            searchQueryMap.put("q[distance_lt]", String.valueOf(filterMaxDistance));
            // Rewards are sent as decimal strings, so 10 becomes "10.0". All six bounds are always
            // sent for an advanced filter.
            searchQueryMap.put("q[reward_gt]", String.valueOf(advanceFilterData.getAdvanceFilterRewardMin().doubleValue()));
            searchQueryMap.put("q[reward_lt]", String.valueOf(advanceFilterData.getAdvanceFilterRewardMax().doubleValue()));
            searchQueryMap.put("q[score_gt]", String.valueOf(advanceFilterData.getAdvanceFilterScoreMin()));
            searchQueryMap.put("q[score_lt]", String.valueOf(advanceFilterData.getAdvanceFilterScoreMax()));
        }

        return searchQueryMap;
    }

    /**
     * Matching is case-sensitive, so "Male" and null both give 0; getGenderName maps the codes
     * back.
     */
    public static int getGenderCode(String gender) {

        if (gender != null && gender.equals("male")) {
            return 1;

        } else if (gender != null && gender.equals("female")) {
            return 2;

        } else if (gender != null && gender.equals("other")) {
            return 3;

        } else {
            return 0;
        }
    }

    public enum MenuType {
        HOME, PROFILE, LEADERBOARD, OPEN_MIC, SUPPORT, NEWS, INVITE, SETTINGS
    }

    /**
     * Builds the menu in display order, leaving out items that are switched off, and returns the
     * entry at the given position. For example, with the leaderboard and invite shown but open mic
     * off, the list is HOME, PROFILE, LEADERBOARD, SUPPORT, NEWS, INVITE, SETTINGS, and position 3
     * gives SUPPORT. A position past the end throws IndexOutOfBoundsException.
     */
    public static MenuType getMenuItem(int position, boolean shownLeaderboard, boolean shownInvite, boolean openMic) {

        List<MenuType> menuList = new ArrayList<>();
        menuList.add(MenuType.HOME);
        menuList.add(MenuType.PROFILE);

        if (shownLeaderboard) menuList.add(MenuType.LEADERBOARD);

        if (openMic) menuList.add(MenuType.OPEN_MIC);

        menuList.add(MenuType.SUPPORT);
        menuList.add(MenuType.NEWS);

        if (shownInvite) menuList.add(MenuType.INVITE);

        menuList.add(MenuType.SETTINGS);

        return menuList.get(position);
    }

    /**
     * Returns the index of the first input with the given id, or -1 if none matches.
     */
    public static int indexOfInputById(List<InputModel> models, int id){
        for (int i=0,n = models.size(); i<n; i++) {
            InputModel question = models.get(i);
            if(question.getId() == id){
                return i;
            }
        }

        return -1;
    }

    /**
     * Each question works out its own choice percentages in place.
     */
    public static void calculateAllChoicesPercent(List<OMQuestionModel> questions) {
        for(OMQuestionModel question: questions){
            question.calculateChoicesPercent();
        }
    }

    /**
     * Reads only the first input group. When several notes match one input, the last matching note
     * is the one kept.
     */
    public static void attachEvaluationNotes(SubmissionModel submission){
        List<EvaluationNotesResponseModel> notes = submission.getEvaluationNotesResponseModel();
        List<InputModel> inputs = submission.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList();

        for(InputModel input: inputs) {
            for (EvaluationNotesResponseModel note : notes) {
                if (note.getQuestionId() != null && note.getQuestionId().equals(input.getId())) {
                    input.setEvaluationNote(note);
                }
            }
        }
    }

    public static int indexOfSubmissionById(List<SubmissionModel> submissions, Integer id) {
        for (int i = 0; i < submissions.size(); i++) {
            // Both ids are compared as long values, so two boxed ids with the same number match.
            if (submissions.get(i).getId().longValue() == id.longValue()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Expects a WKT point with longitude first and passes the second number as the first
     * constructor argument. For example, "POINT (103.8 1.35)" splits into 103.8 and 1.35 and
     * yields LocationModel(1.35, 103.8). Any failure, including null input or a missing number,
     * returns null.
     */
    public static LocationModel parseLocation(String decimalFormat) {
        try{
            String latlng = decimalFormat.replace("POINT (", "").replace("POINT(", "").replace(")", "");
            String[] split = latlng.split(" ");
            return new LocationModel(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        }
        catch (Exception e){
            return null;
        }
    }

    /**
     * Formats elapsed time as minutes and seconds, so 125000 ms gives "02:05". Hours are not
     * shown, so 3725000 ms also gives "02:05".
     */
    public static String formatDuration(long milliseconds){
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // a duration must not be shifted by the local time zone offset
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(milliseconds));
    }

    /**
     * A null type and any type not listed here both give "Unknown".
     */
    public static String getFeedTypeLabel(FeedModel.Type type) {
        if (type == null) {
            return "Unknown";
        } else if (type.equals(FeedModel.Type.URL)) {
            return "Url";
        } else if (type.equals(FeedModel.Type.HTML)) {
            return "Html";
        } else if (type.equals(FeedModel.Type.VIDEO)) {
            return "Video";
        } else if (type.equals(FeedModel.Type.DEEP_LINK)) {
            return "Deep Link";
        } else {
            return "Unknown";
        }
    }

    /**
     * Only tiers 1, 2 and 3 give a reward value; every other tier gives 0.
     */
    public static int getRewardForTier(int price) {

        if (price == 1) {
            return 10;

        } else if (price == 2) {
            return 25;

        } else if (price == 3) {
            return 50;
        }

        return 0;
    }

    /**
     * Reverses getGenderCode; unknown codes give an empty string.
     */
    public static String getGenderName(int genderId) {

        if (genderId == 1) {
            return "male";

        } else if (genderId == 2) {
            return "female";

        } else if (genderId == 3) {
            return "other";

        } else {
            return "";
        }
    }

    public static String getScopeName(int opponentScope) {
        // Only 0 and 2 have their own names; 1 and every other value give "global".
        switch (opponentScope) {
            case 0:
                return "city";
            case 2:
                return "friends";
            default:
                return "global";
        }
    }

}
