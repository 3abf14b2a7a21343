/*
 * Pages through the questions stored in TemporaryTestDb, with the timer, submit button and status
 * label hidden. onCreate loads the questions and shows them in a ViewPager through
 * ReviewFragmentPagerAdapter. It mirrors them as a horizontal strip of circles, and
 * showQuestionMap shows them as a grid, both for jumping between pages. The visibility of the
 * previous and next controls follows the current index through updateNavigationButtons, reached
 * from circle taps and, through the static bridges, from the pager listener. A report button sends
 * the current question's details to the API. binding, adapter and pagerAdapter are set during
 * onCreate, and their getters throw if read earlier.
 */
package com.torteria.examhelper.ui.review;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleAdapter;
import com.torteria.examhelper.adapter.CircleMapAdapter;
import com.torteria.examhelper.adapter.ReviewFragmentPagerAdapter;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.databinding.ExamBaseBinding;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

public final class ReviewActivity extends InjectableBaseActivity implements CircleAdapter.OnCircleItemListener {
    /**
     * Set from the inflated layout in onCreate. Every method here reads it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ExamBaseBinding binding;
    /**
     * Circle strip adapter, created in setupRecyclerView with one circle per question; null until
     * then.
     */
    private CircleAdapter adapter;
    /**
     * The pager adapter and the map adapter are given this same list. onCreate clears and refills
     * it in place rather than replacing the object.
     */
    private ArrayList<Question> questions = new ArrayList();
    private final Logger logger = Logger.getLogger(ReviewActivity.class.getSimpleName());
    private ReviewFragmentPagerAdapter pagerAdapter;
    /**
     * The test name and set number come from the launch intent and are sent with every question
     * report.
     */
    private String testName = "testname";
    private int setNo;
    /**
     * Created lazily by findCachedViewById; maps view ids to the views found for them.
     */
    private HashMap viewCache;

    /**
     * Static accessor for package listeners; throws if called before setupRecyclerView has built
     * the adapter.
     */
    public static final CircleAdapter getAdapter(ReviewActivity activity) {
        CircleAdapter circleAdapter = activity.adapter;
        if (circleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return circleAdapter;
    }

    public static final ArrayList<Question> getQuestions(ReviewActivity activity) {
        return activity.questions;
    }

    public static final Logger getLogger(ReviewActivity activity) {
        return activity.logger;
    }

    /**
     * Throws until onCreate has built the pager adapter.
     */
    public static final ReviewFragmentPagerAdapter getPagerAdapter(ReviewActivity activity) {
        ReviewFragmentPagerAdapter reviewFragmentPagerAdapter = activity.pagerAdapter;
        if (reviewFragmentPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        return reviewFragmentPagerAdapter;
    }

    /**
     * Public getter that throws instead of returning null before onCreate sets the binding.
     */
    public final ExamBaseBinding getBinding() {
        ExamBaseBinding examBaseBinding = this.binding;
        if (examBaseBinding != null) {
            return examBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Sets the previous button and next label from the page index: the first page hides previous,
     * the last page hides next, and any other page shows both. With five questions, index 0 hides
     * previous, index 4 hides next and index 2 shows both. A one-question list takes the first
     * case because index 0 is tested first, so next stays visible on its only page; an empty list
     * takes that case too.
     */
    private final void updateNavigationButtons(int index) {
        if (index == 0) {
            ExamBaseBinding examBaseBinding = this.binding;
            if (examBaseBinding != null) {
                FrameLayout previous = examBaseBinding.previous;
                Intrinsics.checkExpressionValueIsNotNull(previous, "binding.previous");
                previous.setVisibility(View.GONE);
                ExamBaseBinding examBaseBinding2 = this.binding;
                if (examBaseBinding2 != null) {
                    TextView nextText = examBaseBinding2.nextText;
                    Intrinsics.checkExpressionValueIsNotNull(nextText, "binding.nextText");
                    nextText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (index == this.questions.size() - 1) {
            ExamBaseBinding examBaseBinding3 = this.binding;
            if (examBaseBinding3 != null) {
                FrameLayout previous = examBaseBinding3.previous;
                Intrinsics.checkExpressionValueIsNotNull(previous, "binding.previous");
                previous.setVisibility(View.VISIBLE);
                ExamBaseBinding examBaseBinding4 = this.binding;
                if (examBaseBinding4 != null) {
                    TextView nextText = examBaseBinding4.nextText;
                    Intrinsics.checkExpressionValueIsNotNull(nextText, "binding.nextText");
                    nextText.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ExamBaseBinding examBaseBinding5 = this.binding;
        if (examBaseBinding5 != null) {
            FrameLayout previous = examBaseBinding5.previous;
            Intrinsics.checkExpressionValueIsNotNull(previous, "binding.previous");
            previous.setVisibility(View.VISIBLE);
            ExamBaseBinding examBaseBinding6 = this.binding;
            if (examBaseBinding6 != null) {
                TextView nextText = examBaseBinding6.nextText;
                Intrinsics.checkExpressionValueIsNotNull(nextText, "binding.nextText");
                nextText.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Reports the question on the current pager page; whyType is forwarded to the API unchanged.
     */
    private final void sendQuestionReport(int whyType) {
        ExamBaseBinding examBaseBinding = this.binding;
        if (examBaseBinding != null) {
            ViewPager viewPager = examBaseBinding.viewPager;
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
            // The pager's current item indexes the same questions list that the pager adapter
            // pages, so it selects the question being shown.
            int index = viewPager.getCurrentItem();
            ArrayList<Question> questions = this.questions;
            Object value = questions.get(index);
            Intrinsics.checkExpressionValueIsNotNull(value, "list[index]");
            Question question = (Question) value;
            // Empty question text is replaced by the literal string image, so the report never
            // sends an empty text.
            String text = question.getText().length() == 0 ? "image" : question.getText();
            // The API service is obtained through ApiModule on each report and the call is
            // enqueued asynchronously; ReviewCallback receives the response along with this
            // activity.
            ApiModule.instance.provideApiService(this).reportError(this.testName, this.setNo, text, question.getId(), whyType, question.getType()).enqueue(new ReviewCallback(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Hides the timer, submit button and status label, then builds the horizontal circle strip. It
     * must run after questions is filled, because the adapter is sized from the question count
     * when it is constructed.
     */
    private final void setupRecyclerView() {
        ExamBaseBinding examBaseBinding = this.binding;
        if (examBaseBinding != null) {
            TextView textView = examBaseBinding.timer;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.timer");
            textView.setVisibility(View.GONE);
            ExamBaseBinding examBaseBinding2 = this.binding;
            if (examBaseBinding2 != null) {
                ImageView imageView = examBaseBinding2.submit;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.submit");
                imageView.setVisibility(View.GONE);
                ExamBaseBinding examBaseBinding3 = this.binding;
                if (examBaseBinding3 != null) {
                    FrameLayout frameLayout = examBaseBinding3.statusLabel;
                    Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.statusLabel");
                    frameLayout.setVisibility(View.GONE);
                    ExamBaseBinding examBaseBinding4 = this.binding;
                    if (examBaseBinding4 != null) {
                        RecyclerView recyclerView = examBaseBinding4.recyclerView;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
                        // The layout manager is set on the binding's recyclerView, while the
                        // adapter is attached further down through the id lookup of
                        // R.id.recyclerView.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        // CircleAdapter receives only the current count, so 20 questions give 20
                        // circles.
                        this.adapter = new CircleAdapter(this, this.questions.size());
                        CircleAdapter circleAdapter = this.adapter;
                        if (circleAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        if (circleAdapter != null) {
                            // Taps on circles come back to onItemClick on this activity.
                            circleAdapter.setListener(this);
                            RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
                            CircleAdapter circleAdapter2 = this.adapter;
                            if (circleAdapter2 != null) {
                                recyclerView2.setAdapter(circleAdapter2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Attaches the previous and next handlers and hides previous, which matches the first page the
     * pager opens on.
     */
    private final void setupListeners() {
        ExamBaseBinding examBaseBinding = this.binding;
        if (examBaseBinding != null) {
            examBaseBinding.previous.setOnClickListener(new PreviousClickListener(this));
            ExamBaseBinding examBaseBinding2 = this.binding;
            if (examBaseBinding2 != null) {
                examBaseBinding2.next.setOnClickListener(new NextClickListener(this));
                ExamBaseBinding examBaseBinding3 = this.binding;
                if (examBaseBinding3 != null) {
                    FrameLayout frameLayout = examBaseBinding3.previous;
                    Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.previous");
                    frameLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_test and keeps its binding; every later step reads the binding, so
        // this must come first.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_test);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte\u2026, R.layout.activity_test)");
        this.binding = (ExamBaseBinding) contentView;
        ExamBaseBinding examBaseBinding = this.binding;
        if (examBaseBinding != null) {
            setSupportActionBar(examBaseBinding.toolbar);
            ExamBaseBinding examBaseBinding2 = this.binding;
            if (examBaseBinding2 != null) {
                examBaseBinding2.name.setText(R.string.review);
                ExamBaseBinding examBaseBinding3 = this.binding;
                if (examBaseBinding3 != null) {
                    ImageView imageView = examBaseBinding3.switchLang;
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.switchLang");
                    // The language switch is made visible here; its click handler is attached at
                    // the end of onCreate.
                    imageView.setVisibility(View.VISIBLE);
                    // res_path may be null and is passed to the pager adapter as it is. name must
                    // be present, because the Kotlin check throws IllegalStateException on null.
                    String resPath = getIntent().getStringExtra("res_path");
                    String name = getIntent().getStringExtra("name");
                    Intrinsics.checkExpressionValueIsNotNull(name, "intent.getStringExtra(\"name\")");
                    this.testName = name;
                    // The set number arrives as a string extra. Integer.parseInt throws
                    // NumberFormatException if it is missing or not numeric; for example, "3"
                    // gives 3.
                    this.setNo = Integer.parseInt(getIntent().getStringExtra("set"));
                    // Clearing and refilling keeps the list object that the adapters created below
                    // will share.
                    this.questions.clear();
                    this.questions.addAll(new TemporaryTestDb(this).getAll());
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                    ArrayList<Question> arrayList = this.questions;
                    // The pager adapter is built with the session's current language.
                    this.pagerAdapter = new ReviewFragmentPagerAdapter(supportFragmentManager, arrayList, resPath, SessionManager.instance.getLanguage(this), false);
                    ExamBaseBinding examBaseBinding4 = this.binding;
                    if (examBaseBinding4 != null) {
                        ViewPager viewPager = examBaseBinding4.viewPager;
                        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
                        ReviewFragmentPagerAdapter reviewFragmentPagerAdapter = this.pagerAdapter;
                        if (reviewFragmentPagerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                            throw null;
                        }
                        viewPager.setAdapter(reviewFragmentPagerAdapter);
                        // Order matters here. setupRecyclerView sizes the circles from the loaded
                        // questions, and setupListeners hides previous. updateNavigationButtons(0)
                        // then sets both controls for the first page before any page change
                        // arrives.
                        setupRecyclerView();
                        setupListeners();
                        updateNavigationButtons(0);
                        ExamBaseBinding examBaseBinding5 = this.binding;
                        if (examBaseBinding5 != null) {
                            examBaseBinding5.viewPager.addOnPageChangeListener(new PageChangeListener(this));
                            ExamBaseBinding examBaseBinding6 = this.binding;
                            if (examBaseBinding6 != null) {
                                examBaseBinding6.close.setOnClickListener(new BackClickListener(this));
                                ExamBaseBinding examBaseBinding7 = this.binding;
                                if (examBaseBinding7 != null) {
                                    ImageView imageView2 = examBaseBinding7.report;
                                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "binding.report");
                                    // Made visible here; ReportClickListener reaches
                                    // sendQuestionReport through the static bridges below.
                                    imageView2.setVisibility(View.VISIBLE);
                                    ExamBaseBinding examBaseBinding8 = this.binding;
                                    if (examBaseBinding8 != null) {
                                        examBaseBinding8.report.setOnClickListener(new ReportClickListener(this));
                                        ExamBaseBinding examBaseBinding9 = this.binding;
                                        if (examBaseBinding9 != null) {
                                            examBaseBinding9.switchLang.setOnClickListener(new LanguageToggleListener(this));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Opens a full-screen dialog holding a four-column grid of all questions. A chosen cell goes
     * to DialogSelectListener, which is given the dialog along with this activity.
     */
    public final void showQuestionMap(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setWindowAnimations(R.style.Question_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must run before setContentView, or Android throws
        // AndroidRuntimeException. setLayout comes after the content is set so that the dialog
        // fills the screen.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_question_map);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
        // With four columns, 30 questions fill seven full rows plus two cells of an eighth.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // CircleMapAdapter gets the whole questions list, whereas the strip adapter gets only the
        // count.
        CircleMapAdapter circleMapAdapter = new CircleMapAdapter(this, this.questions);
        circleMapAdapter.setListener(new DialogSelectListener(this, dialog));
        recyclerView.setAdapter(circleMapAdapter);
        dialog.show();
    }

    /**
     * Static bridges that let package listeners call the private navigation and report methods.
     */
    public static final void updateNavigationButtonsFor(ReviewActivity activity, int index) {
        activity.updateNavigationButtons(index);
    }

    public static final void sendQuestionReportFor(ReviewActivity activity, int whyType) {
        activity.sendQuestionReport(whyType);
    }

    // Names the page change and report listeners call the bridges and the view cache by.
    static void refreshNavigation(ReviewActivity activity, int index) {
        activity.updateNavigationButtons(index);
    }

    static void reportQuestion(ReviewActivity activity, int whyType) {
        activity.sendQuestionReport(whyType);
    }

    /**
     * Package-level alias of findCachedViewById.
     */
    View findCachedView(int id) {
        return findCachedViewById(id);
    }

    /**
     * A circle tap jumps the pager to the tapped index and updates the buttons directly; for
     * example, tapping circle 0 hides previous.
     */
    @Override
    public void onItemClick(int index) {
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setCurrentItem(index);
        updateNavigationButtons(index);
    }

    /**
     * Looks each id up once and keeps the result in viewCache for later calls. A missing id stores
     * null, and because get then also returns null, that id is searched with findViewById again on
     * every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
