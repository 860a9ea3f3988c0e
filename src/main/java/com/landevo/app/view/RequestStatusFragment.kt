package com.landevo.app.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.landevo.app.R

/**
 * Child fragment shown in a screen's status area while its request runs: a progress spinner; once
 * the screen reports the request failed or was cancelled (cancelRequest), a Retry button that shows
 * the spinner again and calls the retry callback.
 */
class RequestStatusFragment : Fragment() {

    private var retry: (() -> Unit)? = null
    private var progress: ProgressBar? = null
    private var retryButton: Button? = null
    private var cancelled = false

    companion object {
        fun newInstance(retry: () -> Unit): RequestStatusFragment =
            RequestStatusFragment().apply { this.retry = retry }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_retry, container, false) as ViewGroup
        progress = ProgressBar(inflater.context).also { root.addView(it, 0) }
        retryButton = root.findViewById<Button>(R.id.retryButton).apply {
            setOnClickListener {
                cancelled = false
                showState()
                retry?.invoke()
            }
        }
        showState()
        return root
    }

    override fun onDestroyView() {
        progress = null
        retryButton = null
        super.onDestroyView()
    }

    fun cancelRequest() {
        cancelled = true
        showState()
    }

    private fun showState() {
        progress?.visibility = if (cancelled) View.GONE else View.VISIBLE
        retryButton?.visibility = if (cancelled) View.VISIBLE else View.GONE
    }
}
