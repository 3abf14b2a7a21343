/*
 * Loads one practice set of a series and shows its HTML instructions with Start and, where saved
 * progress exists, Resume or Analysis buttons. onCreate reads the series and set number from the
 * arguments. onCreateView shows a loader, clears the local results and the temporary database, and
 * requests the questions, which are handled by QuestionsCallback. fetchDocuments reads the user's
 * saved Firestore document to pick a fresh, in-progress or retry intro. processAnswers copies
 * saved answers into results and passes them to the host activity through StartedListener.
 * Callbacks and listeners reach private members through the companion accessors.
 */
package com.torteria.examhelper.ui.series.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.torteria.examhelper.R
import com.torteria.examhelper.StartedListener
import com.torteria.examhelper.database.TemporaryTestDb
import com.torteria.examhelper.model.ExamSet
import com.torteria.examhelper.model.Question
import com.torteria.examhelper.model.User
import com.torteria.examhelper.ui.ExamBaseFragment
import com.torteria.examhelper.ui.series.PracticeActivity
import com.torteria.examhelper.util.ApiModule
import com.torteria.examhelper.util.ExamResultStore
import com.torteria.examhelper.util.SessionManager
import java.util.logging.Logger

class PracticeFragment: ExamBaseFragment() {
    private val logger = Logger.getLogger(PracticeFragment::class.java.simpleName)
    private var series: ExamSet? = null
    private var setNumber = 1
    private var practiceListener: StartedListener? = null
    private lateinit var firestoreManager: ExamResultStore
    private lateinit var temporaryDatabase: TemporaryTestDb
    private var user: User? = null
    /**
     * Filled with the fetched questions and shared through getResults; saved answer key "i" maps
     * to results[i - 1].
     */
    private val results = ArrayList<Question>()
    private var viewCache: HashMap<Any, Any>? = null

    companion object {
        // Static accessors for the Java listeners and the questions callback of this package.
        @JvmStatic fun getResults(fragment: PracticeFragment) = fragment.results
        @JvmStatic fun getUser(fragment: PracticeFragment) = fragment.user
        @JvmStatic fun getSeries(fragment: PracticeFragment) = fragment.series
        @JvmStatic fun getPracticeListener(fragment: PracticeFragment) = fragment.practiceListener
        @JvmStatic fun disableControlsFor(fragment: PracticeFragment) = fragment.disableControls()
        @JvmStatic fun fetchDocumentsFor(fragment: PracticeFragment) = fragment.fetchDocuments()
        @JvmStatic fun processAnswersFor(fragment: PracticeFragment, answers: Map<String, Any>, isCompleted: Boolean) =
            fragment.processAnswers(answers, isCompleted)
        @JvmStatic fun showIntroFor(fragment: PracticeFragment, inProgress: Boolean, isRetry: Boolean, answers: Map<String, Any>?) =
            fragment.showIntro(inProgress, isRetry, answers)

        /**
         * The "series" and "set" keys written here are the ones onCreate reads back.
         */
        fun newInstance(series: ExamSet, setNumber: Int): PracticeFragment {
            val fr = PracticeFragment()
            val args = Bundle()
            args.putParcelable("series", series)
            args.putInt("set", setNumber)
            fr.arguments = args
            return fr
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        series = args?.getParcelable("series")
        // The !! throws if arguments is null; a missing "set" key yields 0.
        setNumber = args?.getInt("set")!!
        // The host must be a PracticeActivity, otherwise the cast throws ClassCastException.
        practiceListener = context as PracticeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_loader, container, false)
        Glide.with(this).load(R.mipmap.loader).into(v.findViewById<ImageView>(R.id.loader))
        temporaryDatabase = TemporaryTestDb(requireActivity())
        if (SessionManager.instance.getLoggedInUser(requireActivity()) != null) {
                user = SessionManager.instance.getUser(requireActivity())
                // Assigned only when a user is logged in, so fetchDocuments, which reads
                // userDocPath, must only run for a logged-in user.
                firestoreManager = ExamResultStore(user!!.id, series!!.name, setNumber.toString(), false)
        }
        // Clearing both stores means a recreated view starts from an empty question list.
        results.clear()
        temporaryDatabase.clear()
        fetchQuestions()
        return v
    }

    private fun fetchDocuments() {
        FirebaseFirestore.getInstance()
            .document(firestoreManager.userDocPath).get()
            .addOnCompleteListener(object : OnCompleteListener<DocumentSnapshot> {
                override fun onComplete(task: Task<DocumentSnapshot>) {
                    if (task.isSuccessful) {
                        // The fragment may already be detached, or its view gone, when the callback
                        // arrives.
                        if (activity == null || view == null) return
                        // data is null when the user has no saved document for this set.
                        val map = task.result!!.data
                        logger.info(task.result.toString())
                        logger.info(map.toString())
                        if (map == null) {
                            // With no saved document, the store is activated and the plain intro
                            // is shown with no answers.
                            firestoreManager.activate()
                            showIntro(false, false, null)
                            return
                        }
                        // Status 1 is treated as in progress. Any other status is treated as a
                        // retry, and the resume button is relabelled.
                        val status = map.getValue("status") as Long
                        if (status == 1L) {
                            showIntro(true, false, map)
                        } else {
                            val resume = view?.findViewById<Button>(R.id.resume)!!
                            resume.text = getString(R.string.analysis)
                            showIntro(false, true, map)
                        }
                    } else {
                        logger.info("Error getting documents. ${task.exception}")
                        // Without the saved state neither Start nor Resume can be offered safely.
                        showToastRes(R.string.something_went_wrong)
                        activity?.finish()
                    }
                }
            })
            .addOnFailureListener(ErrorLogger.instance)
    }

    /**
     * Both buttons are disabled and dimmed to 0.3 alpha; view!! requires the view to still exist.
     */
    private fun disableControls() {
        view!!.findViewById<Button>(R.id.resume).isEnabled = false
        view!!.findViewById<Button>(R.id.resume).alpha = 0.3f
        view!!.findViewById<Button>(R.id.start).isEnabled = false
        view!!.findViewById<Button>(R.id.start).alpha = 0.3f
    }

    private fun fetchQuestions() {
        // The request carries the set number plus the series' questions per set, path and option
        // count.
        ApiModule.instance.provideApiService(requireActivity()).fetchSeriesQuestions(setNumber, series!!.questionsPerSet, series!!.path, series!!.optionCount)
            .enqueue(QuestionsCallback(this))
    }

    /**
     * Example: with count 3, keys "1" and "2" are read as "2:30000:a" and "0:15000:b", so
     * results[0] and results[1] get those options, and elapsed becomes 45000. With a 30-minute
     * series, remaining is 1800000 - 45000 = 1755000 ms, and the resume index passed on is count -
     * 2 = 1.
     */
    private fun processAnswers(answers: Map<String, Any>, isCompleted: Boolean) {
        val count = answers.size
        var elapsed = 0L
        for (i in 1 until count) {
            // each answer is stored as "option:time:type"
            val answer = answers[i.toString()] as String
            val keys = answer.split(":")
            // toInt and toLong throw on malformed parts, and results must already hold at least
            // count - 1 questions.
            results[i - 1].selectedOption = keys[0].toInt()
            results[i - 1].timestamp = keys[1].toLong()
            results[i - 1].type = keys[2]
            elapsed += keys[1].toLong()
        }
        if (practiceListener != null) {
            if (isCompleted) {
                // A completed session passes only the results, without a resume position or
                // remaining time.
                practiceListener!!.onStarted(results)
            } else {
                val remaining = series!!.time * 60 * 1000L - elapsed
                // With a single entry the index would be -1, so 0 is passed instead.
                if (count == 1) {
                    practiceListener!!.onStarted(results, count - 1, remaining)
                } else {
                    practiceListener!!.onStarted(results, count - 2, remaining)
                }
            }
        }
    }

    private fun showIntro(inProgress: Boolean, isRetry: Boolean, answers: Map<String, Any>?) {
        // Skips the UI update if the fragment detached, or its view was destroyed, while loading.
        if (activity == null || view == null) return
        // The loader is hidden and the series instructions are rendered as HTML in its place.
        requireView().findViewById<ImageView>(R.id.loader).visibility = View.GONE
        requireView().findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, series!!.instructions, "text/html", "UTF-8", null)
        requireView().findViewById<Button>(R.id.start).visibility = View.VISIBLE
        // The resume button is only shown and wired for the in-progress or retry states. The start
        // button is wired in every case.
        if (inProgress) {
            requireView().findViewById<Button>(R.id.resume).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.resume).setOnClickListener(ResumeClickListener(this, answers, isRetry))
        } else if (isRetry) {
            requireView().findViewById<Button>(R.id.resume).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.resume)
                .setOnClickListener(AnalysisClickListener(this, answers, isRetry))
        }
        requireView().findViewById<Button>(R.id.start)
            .setOnClickListener(SeriesStartClickListener(this, isRetry, inProgress))
    }

    /**
     * Clears the cached views, if a cache was created.
     */
    override fun releaseViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView so no cached views outlive the destroyed view.
        releaseViews()
    }
}
