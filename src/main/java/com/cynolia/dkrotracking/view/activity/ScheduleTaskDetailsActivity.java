package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cynolia.dkrotracking.databinding.ActivityScheduleTaskDetailsBinding;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Details of one task in tabs: info, forms, checklist, attendance and files, each present only
 * when the task has it.
 */
public class ScheduleTaskDetailsActivity extends BaseActivity {

    /**
     * Key of the logical page id to open.
     */
    private static final String PAGE_EXTRA = "page";

    /**
     * Tab texts indexed by the adapter's logical page ids.
     */
    private static final String[] PAGE_TITLES = {
            "Informações", "Formulários", "Checklist", "Presença", "Arquivos"
    };

    private ActivityScheduleTaskDetailsBinding binding;
    private ScheduleDetailsPagerAdapter adapter;

    public static Intent newIntent(Context context, ScheduleTask scheduleTask) {
        return newIntent(context, scheduleTask, ScheduleDetailsPagerAdapter.INFO_PAGE);
    }

    /**
     * @param page a logical page id of ScheduleDetailsPagerAdapter, e.g. FORMS_PAGE; a page the
     *             task does not have opens the info page.
     */
    public static Intent newIntent(Context context, ScheduleTask scheduleTask, int page) {
        Intent intent = new Intent(context, ScheduleTaskDetailsActivity.class);
        intent.putExtra(ScheduleTask.BUNDLE_TAG, scheduleTask);
        intent.putExtra(PAGE_EXTRA, page);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleTaskDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ScheduleTask scheduleTask = getIntent().getParcelableExtra(ScheduleTask.BUNDLE_TAG);
        // A missing extra opens the info page.
        int page = getIntent().getIntExtra(PAGE_EXTRA, ScheduleDetailsPagerAdapter.INFO_PAGE);

        adapter = new ScheduleDetailsPagerAdapter(getSupportFragmentManager(), scheduleTask);
        binding.viewPager.setAdapter(adapter);
        // Tabs are created here from the adapter, so tab texts can be set only after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabTitles();

        // Logical page id to pager position; a page the task lacks maps to 0, the info page.
        binding.viewPager.setCurrentItem(adapter.getRealPageNumber(page));
    }

    /**
     * The adapter has no page titles, so each tab is named from its logical page. Only the info
     * page sits at position 0; any other page mapped to 0 is absent from the task. A task the user
     * does not own has no pages and so no tabs.
     */
    private void setupTabTitles() {
        // Page ids are used as indexes into PAGE_TITLES, so INFO_PAGE to FILES_PAGE must match its
        // order.
        for (int page = ScheduleDetailsPagerAdapter.INFO_PAGE; page <= ScheduleDetailsPagerAdapter.FILES_PAGE; page++) {
            int position = adapter.getRealPageNumber(page);
            if (page != ScheduleDetailsPagerAdapter.INFO_PAGE && position == 0) {
                continue;
            }
            TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
            // getTabAt returns null for a position with no tab, as when the task has no pages.
            if (tab != null) {
                tab.setText(PAGE_TITLES[page]);
            }
        }
    }
}
