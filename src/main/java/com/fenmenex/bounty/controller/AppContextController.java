package com.fenmenex.bounty.controller;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.fenmenex.bounty.model.project.SubmissionModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the user is working on: the active (claimed) submission, the submission open in the task
 * form, and the submissions waiting for upload, which are stored so they survive a restart.
 */
@Singleton
public class AppContextController {

    public final Store store;
    /**
     * active and activeTask both tell whether a task is claimed; set through setActiveSubmission.
     */
    public boolean active;
    public boolean activeTask;
    public SubmissionModel activeSubmission;
    public SubmissionModel currentSubmission;

    @Inject
    public AppContextController(JsonConfig storage) {
        store = new Store(storage);
    }

    public void setActiveSubmission(SubmissionModel submission) {
        activeSubmission = submission;
        active = submission != null;
        activeTask = active;
    }

    /**
     * Read from the store on every call; a changed list is written back with store.save.
     */
    public List<SubmissionModel> getPendingSubmissions() {
        return store.load();
    }

    public List<SubmissionModel> getSubmissions() {
        return getPendingSubmissions();
    }

    public void clearPendingSubmissions() {
        store.save(new ArrayList<>());
    }

    /**
     * Called when the uploading list has become empty.
     */
    public void notifyNoSubmissions() {
        clearPendingSubmissions();
    }

    /**
     * The pending submissions as JSON in the app's SharedPreferences.
     */
    public static class Store {
        public static final String KEY_PENDING_SUBMISSIONS = "PENDING_SUBMISSIONS";
        private static final Type LIST_TYPE = new TypeToken<List<SubmissionModel>>() {}.getType();

        public final JsonConfig storage;

        public Store(JsonConfig storage) {
            this.storage = storage;
        }

        public synchronized void save(List<SubmissionModel> submissions) {
            storage.context.getSharedPreferences(SessionController.PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(KEY_PENDING_SUBMISSIONS, JsonConfig.gson.toJson(submissions, LIST_TYPE)).commit();
        }

        public synchronized List<SubmissionModel> load() {
            String json = storage.context.getSharedPreferences(SessionController.PREFERENCES, Context.MODE_PRIVATE)
                    .getString(KEY_PENDING_SUBMISSIONS, null);
            List<SubmissionModel> submissions = json == null ? null : JsonConfig.gson.fromJson(json, LIST_TYPE);
            return submissions == null ? new ArrayList<>() : submissions;
        }
    }
}
