/*
 * Links a view that receives a List of File with a presenter asked to load the files for a task
 * given by its long id.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface FileListContract {

    interface View extends BaseView {

        void showFiles(List<File> files);
    }

    interface Presenter extends BasePresenter {

        void loadFiles(long taskId);
    }
}
