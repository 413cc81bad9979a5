// The views of activity_task_checklist_manually by id, as the removed Kotlin Android Extensions
// plugin gave them to ManuallyCheckActivity.
package kotlinx.android.synthetic.main.activity_task_checklist_manually

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cynolia.dkrotracking.R

/**
 * Each getter calls findViewById on every access and caches nothing; the activity's content view
 * must already be set.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.searchBarInput: SearchView get() = findViewById(R.id.searchBarInput)
val Activity.checklistRecyclerView: RecyclerView get() = findViewById(R.id.checklistRecyclerView)
val Activity.emptyText: TextView get() = findViewById(R.id.emptyText)
val Activity.buttonCreateNew: Button get() = findViewById(R.id.buttonCreateNew)
