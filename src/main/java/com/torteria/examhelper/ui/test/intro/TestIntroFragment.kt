/*
 * Runs the intro screen shown before a test: a loader first, then the instructions with Start and,
 * where they apply, Resume or analysis. onCreateView clears the temporary database and answer list
 * and sends the question request. queryResults reads the saved result document, and ResultCallback
 * hands it to showStartState. processAnswers copies a saved answer record onto answers and passes
 * them to the host through callback. The companion exposes these internal members statically and
 * builds instances carrying the course item.
 */
package com.torteria.examhelper.ui.test.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.torteria.examhelper.R
import com.torteria.examhelper.StartedListener
import com.torteria.examhelper.database.TemporaryTestDb
import com.torteria.examhelper.model.CourseItem
import com.torteria.examhelper.model.Question
import com.torteria.examhelper.model.User
import com.torteria.examhelper.ui.ExamBaseFragment
import com.torteria.examhelper.ui.test.TestActivity
import com.torteria.examhelper.util.ApiModule
import com.torteria.examhelper.util.ExamResultStore
import com.torteria.examhelper.util.SessionManager
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Logger

class TestIntroFragment : ExamBaseFragment() {

    /**
     * Course item read from the "test" argument that newInstance writes; its id, path and subject
     * feed the requests and the instructions.
     */
    private var testSet: CourseItem? = null
    internal var userProfile: User? = null
    internal var callback: StartedListener? = null
    internal val answers = ArrayList<Question>()
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Assigned in onCreateView only when a user is logged in; queryResults and ResultCallback read
     * it and depend on that assignment.
     */
    internal lateinit var firestoreManager: ExamResultStore
    private lateinit var temporaryDatabase: TemporaryTestDb

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        testSet = arguments?.getParcelable<CourseItem>("test")
        // The host must be a TestActivity, or this cast throws; it receives the answers in
        // processAnswers.
        callback = activity as TestActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceData: Bundle?
    ): View {
        val view =
                    inflater.inflate(R.layout.fragment_loader, container, false)

        Glide
                .with(this)
                .load(R.mipmap.loader)
                .into(view.findViewById<ImageView>(R.id.loader))
                .clearOnDetach()

        // The result store is keyed by user id, subject and test id, so it can only be built once
        // a logged-in user is known.
        if (SessionManager.instance.getLoggedInUser(activity!!) != null) {
            userProfile = SessionManager.instance.getUser(activity!!)
            firestoreManager = ExamResultStore(userProfile!!.id, testSet!!.subject, testSet!!.id, true)
        }

        // Reset the database
        temporaryDatabase = TemporaryTestDb(activity!!)
        temporaryDatabase.clear()

        answers.clear()
        requestQuestions()

        return view
    }

    /**
     * Both Start and Resume stay visible but are disabled and dimmed to 0.3 alpha.
     */
    internal fun disableButtons() {
        view!!.findViewById<Button>(R.id.resume).let {
            it.isEnabled = false
            it.alpha = 0.3F
        }

        view!!.findViewById<Button>(R.id.start).let {
            it.isEnabled = false
            it.alpha = 0.3F
        }
    }

    private fun requestQuestions() {
        ApiModule.instance
            .provideApiService(activity!!)
            .run {
                // Questions are requested by test id and path; QuestionsCallback gets the response
                // together with this fragment.
                getQuestions(testSet!!.id, testSet!!.path)
            }
            .enqueue(QuestionsCallback(this))

    }

    /**
     * Reads the single document at the store's user path; ResultCallback handles completion and
     * PrintErrorCallback is also attached for failures.
     */
    internal fun queryResults() {
        FirebaseFirestore
            .getInstance()
            .document(firestoreManager.userDocPath)
            .get()
            .addOnCompleteListener(ResultCallback(this))
            .addOnFailureListener(PrintErrorCallback.INSTANCE)
    }

    /**
     * Treats size minus one keys, "1" upward, as "option:time" records. Example: a map of three
     * entries with "1" → "2:30000" and "2" → "1:45000" sets two answers. The times sum to 75000,
     * leaving 300000 - 75000 = 225000 remaining, with position 3 - 2 = 1. answers must already
     * hold an entry for every numbered key.
     */
    internal fun processAnswers(answerRecord: Map<String, Any>, endTime: Boolean) {
        var timeSummation = 0L
        for (index in 1..answerRecord.size - 1) {
            val record = answerRecord[index.toString()] as String
            val temp = record.split(":")
            answers[index - 1].selectedOption = Integer.parseInt(temp[0])
            timeSummation += temp[1].toLong()
            answers[index - 1].timestamp = temp[1].toLong()
        }

        callback?.let {
            // A finished attempt is handed over with its answers only, with no position or
            // remaining time.
            if (endTime) {
                it.onStarted(answers)
                return
            }

            val timeRemaining = 1000 * 60 * 5 - timeSummation
            // With no numbered entries, size - 2 would be -1, so position 0 is passed instead.
            if (answerRecord.size == 1) {
                it.onStarted(answers, answerRecord.size - 1, timeRemaining)
                return
            }

            it.onStarted(answers, answerRecord.size - 2, timeRemaining)
        }
    }

    internal val logger = Logger.getLogger(TestIntroFragment::class.java.simpleName)

    /**
     * Swaps the loader for the filled-in instructions and wires the buttons. Resume gets a resume
     * listener when wasStartedBefore, an analysis listener when only endTime is set, and no
     * listener otherwise. Start always gets a restart listener with both flags.
     */
    internal fun showStartState(
        wasStartedBefore: Boolean,
        endTime: Boolean,
        answerRecord: Map<String, Any>?
    ) {
        // Reached from the asynchronous result callback, so the fragment may already be detached.
        if (activity == null) {
            return
        }

        view!!.findViewById<ImageView>(R.id.loader).visibility = View.GONE
        view!!.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        // Placeholders #arg1 to #arg5 are replaced with the subject and fixed values before the
        // text is loaded as HTML.
        val fillInInstructions = getString(R.string.instructions)
            .replace("#arg1", testSet!!.subject.toString())
            .replace("#arg2", 15.toString())
            .replace("#arg3", "1")
            .replace("#arg4", "1/3")
            .replace("#arg5", "5")

        view!!.findViewById<WebView>(R.id.webView)
            .loadDataWithBaseURL(null, fillInInstructions, "text/html", "UTF-8", null)

        view!!.findViewById<Button>(R.id.start).visibility = View.VISIBLE

        // An unfinished attempt can be resumed
        if (wasStartedBefore) {
            view!!.findViewById<Button>(R.id.resume).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(
                        ResumeClickListener(
                                this,
                                answerRecord,
                                endTime
                        )
                )
            }
        } else if (endTime) {
            view!!.findViewById<Button>(R.id.resume).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(
                        AnalysisClickListener(
                                this,
                                answerRecord,
                                endTime
                        )
                )
            }
        }

        view!!.findViewById<Button>(R.id.start).let {
            it.setOnClickListener(
                    RestartClickListener(
                            this,
                            endTime,
                            wasStartedBefore
                    )
            )
        }
    }

    override fun releaseViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    companion object TestFragmentCompanion {

        // Static entry points for the Java listeners and callbacks of this package.
        @JvmStatic fun disableButtonsFor(fragment: TestIntroFragment) = fragment.disableButtons()
        @JvmStatic fun showAnswers(fragment: TestIntroFragment, answerRecord: Map<String, Any>, endTime: Boolean) =
                fragment.processAnswers(answerRecord, endTime)
        @JvmStatic fun getCallback(fragment: TestIntroFragment) = fragment.callback
        @JvmStatic fun getAnswers(fragment: TestIntroFragment) = fragment.answers
        @JvmStatic fun getUserProfile(fragment: TestIntroFragment) = fragment.userProfile
        @JvmStatic fun updateButtons(fragment: TestIntroFragment, wasStartedBefore: Boolean, endTime: Boolean, answerRecord: Map<String, Any>?) =
                fragment.showStartState(wasStartedBefore, endTime, answerRecord)
        @JvmStatic fun fetchResults(fragment: TestIntroFragment) = fragment.queryResults()

        /**
         * The "test" key must match the one onCreate reads.
         */
        fun newInstance(testSet: CourseItem): TestIntroFragment {
            return TestIntroFragment().also {
                val args = Bundle()
                args.putParcelable("test", testSet)
                it.arguments = args
            }
        }

    }

}
