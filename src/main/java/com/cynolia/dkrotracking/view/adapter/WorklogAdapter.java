/*
 * Lists time-tracking entries, one row each, showing the start time and, if the entry has ended,
 * the end time and the total duration. The adapter keeps its own list, which updateTimeTracksList
 * refills before redrawing every row.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.model.ui.TimeTrackViewItem;

import java.util.ArrayList;
import java.util.List;

public class WorklogAdapter extends RecyclerView.Adapter<WorklogAdapter.WorklogViewHolder> {

    /**
     * The adapter owns this list. It is refilled in place and never replaced.
     */
    private List<TimeTrackViewItem> timeTracks = new ArrayList<>();

    @NonNull
    @Override
    public WorklogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.worklog_item, parent, false);
        return new WorklogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorklogViewHolder holder, int position) {
        holder.bind(timeTracks.get(position));
    }

    @Override
    public int getItemCount() {
        return timeTracks.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument do not
     * affect the rows. A null argument throws NullPointerException after the old items are already
     * cleared.
     */
    public void updateTimeTracksList(List<TimeTrackViewItem> timeTracksList) {
        timeTracks.clear();
        timeTracks.addAll(timeTracksList);
        notifyDataSetChanged();
    }

    static final  class WorklogViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.startTime)
        TextView startTime;
        @BindView(R.id.endTime)
        TextView endTime;
        @BindView(R.id.totalTime)
        TextView totalTime;
        @BindView(R.id.endTimeLayout)
        LinearLayout endTimeLayout;
        @BindView(R.id.sumHoursLayout)
        LinearLayout sumHoursLayout;
        @BindView(R.id.typeImage)
        ImageView typeImage;
        @BindView(R.id.tag)
        View tag;
        @BindView(R.id.imageLayout)
        FrameLayout imageLayout;

        public WorklogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TimeTrackViewItem item){
            startTime.setText(DateHelper.formatAsHour(item.getStart()));
            // A null end marks an entry that is still running, so the end and total sections are
            // hidden. The else branch shows them again because rows are recycled.
            if (item.getEnd() == null){
                endTimeLayout.setVisibility(View.GONE);
                sumHoursLayout.setVisibility(View.GONE);
            }else {
                endTimeLayout.setVisibility(View.VISIBLE);
                sumHoursLayout.setVisibility(View.VISIBLE);
                endTime.setText(DateHelper.formatAsHour(item.getEnd()));
                // The duration comes from DateHelper.getDiff of start and end and is shown through
                // formatLongAsHour.
                Long diffLong = DateHelper.getDiff(item.getStart(), item.getEnd());
                totalTime.setText(DateHelper.formatLongAsHour(diffLong));
            }
        }
    }
}
