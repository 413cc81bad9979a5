package com.cynolia.dkrotracking.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynolia.dkrotracking.databinding.ActivityScheduleBinding;
import com.cynolia.dkrotracking.manager.POIManager;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.TaskFormActivity;
import com.cynolia.dkrotracking.view.adapter.SchedulePagerAdapter;
import com.cynolia.dkrotracking.view.helper.DialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Schedule tab: one page per day around today, with actions to create a task or a POI at the
 * current location. A day is added at either end when the user settles on the first or last page.
 */
public class ScheduleCalendarFragment extends BaseFragment {

    /**
     * Bundle keys for newInstance's arguments.
     */
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_SELECTED_ITEM = "selectedItem";
    /**
     * Days on each side of today: 7 gives 15 pages, with today at position 7.
     */
    private static final int DAYS_AROUND_TODAY = 7;

    private ActivityScheduleBinding binding;
    private SchedulePagerAdapter adapter;
    private List<Date> dates;
    private long userId;
    /**
     * Pager position of the selected day; -1 until the pager is set up.
     */
    private int selectedItem = -1;

    /**
     * @param selectedItem pager position to open, or -1 for today.
     */
    public static Fragment newInstance(long userId, int selectedItem) {
        ScheduleCalendarFragment fragment = new ScheduleCalendarFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_USER_ID, userId);
        arguments.putInt(ARG_SELECTED_ITEM, selectedItem);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong(ARG_USER_ID);
        // -1 when not given, which later opens today.
        selectedItem = getArguments().getInt(ARG_SELECTED_ITEM, -1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityScheduleBinding.inflate(inflater, container, false);
        setupPager();
        setupActions();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public int getScheduleSelectedItem() {
        return selectedItem;
    }

    private void setupPager() {
        // Today at local midnight; every page's day derives from it, so each date is the start of
        // its day.
        Date today = getToday();
        dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(today);
        day.add(Calendar.DATE, -DAYS_AROUND_TODAY);
        // Inclusive bound: 2 * 7 + 1 = 15 days, from today - 7 to today + 7.
        for (int i = 0; i <= 2 * DAYS_AROUND_TODAY; i++) {
            dates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }

        // The list is given to the adapter as is; addDayAtStart builds its new adapter from the
        // same list.
        adapter = new SchedulePagerAdapter(getChildFragmentManager(), userId, dates);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // -1, or a saved position outside the freshly built days, opens today.
        if (selectedItem < 0 || selectedItem >= adapter.getCount()) {
            // On a fresh build, today is at position 7.
            selectedItem = adapter.getDateIndex(today);
        }
        // No animation when opening on the chosen day.
        binding.viewPager.setCurrentItem(selectedItem, false);

        // The listener stays on the pager when addDayAtStart swaps the adapter.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept current so getScheduleSelectedItem reports the day on screen.
                selectedItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Checked only once scrolling has settled, so each settle on an edge adds one day.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                int position = binding.viewPager.getCurrentItem();
                // Appending keeps every earlier position, so the pager stays on the same day
                // without being moved; with 15 pages this fires at position 14.
                if (position == adapter.getCount() - 1) {
                    adapter.addPageAtEnd();
                } else if (position == 0) {
                    addDayAtStart();
                }
            }
        });
    }

    /**
     * The pager keeps its pages by position, so inserting a day before the first one would leave
     * every page showing the day next to it. A new adapter over the same dates rebuilds the pages,
     * and the pager moves one position on to stay on the same day.
     */
    private void addDayAtStart() {
        adapter.addPageAtStart();
        adapter = new SchedulePagerAdapter(getChildFragmentManager(), userId, dates);
        binding.viewPager.setAdapter(adapter);
        // Position 1 now holds the day that was at 0; moving there from 0 also updates
        // selectedItem through the listener, and the tabs follow the new adapter.
        binding.viewPager.setCurrentItem(1, false);
    }

    private void setupActions() {
        binding.addTask.setOnClickListener(view -> {
            // The actions menu is closed before leaving the screen.
            binding.multipleActionsDown.collapse();
            startActivity(TaskFormActivity.newIntent(getContext()));
        });
        binding.createPOI.setOnClickListener(view -> {
            binding.multipleActionsDown.collapse();
            // createPOI receives the name typed in the dialog.
            DialogHelper.createEditTextDialog(getContext(), "Criar POI na localização atual", this::createPOI);
        });
    }

    /**
     * The POI is queued for sync and the sync service started; the error messages from POIManager
     * (no GPS fix, empty name) are shown as they are.
     */
    private void createPOI(String poiName) {
        // The result can come after the fragment is gone; the application context stays valid for
        // the toasts and the service start.
        Context context = requireContext().getApplicationContext();
        new POIManager().createPOIWithCurrentLocation(poiName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    QueueSyncService.start(context);
                    Toast.makeText(context, "POI criado com sucesso", Toast.LENGTH_SHORT).show();
                }, throwable -> Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show());
    }

    private Date getToday() {
        Calendar today = Calendar.getInstance();
        // Time fields are zeroed so the result is the start of today, local time.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }
}
