/*
 * Shows one schedule page per date, in the order of the dates list, each titled with its day and
 * month. The list belongs to the caller and is changed in place when pages are added at either
 * end, and each addition is followed by notifyDataSetChanged. Each page is built for the current
 * userId and its date.
 */
package com.cynolia.dkrotracking.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynolia.dkrotracking.view.fragment.ScheduleFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SchedulePagerAdapter extends FragmentStatePagerAdapter {

    List<Date> dates;
    long userId;
    public SchedulePagerAdapter(FragmentManager fm, long userId, List<Date> dates) {
        super(fm);
        this.dates = dates;
        this.userId = userId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the default locale; the 5th of March is shown as 05/03.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM");
        return df.format(dates.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        return ScheduleFragment.newInstance(userId, dates.get(position));
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    public void addPageAtEnd(Date date) {
        this.dates.add(date);
        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty list. The new date is the last one plus one calendar day, so 31/01 becomes
     * 01/02 as Calendar rolls over the month.
     */
    public void addPageAtEnd() {
        Date date = this.dates.get(this.dates.size() - 1);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 1);
        addPageAtEnd(c.getTime());
    }

    public void addPageAtStart(Date date) {
        this.dates.add(0, date);
        notifyDataSetChanged();
    }

    /**
     * Also needs a non-empty list. It prepends the day before the first date and keeps the time of
     * day.
     */
    public void addPageAtStart() {
        Date date = this.dates.get(0);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, -1);
        addPageAtStart(c.getTime());
    }

    public int getDateIndex(Date date) {
        // Matches by Date.equals, which means the same millisecond, and returns -1 if the date is
        // absent.
        return this.dates.indexOf(date);
    }

    /**
     * Does not notify, so only pages built after this call use the new id.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }
}
