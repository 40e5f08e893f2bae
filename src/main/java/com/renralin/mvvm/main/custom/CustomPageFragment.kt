/*
 * Shows one flex page, identified by the route stored in its arguments. onCreateView builds the
 * layout in code: a hidden list, a hidden message line and a centred progress bar stacked in a
 * FrameLayout. onViewCreated gets CustomViewModel from the activity's factory, wires a
 * UniversalAdapter to it and observes two results. Loaded blocks reveal the list, a failed load
 * reveals the message, and either one hides the loader. The view model's load call comes last,
 * after both observers are in place.
 */
package com.renralin.mvvm.main.custom

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.adapters.UniversalAdapter
import com.renralin.mvvm.main.MainActivity
import com.renralin.views.RecycleLoadView

/**
 * A flex page: shows a loader until its CustomViewModel delivers the page's blocks, then lists
 * them with a UniversalAdapter.
 */
class CustomPageFragment : Fragment() {

    private var loader: ProgressBar? = null
    private var message: TextView? = null
    private var list: RecycleLoadView? = null
    lateinit var viewModel: CustomViewModel

    /**
     * The route is an empty string when the fragment was not made by newInstance or its arguments
     * lack the route.
     */
    val route: String
        get() = arguments?.getString(ARG_ROUTE) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        list = RecycleLoadView(context).apply {
            layoutManager = LinearLayoutManager(context)
            visibility = View.GONE
        }
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        message = TextView(context).apply { visibility = View.GONE }
        root.addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loader = ProgressBar(context)
        root.addView(loader, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        // Scoped to this fragment, so the view model and its loaded items outlive a rebuilt view;
        // load then skips the request because items already has a value.
        viewModel = ViewModelProvider(this, activity.viewModelFactory).get(CustomViewModel::class.java)
        // validateForm gets the fragment's root view, so the view model can search the whole view
        // tree for the fields tagged with that form.
        val adapter = UniversalAdapter(
            openUrl = { activity.navigationController.openURL(it) },
            onChange = viewModel::onChange,
            onSwitchChanged = viewModel::onSwitchChanged,
            validateForm = { viewModel.validateForm(it, view) },
            hideKeyboard = ::hideKeyboard
        )
        list?.adapter = adapter
        // viewLifecycleOwner stops these observers when the view is destroyed, and LiveData gives
        // the last value to the observers of a new view.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            list?.visibility = View.VISIBLE
            hideLoader()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            message?.setText(it)
            message?.visibility = View.VISIBLE
            hideLoader()
        }
        viewModel.load(route)
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    companion object {
        private const val ARG_ROUTE = "route"

        fun newInstance(route: String) = CustomPageFragment().apply {
            arguments = Bundle().apply { putString(ARG_ROUTE, route) }
        }
    }
}
