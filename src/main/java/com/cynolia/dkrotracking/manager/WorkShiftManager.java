package com.cynolia.dkrotracking.manager;

import android.util.Pair;

import com.cynolia.dkrotracking.datasource.database.LocalWorkshiftDS;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.DayConfig;
import com.cynolia.dkrotracking.model.WorkShift;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WorkShiftManager {

    private LocalWorkshiftDS localWorkshiftDS = new LocalWorkshiftDS();

    public Observable<Pair<WorkShift, DayConfig>> getDayConfig() {
        return localWorkshiftDS
                .getWorkShift(SessionHelper.getUserId())
                .map(workShift -> {
                    // Cycles the shift days from the base date. daysBetween truncates, so 9 days
                    // with 7 shift days gives index 2. If today is before the base date the
                    // index wraps back from the end of the shift days.
                    int shiftIndex = Math.floorMod(daysBetween(new Date(), workShift.getBaseDate()), workShift.getDays().size());
                    return new Pair<>(workShift, workShift.getDays().get(shiftIndex));
                });
    }

    private int daysBetween(Date d1, Date d2) {
        return (int) TimeUnit.DAYS.convert(d1.getTime() - d2.getTime(), TimeUnit.MILLISECONDS);
    }

    public Single<Boolean> hasWorkShiftSet() {
        return this.localWorkshiftDS.hasWorkShift(SessionHelper.getUserId());
    }
}
