/*
 * Declares Retrofit calls for browsing projects and their tasks, either as offset/limit pages or
 * as everything inside a map polygon, plus a country's feed list and the turbo task list. Tasks
 * are filtered by project through the q[project_id_eq] query key on the shared v1/tasks path.
 */
package com.fenmenex.bounty.rest.service;

import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.rest.response.FeedListResponse;
import com.fenmenex.bounty.model.rest.response.ProjectListResponse;
import com.fenmenex.bounty.model.rest.response.ProjectResponse;
import com.fenmenex.bounty.model.rest.response.TaskGroupListResponse;
import com.fenmenex.bounty.model.rest.response.TaskListResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProjectService {
    /**
     * Entries of parameters are added alongside the fixed query keys, and Retrofit leaves out any
     * null Integer or TaskType argument.
     */
    @GET("v1/tasks")
    Call<TaskListResponse> getProjectTasks(@Query("q[project_id_eq]") Integer id,
                                           @Query("type") TaskType type,
                                           @QueryMap Map<String, String> parameters,
                                           @Query("offset") Integer offset,
                                           @Query("limit") Integer limit);

    /**
     * polygon is marked encoded, so Retrofit inserts it verbatim and the caller must already have
     * percent-encoded it.
     */
    @GET("v1/projects/{project_id}/task_groups")
    Call<TaskGroupListResponse> getProjectMapTaskGroups(@Path("project_id") Integer id,
                                                        @Query("type") TaskType type,
                                                        @Query(value = "polygon", encoded = true) String polygon);

    @GET("v1/tasks")
    Call<TaskListResponse> getProjectMapTasks(@Query("q[project_id_eq]") Integer id,
                                              @Query("type") TaskType type,
                                              @Query(value = "polygon", encoded = true) String polygon);

    @GET("v1/projects/{project_id}")
    Call<ProjectResponse> getProjectDetail(@Path("project_id") Integer id);

    /**
     * Each string in types becomes its own types[] parameter; for example, [a, b] gives
     * types[]=a&types[]=b.
     */
    @GET("v1/projects")
    Call<ProjectListResponse> getProjects(@QueryMap Map<String, String> params,
                                          @Query("types[]") List<String> types,
                                          @Query("offset") Integer offset,
                                          @Query("limit") Integer limit);

    /**
     * Feed handling API
     */
    @GET("v1/countries/{country_id}/feeds")
    Call<FeedListResponse> getFeeds(@Path("country_id") Integer countryId);

    /**
     * Turbo handling API
     */
    @GET("v1/tasks?q[project_channel]=turbo")
    Call<TaskListResponse> getTurboTasks();
}
