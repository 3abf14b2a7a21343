/*
 * Decides which intro state the fragment shows from the fetch of the saved test-result document. A
 * missing document activates the result store and offers a fresh start. A status of 1 offers
 * Resume. Any other status relabels Resume for analysis. A failed fetch closes the activity.
 */
package com.torteria.examhelper.ui.test.intro

import android.widget.Button
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.torteria.examhelper.R

class ResultCallback(private val fragment: TestIntroFragment) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            // A detached fragment has no activity or view left to update, so the result is
            // dropped.
            if (fragment.activity == null) return
            val data = task.result!!.data
            val snapshot = task.result
            fragment.logger.info("$snapshot")
            fragment.logger.info("$data")

            if (data == null) {
                fragment.firestoreManager.activate()
                fragment.showStartState(false, false, null)
                return
            }

            // Only status 1 counts as an unfinished attempt; every other value falls through to
            // the finished branch below.
            if (data.getValue("status") as Long == 1L) {
                fragment.showStartState(true, false, data)
                return
            }

            // For a finished attempt, Resume is reused to open the analysis, and endTime is passed
            // as true.
            fragment.view!!.findViewById<Button>(R.id.resume).let {
                it.text = fragment.getString(R.string.analysis)
                fragment.showStartState(false, true, data)
            }
        } else {
            fragment.logger.info("Error getting documents. " + task.exception)
            // Without the saved state neither Start nor Resume can be offered safely.
            fragment.showToastRes(R.string.something_went_wrong)
            fragment.activity?.finish()
        }
    }
}
