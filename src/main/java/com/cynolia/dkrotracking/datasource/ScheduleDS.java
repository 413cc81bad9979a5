/*
 * Defines schedule task storage keyed by a long id and a date: read and save task lists, remove
 * stored tasks absent from a given list, save or fetch single tasks, update a task or its id, and
 * download a file by id.
 */
package com.cynolia.dkrotracking.datasource;

import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.ScheduleTask;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface ScheduleDS {

    Single<List<ScheduleTask>> getTasks(long id, Date date);
    Single<List<ScheduleTask>> saveTasks(List<ScheduleTask> tasks, long id, Date fromDate);
    Completable deleteNotIn(long id, Date date, List<ScheduleTask> tasks);
    Single<ScheduleTask> saveLocalTask(ScheduleTask task);
    Single<ScheduleTask> getTaskById(long taskId);
    Completable updateTask(ScheduleTask in);
    Observable<File> downloadFile(long fileId);
    Completable updateTaskId(long oldTaskId, long newTaskId);
}
