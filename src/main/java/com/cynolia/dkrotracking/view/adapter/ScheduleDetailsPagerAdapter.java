/*
 * Builds the tab pages of a schedule task's detail screen, showing only the sections the task has.
 * setPagesCount runs once, in the constructor. It gives each present section the next free pager
 * position, in the fixed order info, forms, checklist, attendance checklist, files. getItem maps a
 * position back to its section id, and getRealPageNumber maps a section id to its position. A task
 * whose isOwner is false gets no pages at all.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.newchecklist.sync.ChecklistAttendanceChecker;
import com.cynolia.dkrotracking.newchecklist.taskchecklist.NewChecklistFragment;
import com.cynolia.dkrotracking.view.activity.FormsListFragment;
import com.cynolia.dkrotracking.view.fragment.FilesListFragment;
import com.cynolia.dkrotracking.view.fragment.ScheduleTaskInfoFragment;
import com.cynolia.dkrotracking.view.fragment.TaskCheckListFragment;

public class ScheduleDetailsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Section ids used as map keys; they are not pager positions once sections are skipped.
     */
    public static final int INFO_PAGE = 0;
    public static final int FORMS_PAGE = 1;
    public static final int CHECKLIST_PAGE = 2;
    public static final int CHECKLIST_ATTENDANCE_PAGE = 3;
    public static final int FILES_PAGE = 4;
    private ScheduleTask task;
    /**
     * Maps section id to pager position. Example: an owned task with forms and files but no
     * checklist or attendance gives INFO 0, FORMS 1, FILES 2 and a count of 3.
     */
    private SparseIntArray pagesToRealPages = new SparseIntArray();
    private int pagesCount = 0;

    public ScheduleDetailsPagerAdapter(FragmentManager fragmentManager, ScheduleTask task) {
        super(fragmentManager);
        this.task = task;
        setPagesCount();
    }

    private void setPagesCount() {
        if (!task.isOwner()) {
            return;
        }
        pagesToRealPages.append(INFO_PAGE, pagesCount);
        pagesCount++;
        if (task.hasForms()) {
            pagesToRealPages.append(FORMS_PAGE, pagesCount);
            pagesCount++;
        }
        if (task.hasCheckList()) {
            pagesToRealPages.append(CHECKLIST_PAGE, pagesCount);
            pagesCount++;
        }
        // The attendance page needs both the task flag and the user check. The check runs once,
        // here, so later changes to its result do not add or remove the page.
        if (task.isHasAttendance() && ChecklistAttendanceChecker.checkIfUserCanAccessNewChecklist()) {
            pagesToRealPages.append(CHECKLIST_ATTENDANCE_PAGE, pagesCount);
            pagesCount++;
        }
        if (task.hasFiles()) {
            pagesToRealPages.append(FILES_PAGE, pagesCount);
            pagesCount++;
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Finds the key whose value is position i; in the example above, i = 2 finds FILES_PAGE.
        int pageId = pagesToRealPages.keyAt(pagesToRealPages.indexOfValue(i));
        switch (pageId) {
            case FORMS_PAGE: return FormsListFragment.newInstance(task);
            case CHECKLIST_PAGE: return TaskCheckListFragment.newInstance(task);
            case CHECKLIST_ATTENDANCE_PAGE: return NewChecklistFragment.newInstance(task);
            case FILES_PAGE: return FilesListFragment.newInstance(task);
            case INFO_PAGE:
            default: return ScheduleTaskInfoFragment.newInstance(task);
        }
    }

    /**
     * For a skipped section, SparseIntArray.get returns its default of 0, the same value as the
     * info page.
     */
    public int getRealPageNumber(int orderPageNumber) {
        return pagesToRealPages.get(orderPageNumber);
    }

    @Override
    public int getCount() {
        return pagesCount;
    }
}
