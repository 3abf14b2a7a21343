/*
 * Shows one multiple-choice question inside a test or practice screen. onCreate reads the
 * question, resource path, header and host activity from the arguments that newInstance packs.
 * onCreateView then inflates the layout, wires the option, clear, bookmark, review and language
 * listeners, restores the saved selection and calls refreshQuestion to fill in the texts and
 * images. The language field decides which texts refreshQuestion uses, and switchLanguage flips
 * that field and redraws. The static getters in the companion give listener classes access to this
 * fragment's state.
 */
package com.torteria.examhelper.ui.test.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.torteria.examhelper.Language
import com.torteria.examhelper.R
import com.torteria.examhelper.RefreshCallback
import com.torteria.examhelper.database.BookmarkDatabase
import com.torteria.examhelper.model.Question
import com.torteria.examhelper.ui.ExamBaseFragment
import com.torteria.examhelper.ui.series.PracticeActivity
import com.torteria.examhelper.ui.test.TestActivity
import com.torteria.examhelper.util.HtmlUtils
import com.torteria.examhelper.util.SessionManager
import kotlin.jvm.internal.Ref

class QuestionFragment : ExamBaseFragment() {
    /**
     * Filled from the arguments in onCreate; because it is lateinit, reading it before onCreate
     * throws.
     */
    lateinit var testItem: Question
    /**
     * Assigned in onCreateView; refreshQuestion and the listeners (through getRootView) look up
     * every child view from here.
     */
    lateinit var rootView: View
    /**
     * The hosting activity, cast to TestActivity or PracticeActivity depending on the "parent"
     * argument.
     */
    var host: RefreshCallback? = null
    /**
     * Folder segment placed between the base address and each image file name when image URLs are
     * built.
     */
    private var resPath: String? = null
    private var header: String? = null
    /**
     * Stays null until onCreate loads it from SessionManager; after that, only switchLanguage
     * changes it.
     */
    private var language: Language? = null
    /**
     * A new instance is created each time onCreateView runs.
     */
    lateinit var bookmarkDatabase: BookmarkDatabase

    /**
     * Needs rootView to be inflated first. Options 1 to 4 are read without a size check, so the
     * chosen list must have at least four entries. This method only ever turns option5 on; it
     * never sets option5 back to gone.
     */
    private fun refreshQuestion() {
        if (language == null) Language.ENGLISH
        // Use the translated texts when another language is selected and a translation exists
        if (language != Language.ENGLISH && testItem.note != null) {
            rootView.findViewById<TextView>(R.id.question).text =
                HtmlUtils.fromHtml("Q. " + testItem.note)
            rootView.findViewById<View>(R.id.option1).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml(testItem.hints!!.get(0))
            rootView.findViewById<View>(R.id.option2).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml(testItem.hints!!.get(1))
            rootView.findViewById<View>(R.id.option3).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml(testItem.hints!!.get(2))
            rootView.findViewById<View>(R.id.option4).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml(testItem.hints!!.get(3))
            // With five hints, index 4 fills option5 and makes it visible; with four hints,
            // option5 is left as it was.
            if (testItem.hints!!.size > 4) {
                rootView.findViewById<View>(R.id.option5).findViewById<TextView>(R.id.text).text =
                    HtmlUtils.fromHtml(testItem.hints!!.get(4))
                rootView.findViewById<View>(R.id.option5).visibility = View.VISIBLE
            }
        } else {
            // When a header is given, the "Q. " prefix goes on the header and the question body is
            // shown without it. Otherwise the header is hidden and the prefix goes on the
            // question. For example, header "Passage 1" is shown as "Q. Passage 1".
            if (!header.isNullOrEmpty()) {
                rootView.findViewById<TextView>(R.id.header).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.header).text = "Q. $header"
                rootView.findViewById<TextView>(R.id.question).text =
                    HtmlUtils.fromHtml((testItem.text.toString()))
            } else {
                rootView.findViewById<TextView>(R.id.header).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.question).text =
                    HtmlUtils.fromHtml("Q. " + testItem.text)
            }

            rootView.findViewById<View>(R.id.option1).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml((testItem.options.get(0)))
            rootView.findViewById<View>(R.id.option2).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml((testItem.options.get(1)))
            rootView.findViewById<View>(R.id.option3).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml((testItem.options.get(2)))
            rootView.findViewById<View>(R.id.option4).findViewById<TextView>(R.id.text).text =
                HtmlUtils.fromHtml((testItem.options.get(3)))
            if (testItem.options.size > 4) {
                rootView.findViewById<View>(R.id.option5).findViewById<TextView>(R.id.text).text =
                    HtmlUtils.fromHtml((testItem.options.get(4)))
                rootView.findViewById<View>(R.id.option5).visibility = View.VISIBLE
            }
        }


        // Here explanation holds an image file name. The URL is the base address, resPath and that
        // name joined with slashes, so resPath "set1" and name "q3.png" end in "/set1/q3.png".
        if (!testItem.explanation.isNullOrEmpty()) {
            rootView.findViewById<ImageView>(R.id.qImage).visibility = View.VISIBLE
            Glide.with(this).load("https://content.example/" + resPath + "/" + testItem.explanation)
                .into(rootView.findViewById<ImageView>(R.id.qImage))
        } else {
            // Clearing the drawable as well as hiding the view drops any image loaded by an
            // earlier refresh.
            rootView.findViewById<ImageView>(R.id.qImage).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.qImage).setImageDrawable(null)
        }

        // answers holds one image name per option, and an empty string means the option has no
        // picture. Only the first four entries are checked, so option5 never gets an image. A null
        // answers list throws at the !!.
        if (testItem.answers!!.get(0).isNotEmpty()) {
            rootView.findViewById<View>(R.id.option1).findViewById<ImageView>(R.id.image).visibility =
                View.VISIBLE
            Glide.with(this).load("https://content.example/" + resPath + "/" + testItem.answers!!.get(0))
                .into(rootView.findViewById<View>(R.id.option1).findViewById<ImageView>(R.id.image))
        } else {
            rootView.findViewById<View>(R.id.option1).findViewById<ImageView>(R.id.image).visibility =
                View.GONE
            rootView.findViewById<View>(R.id.option1).findViewById<ImageView>(R.id.image)
                .setImageDrawable(null)
        }

        if (testItem.answers!!.get(1).isNotEmpty()) {
            rootView.findViewById<View>(R.id.option2).findViewById<ImageView>(R.id.image).visibility =
                View.VISIBLE
            Glide.with(this).load("https://content.example/" + resPath + "/" + testItem.answers!!.get(1))
                .into(rootView.findViewById<View>(R.id.option2).findViewById<ImageView>(R.id.image))
        } else {
            rootView.findViewById<View>(R.id.option2).findViewById<ImageView>(R.id.image).visibility =
                View.GONE
            rootView.findViewById<View>(R.id.option2).findViewById<ImageView>(R.id.image)
                .setImageDrawable(null)
        }

        if (testItem.answers!!.get(2).isNotEmpty()) {
            rootView.findViewById<View>(R.id.option3).findViewById<ImageView>(R.id.image).visibility =
                View.VISIBLE
            Glide.with(this).load("https://content.example/" + resPath + "/" + testItem.answers!!.get(2))
                .into(rootView.findViewById<View>(R.id.option3).findViewById<ImageView>(R.id.image))
        } else {
            rootView.findViewById<View>(R.id.option3).findViewById<ImageView>(R.id.image).visibility =
                View.GONE
            rootView.findViewById<View>(R.id.option3).findViewById<ImageView>(R.id.image)
                .setImageDrawable(null)
        }

        if (testItem.answers!!.get(3).isNotEmpty()) {
            rootView.findViewById<View>(R.id.option4).findViewById<ImageView>(R.id.image).visibility =
                View.VISIBLE
            Glide.with(this).load("https://content.example/" + resPath + "/" + testItem.answers!!.get(3))
                .into(rootView.findViewById<View>(R.id.option4).findViewById<ImageView>(R.id.image))
        } else {
            rootView.findViewById<View>(R.id.option4).findViewById<ImageView>(R.id.image).visibility =
                View.GONE
            rootView.findViewById<View>(R.id.option4).findViewById<ImageView>(R.id.image)
                .setImageDrawable(null)
        }

    }

    /**
     * Leaving English needs a translated note. If the note is null or empty, nothing changes and
     * nothing is redrawn. Any language other than English switches back to English.
     */
    private fun switchLanguage() {
        if (language == Language.ENGLISH) {
            if (testItem.note.isNullOrEmpty()) return
            language = Language.HINDI
        } else {
            language = Language.ENGLISH
        }
        refreshQuestion()
    }

    /**
     * Public entry point; the static toggleLanguage in the companion forwards here.
     */
    fun toggleLanguage() {
        switchLanguage()
    }

    companion object {
        // Static entry points for the Java listeners of this package.
        @JvmStatic fun toggleLanguage(fragment: QuestionFragment) = fragment.toggleLanguage()
        @JvmStatic fun getRootView(fragment: QuestionFragment) = fragment.rootView
        @JvmStatic fun getBookmarkDatabase(fragment: QuestionFragment) = fragment.bookmarkDatabase
        @JvmStatic fun getTestItem(fragment: QuestionFragment) = fragment.testItem
        @JvmStatic fun getResPath(fragment: QuestionFragment) = fragment.resPath
        @JvmStatic fun getHost(fragment: QuestionFragment) = fragment.host

        /**
         * The parent value decides the cast in onCreate: "quick" (the default) expects a
         * TestActivity, and any other value expects a PracticeActivity. A mismatch with the real
         * host throws ClassCastException.
         */
        fun newInstance(
            testItem: Question,
            res: String? = null,
            header: String? = null,
            parent: String? = "quick"
        ): QuestionFragment {
            val f = QuestionFragment()
            val bundle = Bundle()

            // These keys must match the ones onCreate reads back.
            bundle.putParcelable("test", testItem)
            bundle.putString("res", res)
            bundle.putString("header", header)
            bundle.putString("parent", parent)

            f.arguments = bundle
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Missing arguments or a missing question throw at the !! here.
        testItem = bundle!!.getParcelable<Question>("test")!!
        resPath = bundle.getString("res")
        header = bundle.getString("header")
        if (bundle.getString("parent") == "quick")
            host = activity as TestActivity
        else
            host = activity as PracticeActivity
        // The language is only loaded when none is set yet, so an existing value is not
        // overwritten.
        if (language == null) language = SessionManager.instance.getLanguage(activity!!)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_test_question_linear, container, false)
        bookmarkDatabase = BookmarkDatabase(activity!!)

        // The order matters: index i stands for option i+1, which matches the 1-based
        // selectedOption used below.
        val answerLayouts: Array<View> = arrayOf(
            rootView.findViewById(R.id.option1),
            rootView.findViewById(R.id.option2),
            rootView.findViewById(R.id.option3),
            rootView.findViewById(R.id.option4),
            rootView.findViewById(R.id.option5)
        )

        for (i in answerLayouts.indices) {
            val v = answerLayouts[i]
            // Each listener gets the whole array along with its own index, so selecting one option
            // can also update the others.
            v.setOnClickListener(OptionSelectListener(this, answerLayouts, i))
        }
        rootView.findViewById<LinearLayout>(R.id.clear)
            .setOnClickListener(ClearOptionsListener(this, answerLayouts))

        // Shared with the click listener, which toggles it
        val isBookmarked = Ref.BooleanRef()
        // The stored bookmark state picks the first icon, green when the question is already
        // saved.
        isBookmarked.element = bookmarkDatabase.contains(testItem)
        if (isBookmarked.element) rootView.findViewById<ImageView>(R.id.bookmark)
            .setImageResource(R.drawable.ic_bookmark_green)
        else rootView.findViewById<ImageView>(R.id.bookmark)
            .setImageResource(R.drawable.ic_bookmark)

        rootView.findViewById<ImageView>(R.id.bookmark).setOnClickListener(
            BookmarkClickListener(this,isBookmarked)
        )

        // The checked state is set before the listener is attached, so restoring the flag does not
        // fire CheckedChangeListener.
        rootView.findViewById<CheckBox>(R.id.review).isChecked = testItem.isFlagged
        rootView.findViewById<CheckBox>(R.id.review).setOnCheckedChangeListener(
            CheckedChangeListener(this)
        )

        rootView.findViewById<ImageView>(R.id.switch_lang)
            .setOnClickListener(LanguageToggleListener(this))

        // A selectedOption of 0 means nothing is chosen. For example, 3 maps to answerLayouts[2],
        // which gets the filled background and a green dot. The value must be non-null and no
        // larger than 5.
        if (testItem.selectedOption!! > 0) {
            answerLayouts[testItem.selectedOption!! - 1].setBackgroundResource(R.drawable.option_item_background_fill)
            answerLayouts[testItem.selectedOption!! - 1].findViewById<ImageView>(
                R.id.dotImage
            ).setImageResource(R.mipmap.ic_dot_filled)
            answerLayouts[testItem.selectedOption!! - 1].findViewById<ImageView>(
                R.id.dotImage
            ).setColorFilter(
                ContextCompat.getColor(activity!!, R.color.green),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }

        // Runs last, once rootView exists and the listeners are set, to fill the texts and images
        // for the current language.
        refreshQuestion()

        return rootView
    }

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls releaseViews after the base class has torn down the view.
        releaseViews()
    }
}
