package com.fenmenex.bounty.rest.service;

import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.rest.response.TaskDescriptionResponse;
import com.fenmenex.bounty.model.rest.response.TaskGroupListResponse;
import com.fenmenex.bounty.model.rest.response.TaskListResponse;
import com.fenmenex.bounty.model.rest.response.TaskResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Declares Retrofit calls for nearby tasks, global tasks, task groups inside a map polygon, and a
 * single task's details and description. The nearby-list and global-list calls hit the same
 * v1/tasks path with identical parameters, so only the arguments the caller supplies tell their
 * requests apart.
 */
public interface TaskService {
    @GET("v1/tasks")
    Call<TaskListResponse> getNearbyTaskList(@Query("type") TaskType type,
                                       @QueryMap Map<String, String> params,
                                       @Query("offset") Integer offset,
                                       @Query("limit") Integer limit);

    /**
     * Takes a polygon instead of offset and limit; it is inserted unencoded, so the caller must
     * pass it already percent-encoded.
     */
    @GET("v1/tasks")
    Call<TaskListResponse> getNearbyTaskMarkers(@Query("type") TaskType type,
                                                @QueryMap Map<String, String> params,
                                                @Query(value = "polygon", encoded = true) String polygon);

    @GET("v1/tasks")
    Call<TaskListResponse> getGlobalTasks(@Query("type") TaskType type,
                                          @QueryMap Map<String, String> params,
                                          @Query("offset") Integer offset,
                                          @Query("limit") Integer limit);

    /**
     * Unlike ProjectService.getProjectMapTaskGroups, this hits the top-level v1/task_groups path
     * and sends no type.
     */
    @GET("v1/task_groups")
    Call<TaskGroupListResponse> getNearbyTaskGroups(@QueryMap Map<String, String> params,
                                                        @Query(value = "polygon", encoded = true) String polygon);

    /**
     * The task record and its description are fetched by two separate requests on different paths.
     */
    @GET("v1/tasks/{task_id}")
    Call<TaskResponse> getTaskDetail(@Path("task_id") Integer id);

    @GET("v1/tasks/{task_id}/description")
    Call<TaskDescriptionResponse> getTaskDetailDescription(@Path("task_id") Integer id);
}
