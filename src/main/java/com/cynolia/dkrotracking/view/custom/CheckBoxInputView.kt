/*
 * Compound view that pairs a checkbox with a text field inflated from a layout; checking the box
 * shows the field and unchecking hides it. Its properties read and write the checkbox state, the
 * checkbox label and the field text by looking the child views up on every access.
 */
package com.cynolia.dkrotracking.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.cynolia.dkrotracking.R

class CheckBoxInputView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr) {
	
	init {
		// attachToRoot true adds the inflated children to this FrameLayout, which the findViewById
		// calls below rely on.
		LayoutInflater.from(context).inflate(R.layout.view_checkbox_input, this, true)
		setupInputVisibilty()
	}
	
	private fun setupInputVisibilty() {
		val inputEdit = findViewById<EditText>(R.id.checkbox_input_text)
		val checkbox = findViewById<CheckBox>(R.id.checkbox_input_check)
		// Visibility changes only on a check change; the initial visibility comes from the layout,
		// and assigning the current value fires no listener.
		checkbox.setOnCheckedChangeListener { _, isChecked ->
			inputEdit.visibility = getVisibilityForChecked(isChecked)
		}
	}
	
	var isChecked: Boolean
		get() = findViewById<CheckBox>(R.id.checkbox_input_check).isChecked
		set(checked: Boolean) {
			findViewById<CheckBox>(R.id.checkbox_input_check).isChecked = checked
		}
	
	var text: String
		get() = findViewById<CheckBox>(R.id.checkbox_input_check).text.toString()
		set(text: String) {
			findViewById<CheckBox>(R.id.checkbox_input_check).text = text
		}
	
	var textInput: String
		get() = findViewById<EditText>(R.id.checkbox_input_text).text.toString()
		set(text: String) {
			findViewById<EditText>(R.id.checkbox_input_text).setText(text)
		}
	
	fun allFieldsNotEmpty(): Boolean {
		// True only when checked and the field holds at least one character; whitespace counts.
		return isChecked && textInput.isNotEmpty()
	}
	
	fun setHint(@StringRes hintRes: Int) {
		findViewById<EditText>(R.id.checkbox_input_text).hint = context.getString(hintRes)
	}
	
	private fun getVisibilityForChecked(checked: Boolean): Int {
		// INVISIBLE, unlike GONE, keeps the field's space in the layout.
		return if (checked) View.VISIBLE else View.INVISIBLE
	}
	
}
