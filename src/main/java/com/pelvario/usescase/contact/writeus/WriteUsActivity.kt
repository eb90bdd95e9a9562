/*
 * Lets the user choose why they are writing and opens ContactActivity with that reason. A generic
 * ViewModelBase sends back presses to finish and clicks to handleClick. handleClick maps the
 * tapped view's id to a ContactReason and stores it under the extra key that ContactActivity
 * reads.
 */
package com.pelvario.usescase.contact.writeus

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import base.ViewModelBase
import com.pelvario.R
import com.pelvario.domain.enums.ContactReason
import com.pelvario.usescase.contact.ContactActivity
import databinding.WriteUsActivityBinding
import extensions.launchActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WriteUsActivity: BaseActivity() {
	
	companion object
	
	private val viewModel: ViewModelBase by viewModel()
	private lateinit var binding: WriteUsActivityBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.write_us_activity)
		viewModel.onBack = this::finish
		viewModel.onClick = this::handleClick
		
		binding.setUiHelper(uiHelper)
		binding.setViewModel(viewModel)
		binding.lifecycleOwner = this
	}
	
	private fun handleClick(view: View) {
		val params = hashMapOf<String, Any>()
		
		// CONTACT is the default, so a tap on any view other than the suggestion or problem text
		// still launches with a reason.
		params["EXTRA_CONTACT_REASON"] = ContactReason.CONTACT
		when (view.id) {
			R.id.textSuggestion -> params["EXTRA_CONTACT_REASON"] = ContactReason.SUGGESTION
			R.id.textProblem    -> params["EXTRA_CONTACT_REASON"] = ContactReason.ISSUE
		}
		// The reason travels in params under the key that ContactActivity's onCreate casts to
		// ContactReason.
		launchActivity(ContactActivity::class.java, params)
	}
}
