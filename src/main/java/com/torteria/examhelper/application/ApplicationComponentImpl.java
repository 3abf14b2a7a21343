/*
 * Builds the app's dependency graph and hands out per-screen injectors. Builder.build fills in
 * default module and API provider instances, requires the ApplicationController, and the
 * constructor runs initialize, which creates one builder provider per activity class and wires
 * application, context, API provider, repositories, view model factories and one memoized
 * ViewModelFactory in order. inject(app) gives the application a dispatching injector keyed by
 * activity class. When an activity is dispatched, a fresh builder is seeded and built, and the
 * resulting subcomponent sets fragment injectors, the activity injector and, on some screens, the
 * shared ViewModelFactory and fragments it builds itself. Subcomponents are inner classes, so they
 * read this component's fields directly.
 */
package com.torteria.examhelper.application;

import android.app.Activity;
import android.app.Fragment;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torteria.examhelper.ui.BaseActivityMembersInjector;
import com.torteria.examhelper.ui.BookmarksActivity;
import com.torteria.examhelper.ui.ContactsActivity;
import com.torteria.examhelper.ui.FullImageActivity;
import com.torteria.examhelper.ui.NotificationActivity;
import com.torteria.examhelper.ui.NotificationFull;
import com.torteria.examhelper.ui.OfflineActivity;
import com.torteria.examhelper.ui.ProfileActivity;
import com.torteria.examhelper.ui.PurchasesActivity;
import com.torteria.examhelper.ui.SeriesSetActivity;
import com.torteria.examhelper.ui.SettingsActivity;
import com.torteria.examhelper.ui.SuggestionsActivity;
import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import com.torteria.examhelper.ui.landing.LandingActivity;
import com.torteria.examhelper.ui.landing.LandingActivityInjector;
import com.torteria.examhelper.ui.landing.LandingRepository;
import com.torteria.examhelper.ui.landing.LandingRepositoryFactory;
import com.torteria.examhelper.ui.landing.LandingViewModel;
import com.torteria.examhelper.ui.landing.LoginFragmentSubcomponent;
import com.torteria.examhelper.ui.landing.LandingViewModelFactory;
import com.torteria.examhelper.ui.landing.PhoneFragmentSubcomponent;
import com.torteria.examhelper.ui.landing.RegisterFragmentSubcomponent;
import com.torteria.examhelper.ui.landing.login.LoginFragment;
import com.torteria.examhelper.ui.landing.login.LoginFragmentFactory;
import com.torteria.examhelper.ui.landing.login.LoginFragmentMembersInjector;
import com.torteria.examhelper.ui.landing.login.LoginRepositoryFactory;
import com.torteria.examhelper.ui.landing.login.LoginViewModel;
import com.torteria.examhelper.ui.landing.login.LoginViewModelFactory;
import com.torteria.examhelper.ui.landing.phone.LoginViewModel_Factory;
import com.torteria.examhelper.ui.landing.phone.PhoneFragment;
import com.torteria.examhelper.ui.landing.phone.PhoneFragmentFactory;
import com.torteria.examhelper.ui.landing.phone.PhoneFragmentInjector;
import com.torteria.examhelper.ui.landing.phone.PhoneRepositoryImpl_Factory;
import com.torteria.examhelper.ui.landing.otp.RegisterFragment;
import com.torteria.examhelper.ui.landing.otp.RegisterFragmentFactory;
import com.torteria.examhelper.ui.landing.otp.RegisterFragmentMembersInjector;
import com.torteria.examhelper.ui.landing.otp.RegisterRepositoryFactory;
import com.torteria.examhelper.ui.landing.otp.SignUpViewModel;
import com.torteria.examhelper.ui.landing.otp.SignUpViewModelFactory;
import com.torteria.examhelper.ui.main.MainActivity;
import com.torteria.examhelper.ui.main.MainActivityMembersInjector;
import com.torteria.examhelper.ui.main.StudyFragmentSubcomponent;
import com.torteria.examhelper.ui.main.SubjectsFragmentSubcomponent;
import com.torteria.examhelper.ui.main.TestsFragmentSubcomponent;
import com.torteria.examhelper.ui.main.study.StudyFragment;
import com.torteria.examhelper.ui.main.study.StudyFragmentFactory;
import com.torteria.examhelper.ui.main.subjects.SubjectsFragment;
import com.torteria.examhelper.ui.main.subjects.SubjectsFragmentFactory;
import com.torteria.examhelper.ui.main.tests.TestsFragment;
import com.torteria.examhelper.ui.main.tests.TestsFragmentFactory;
import com.torteria.examhelper.ui.payment.PaymentDetailsActivity;
import com.torteria.examhelper.ui.products.ProductsActivity;
import com.torteria.examhelper.ui.products.ProductsActivityMembersInjector;
import com.torteria.examhelper.ui.products.ProductsRepositoryFactory;
import com.torteria.examhelper.ui.products.ProductsViewModel;
import com.torteria.examhelper.ui.products.ProductsViewModelFactory;
import com.torteria.examhelper.ui.referral.ReferralActivity;
import com.torteria.examhelper.ui.referral.ReferralMembersInjector;
import com.torteria.examhelper.ui.referral.ReferralRepositoryImpl_Factory;
import com.torteria.examhelper.ui.referral.ReferralViewModel;
import com.torteria.examhelper.ui.referral.ReferralViewModel_Factory;
import com.torteria.examhelper.ui.review.ReviewActivity;
import com.torteria.examhelper.ui.review.TestReviewFragmentSubcomponent;
import com.torteria.examhelper.ui.review.answer.TestReviewFragment;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.ui.series.PracticeFragmentSubcomponent;
import com.torteria.examhelper.ui.series.SeriesQuestionFragmentSubcomponent;
import com.torteria.examhelper.ui.series.practice.PracticeFragment;
import com.torteria.examhelper.ui.study.StudyActivity;
import com.torteria.examhelper.ui.summary.AnalysisFragmentComponent;
import com.torteria.examhelper.ui.summary.GlobalFragmentComponent;
import com.torteria.examhelper.ui.summary.ScoreFragmentComponent;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.ui.summary.analysis.AnalysisFragment;
import com.torteria.examhelper.ui.summary.ranking.RankingFragment;
import com.torteria.examhelper.ui.summary.score.ScoreFragment;
import com.torteria.examhelper.ui.test.TestIntroFragmentSubcomponent;
import com.torteria.examhelper.ui.test.QuestionFragmentSubcomponent;
import com.torteria.examhelper.ui.test.TestActivity;
import com.torteria.examhelper.ui.test.intro.TestIntroFragment;
import com.torteria.examhelper.ui.test.question.QuestionFragment;
import com.torteria.examhelper.ui.testlevels.TestLevelsActivity;
import com.torteria.examhelper.ui.testlevels.SubTestFragmentSubcomponent;
import com.torteria.examhelper.ui.testlevels.sublevels.SubTestFragment;
import com.torteria.examhelper.util.ApiProvider;
import com.torteria.examhelper.util.ApiProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

// Application-wide injector: builds the per-screen subcomponents and the shared view model factory.
@SuppressWarnings("unchecked")
public final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Wraps the ApplicationController handed to the builder. contextProvider is created from it,
     * so it is the root of everything wired in initialize, and nothing else in the graph may be
     * created before it.
     */
    private Provider<ApplicationController> applicationProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the
     * ApplicationController is set and has filled in the module and API provider defaults.
     */
    private ApplicationComponentImpl(Builder builder) {

        // Runs before the constructor returns, so every provider field is assigned before inject
        // or any subcomponent can read it; activityInjectorMap and the view model entries would
        // otherwise hold null providers.
        initialize(builder);
    }

    /**
     * Entry point for creating the component: the caller binds the ApplicationController through
     * the returned builder and then calls build, which throws if that step was skipped.
     */
    public static ApplicationComponent.Builder builder() {

        return new Builder();
    }

    /**
     * Created from the application module and applicationProvider. It is passed to the API
     * provider and to the landing, register, referral and products repository factories, so those
     * four receive the same context source.
     */
    private ApplicationModule_ProvideContextFactory contextProvider;
    /**
     * The single API source for the graph; all six repository factories receive this same provider
     * object, built from builder.apiProvider and contextProvider.
     */
    private ApiProviderFactory examApiProvider;
    /**
     * The only repository provider wrapped in DoubleCheck, so once created, every get on this
     * component returns the same LandingRepository; the other five repository fields are stored as
     * their bare factory types.
     */
    private Provider<LandingRepository> landingRepositoryProvider;
    /**
     * Stored under the LandingViewModel key in viewModelFactoryMap and built from the memoized
     * landingRepositoryProvider, so every LandingViewModel it produces shares one repository.
     */
    private LandingViewModelFactory landingViewModelFactory;
    /**
     * From here on, login, phone, register, referral and products each pair a repository factory
     * with the view model factory that takes it; only the view model factories go into
     * viewModelFactoryMap.
     */
    private LoginRepositoryFactory loginRepositoryProvider;
    /**
     * Stored under the login package's LoginViewModel key in viewModelFactoryMap.
     */
    private LoginViewModelFactory loginViewModelFactory;
    /**
     * Receives only examApiProvider; its result feeds phoneViewModelFactory.
     */
    private PhoneRepositoryImpl_Factory phoneRepositoryProvider;
    /**
     * This LoginViewModel_Factory is the one in the phone package and is stored under the phone
     * package's LoginViewModel key, a different class from the login package's LoginViewModel
     * despite the shared simple name.
     */
    private LoginViewModel_Factory phoneViewModelFactory;
    /**
     * Receives both contextProvider and examApiProvider, and feeds signUpViewModelFactory.
     */
    private RegisterRepositoryFactory registerRepositoryProvider;
    private SignUpViewModelFactory signUpViewModelFactory;
    /**
     * Receives contextProvider and examApiProvider; feeds referralFactory, whose entry is keyed by
     * ReferralViewModel.
     */
    private ReferralRepositoryImpl_Factory referralRepositoryProvider;
    private ReferralViewModel_Factory referralFactory;
    /**
     * Receives contextProvider and examApiProvider; feeds productsFactory, whose entry is keyed by
     * ProductsViewModel.
     */
    private ProductsRepositoryFactory productsRepositoryProvider;
    private ProductsViewModelFactory productsFactory;
    /**
     * Maps six ViewModel classes to the providers that create them; this map is the only input
     * ViewModelFactoryProvider receives from this component.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;
    /**
     * Memoized by DoubleCheck, so the landing activity, the login, phone and register fragments,
     * and the referral and products activities all receive one and the same ViewModelFactory
     * instance.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * One provider field per activity class starts here. Each is the value for its activity in
     * activityInjectorMap and returns a new builder on every get, so an activity seeded into one
     * builder never carries over into the next injection.
     */
    private Provider<LandingActivitySubcomponent.Builder> landingSubcomponentBuilder;
    private Provider<MainActivitySubcomponent.Builder> mainSubcomponentBuilder;
    private Provider<StudyActivitySubcomponent.Builder> studySubcomponentBuilder;
    private Provider<BookDetailsActivitySubcomponent.Builder> bookDetailsSubcomponentBuilder;
    private Provider<PaymentDetailsActivitySubcomponent.Builder>
            paymentDetailsSubcomponentBuilder;
    /**
     * Its builder type is TestActivitySubcomponentBuilder rather than Builder; the raw Provider
     * cast in activityInjectorMap lets it sit in the same map as the others.
     */
    private Provider<TestActivitySubcomponent.TestActivitySubcomponentBuilder>
            testSubcomponentBuilder;
    /**
     * Also typed with a named builder, TestLevelsActivitySubcomponentBuilder;
     * TestLevelsSubcomponentBuilder extends it.
     */
    private Provider<TestLevelsActivitySubcomponent.TestLevelsActivitySubcomponentBuilder>
            testLevelsSubcomponentBuilder;
    /**
     * Typed with SummaryActivitySubcomponentBuilder; SummarySubcomponentBuilder extends it and
     * seeds a SummaryActivity.
     */
    private Provider<SummaryActivitySubcomponent.SummaryActivitySubcomponentBuilder>
            summarySubcomponentBuilder;
    private Provider<ReviewActivitySubcomponent.Builder> reviewSubcomponentBuilder;
    private Provider<PracticeActivitySubcomponent.Builder> practiceSubcomponentBuilder;
    private Provider<BookmarksActivitySubcomponent.Builder> bookmarksSubcomponentBuilder;
    private Provider<ContactsActivitySubcomponent.Builder> contactsSubcomponentBuilder;
    private Provider<NotificationActivitySubcomponent.Builder> notificationSubcomponentBuilder;
    private Provider<NotificationFullSubcomponent.Builder> notificationFullSubcomponentBuilder;
    private Provider<OfflineActivitySubcomponent.Builder> offlineSubcomponentBuilder;
    private Provider<ProfileActivitySubcomponent.Builder> profileSubcomponentBuilder;
    private Provider<PurchasesActivitySubcomponent.Builder> purchasesSubcomponentBuilder;
    private Provider<SeriesSetActivitySubcomponent.Builder> seriesSetSubcomponentBuilder;
    private Provider<SettingsActivitySubcomponent.Builder> settingsSubcomponentBuilder;
    /**
     * Typed with SuggestionsActivitySubcomponentBuilder; the subcomponent it leads to injects
     * nothing into the activity.
     */
    private Provider<SuggestionsActivitySubcomponent.SuggestionsActivitySubcomponentBuilder>
            suggestionsSubcomponentBuilder;
    /**
     * Leads to a subcomponent whose inject is empty, like the contacts, notification, full
     * notification and suggestions screens.
     */
    private Provider<FullImageActivitySubcomponent.Builder> fullImageSubcomponentBuilder;
    /**
     * Leads to ReferralSubcomponentImpl, one of the two activity subcomponents that set the shared
     * ViewModelFactory on their activity.
     */
    private Provider<ReferralActivitySubcomponent.Builder> referralSubcomponentBuilder;
    /**
     * Leads to ProductsSubcomponentImpl, which also sets the shared ViewModelFactory.
     */
    private Provider<ProductsActivitySubcomponent.Builder> productsSubcomponentBuilder;

    /**
     * Runs once, from the constructor. The builder providers are assigned first; they only create
     * builders on get and read no other field, so their order does not matter, unlike the graph
     * steps that follow them.
     */
    private void initialize(final Builder builder) {
        // An anonymous Provider instead of one stored builder: seedInstance stores the activity
        // inside the builder, so each dispatch needs a builder of its own.
        this.landingSubcomponentBuilder =
                new Provider<LandingActivitySubcomponent.Builder>() {
                    @Override
                    public LandingActivitySubcomponent.Builder get() {
                        // LandingSubcomponentBuilder is an inner class, so the builder and the
                        // subcomponent it builds keep a reference to this component.
                        return new LandingSubcomponentBuilder();
                    }
                };
        this.mainSubcomponentBuilder =
                new Provider<MainActivitySubcomponent.Builder>() {
                    @Override
                    public MainActivitySubcomponent.Builder get() {
                        return new MainSubcomponentBuilder();
                    }
                };
        this.studySubcomponentBuilder =
                new Provider<StudyActivitySubcomponent.Builder>() {
                    @Override
                    public StudyActivitySubcomponent.Builder get() {
                        return new StudySubcomponentBuilder();
                    }
                };
        this.bookDetailsSubcomponentBuilder =
                new Provider<BookDetailsActivitySubcomponent.Builder>() {
                    @Override
                    public BookDetailsActivitySubcomponent.Builder get() {
                        return new BookDetailsSubcomponentBuilder();
                    }
                };
        this.paymentDetailsSubcomponentBuilder =
                new Provider<PaymentDetailsActivitySubcomponent.Builder>() {
                    @Override
                    public PaymentDetailsActivitySubcomponent.Builder get() {
                        return new PaymentDetailsSubcomponentBuilder();
                    }
                };
        // Returns TestSubcomponentBuilder, whose build produces TestSubcomponentImpl with its two
        // fragment builders.
        this.testSubcomponentBuilder =
                new Provider<TestActivitySubcomponent.TestActivitySubcomponentBuilder>() {
                    @Override
                    public TestActivitySubcomponent.TestActivitySubcomponentBuilder get() {
                        return new TestSubcomponentBuilder();
                    }
                };
        this.testLevelsSubcomponentBuilder =
                new Provider<TestLevelsActivitySubcomponent.TestLevelsActivitySubcomponentBuilder>() {
                    @Override
                    public TestLevelsActivitySubcomponent.TestLevelsActivitySubcomponentBuilder get() {
                        return new TestLevelsSubcomponentBuilder();
                    }
                };
        this.summarySubcomponentBuilder =
                new Provider<SummaryActivitySubcomponent.SummaryActivitySubcomponentBuilder>() {
                    @Override
                    public SummaryActivitySubcomponent.SummaryActivitySubcomponentBuilder get() {
                        return new SummarySubcomponentBuilder();
                    }
                };
        this.reviewSubcomponentBuilder =
                new Provider<ReviewActivitySubcomponent.Builder>() {
                    @Override
                    public ReviewActivitySubcomponent.Builder get() {
                        return new ReviewSubcomponentBuilder();
                    }
                };
        this.practiceSubcomponentBuilder =
                new Provider<PracticeActivitySubcomponent.Builder>() {
                    @Override
                    public PracticeActivitySubcomponent.Builder get() {
                        return new PracticeSubcomponentBuilder();
                    }
                };
        this.bookmarksSubcomponentBuilder =
                new Provider<BookmarksActivitySubcomponent.Builder>() {
                    @Override
                    public BookmarksActivitySubcomponent.Builder get() {
                        return new BookmarksSubcomponentBuilder();
                    }
                };
        this.contactsSubcomponentBuilder =
                new Provider<ContactsActivitySubcomponent.Builder>() {
                    @Override
                    public ContactsActivitySubcomponent.Builder get() {
                        return new ContactsSubcomponentBuilder();
                    }
                };
        this.notificationSubcomponentBuilder =
                new Provider<NotificationActivitySubcomponent.Builder>() {
                    @Override
                    public NotificationActivitySubcomponent.Builder get() {
                        return new NotificationSubcomponentBuilder();
                    }
                };
        this.notificationFullSubcomponentBuilder =
                new Provider<NotificationFullSubcomponent.Builder>() {
                    @Override
                    public NotificationFullSubcomponent.Builder get() {
                        return new NotificationFullSubcomponentBuilder();
                    }
                };
        this.offlineSubcomponentBuilder =
                new Provider<OfflineActivitySubcomponent.Builder>() {
                    @Override
                    public OfflineActivitySubcomponent.Builder get() {
                        return new OfflineSubcomponentBuilder();
                    }
                };
        this.profileSubcomponentBuilder =
                new Provider<ProfileActivitySubcomponent.Builder>() {
                    @Override
                    public ProfileActivitySubcomponent.Builder get() {
                        return new ProfileSubcomponentBuilder();
                    }
                };
        this.purchasesSubcomponentBuilder =
                new Provider<PurchasesActivitySubcomponent.Builder>() {
                    @Override
                    public PurchasesActivitySubcomponent.Builder get() {
                        return new PurchasesSubcomponentBuilder();
                    }
                };
        this.seriesSetSubcomponentBuilder =
                new Provider<SeriesSetActivitySubcomponent.Builder>() {
                    @Override
                    public SeriesSetActivitySubcomponent.Builder get() {
                        return new SeriesSetSubcomponentBuilder();
                    }
                };
        this.settingsSubcomponentBuilder =
                new Provider<SettingsActivitySubcomponent.Builder>() {
                    @Override
                    public SettingsActivitySubcomponent.Builder get() {
                        return new SettingsSubcomponentBuilder();
                    }
                };
        this.suggestionsSubcomponentBuilder =
                new Provider<SuggestionsActivitySubcomponent.SuggestionsActivitySubcomponentBuilder>() {
                    @Override
                    public SuggestionsActivitySubcomponent.SuggestionsActivitySubcomponentBuilder get() {
                        return new SuggestionsSubcomponentBuilder();
                    }
                };
        this.fullImageSubcomponentBuilder =
                new Provider<FullImageActivitySubcomponent.Builder>() {
                    @Override
                    public FullImageActivitySubcomponent.Builder get() {
                        return new FullImageSubcomponentBuilder();
                    }
                };
        this.referralSubcomponentBuilder =
                new Provider<ReferralActivitySubcomponent.Builder>() {
                    @Override
                    public ReferralActivitySubcomponent.Builder get() {
                        return new ReferralSubcomponentBuilder();
                    }
                };
        // Last of the 23 builder providers; activityInjectorMap puts each of these fields exactly
        // once, matching its expected size of 23.
        this.productsSubcomponentBuilder =
                new Provider<ProductsActivitySubcomponent.Builder>() {
                    @Override
                    public ProductsActivitySubcomponent.Builder get() {
                        return new ProductsSubcomponentBuilder();
                    }
                };
        // The application's own graph starts here, and the order of these assignments matters.
        // Each create call reads the current value of the fields passed to it, so a factory
        // assigned before its input field would hold null. ApiProviderFactory reads
        // contextProvider, which reads applicationProvider, so these three steps cannot be
        // swapped. Every repository factory below reads both of them.
        this.applicationProvider = InstanceFactory.create(builder.applicationController);
        // builder.applicationModule is never null here, because Builder.build substitutes a new
        // ApplicationModule when none was set.
        this.contextProvider =
                ApplicationModule_ProvideContextFactory.create(
                        builder.applicationModule, applicationProvider);
        // builder.apiProvider is likewise never null at this point; build substitutes a new
        // ApiProvider when none was set.
        this.examApiProvider =
                ApiProviderFactory.create(builder.apiProvider, contextProvider);
        // DoubleCheck creates the repository on the first get and returns that instance on later
        // gets, including calls from different threads.
        this.landingRepositoryProvider =
                DoubleCheck.provider(
                        LandingRepositoryFactory.create(contextProvider, examApiProvider));
        // Receives the memoized provider rather than the factory, so every LandingViewModel built
        // through it shares the one repository.
        this.landingViewModelFactory = LandingViewModelFactory.create(landingRepositoryProvider);
        // The login and phone repository factories take only examApiProvider. The register,
        // referral and products repository factories also take contextProvider.
        this.loginRepositoryProvider = LoginRepositoryFactory.create(examApiProvider);
        // Created after loginRepositoryProvider because create reads the field's current value.
        this.loginViewModelFactory = LoginViewModelFactory.create(loginRepositoryProvider);
        this.phoneRepositoryProvider = PhoneRepositoryImpl_Factory.create(examApiProvider);
        // Takes phoneRepositoryProvider, assigned on the line above; swapping the two lines would
        // pass null.
        this.phoneViewModelFactory = LoginViewModel_Factory.create(phoneRepositoryProvider);
        this.registerRepositoryProvider =
                RegisterRepositoryFactory.create(contextProvider, examApiProvider);
        // Takes registerRepositoryProvider; the pair must stay in this order for the same reason.
        this.signUpViewModelFactory = SignUpViewModelFactory.create(registerRepositoryProvider);
        this.referralRepositoryProvider =
                ReferralRepositoryImpl_Factory.create(contextProvider, examApiProvider);
        // Takes referralRepositoryProvider; this factory is the value for the ReferralViewModel
        // key below.
        this.referralFactory = ReferralViewModel_Factory.create(referralRepositoryProvider);
        this.productsRepositoryProvider =
                ProductsRepositoryFactory.create(contextProvider, examApiProvider);
        // Last view model factory; all six must be assigned before viewModelFactoryMap is built.
        this.productsFactory = ProductsViewModelFactory.create(productsRepositoryProvider);
        // Six puts for an expected size of six. The raw Provider casts are needed because each
        // factory yields its own ViewModel subtype while the map's values are Provider<ViewModel>.
        // The phone package's LoginViewModel is written with its full name because the login
        // package's class of the same simple name is imported; they are two separate keys.
        this.viewModelFactoryMap =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
                        .put(LandingViewModel.class, (Provider) landingViewModelFactory)
                        .put(LoginViewModel.class, (Provider) loginViewModelFactory)
                        .put(
                                com.torteria.examhelper.ui.landing.phone.LoginViewModel.class,
                                (Provider) phoneViewModelFactory)
                        .put(SignUpViewModel.class, (Provider) signUpViewModelFactory)
                        .put(ReferralViewModel.class, (Provider) referralFactory)
                        .put(ProductsViewModel.class, (Provider) productsFactory)
                        .build();
        // Built last because it reads viewModelFactoryMap; DoubleCheck makes the first get create
        // the factory and every later get return it.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactoryMap));
    }

    /**
     * Called with the application after build. After it returns, the application holds the
     * activity dispatcher, which is the only path shown by which the activity subcomponents below
     * are reached.
     */
    @Override
    public void inject(ApplicationController app) {

        // Delegates to the helper, which also returns the instance so it can be used in an
        // expression.
        injectViewModelFactory(app);
    }

    /**
     * Sets two members on the given instance and returns that same instance: an activity injector
     * over the 23-entry map and a support fragment injector over an empty map.
     */
    private ApplicationController injectViewModelFactory(ApplicationController instance) {
        // activityInjector builds a new dispatcher here; the application keeps this one.
        ApplicationControllerMembersInjector.setActivityInjector(
                instance, activityInjector());
        // The application-level fragment dispatcher has no entries, so it resolves no fragment
        // class itself.
        ApplicationControllerMembersInjector.setFragmentInjector(
                instance, supportFragmentInjector());
        return instance;
    }

    /**
     * Builds a new DispatchingAndroidInjector over a new map on each call. The application
     * receives one through inject, and eighteen of the 23 activity subcomponents pass another to
     * BaseActivityMembersInjector.injectMembers; the other five have empty inject methods.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {

        // Nothing here caches the result, so two calls yield two separate dispatcher objects over
        // equal maps built from the same provider fields.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                activityInjectorMap());
    }

    /**
     * Keys are activity classes. The dispatcher looks up an activity's class, calls get on the
     * matching provider for a fresh builder, and that builder's create seeds the activity, builds
     * the subcomponent and injects the activity. If an activity's class is absent, the dispatcher
     * finds no factory for it.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            activityInjectorMap() {

        // builderWithExpectedSize only pre-sizes the builder; the map holds exactly the puts that
        // follow, and Guava's build throws IllegalArgumentException if an activity class is put
        // twice.
        return ImmutableMap
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                        builderWithExpectedSize(23)
                        .put(LandingActivity.class, (Provider) landingSubcomponentBuilder)
                        .put(MainActivity.class, (Provider) mainSubcomponentBuilder)
                        .put(StudyActivity.class, (Provider) studySubcomponentBuilder)
                        .put(BookDetailsActivity.class, (Provider) bookDetailsSubcomponentBuilder)
                        .put(
                                PaymentDetailsActivity.class,
                                (Provider) paymentDetailsSubcomponentBuilder)
                        .put(TestActivity.class, (Provider) testSubcomponentBuilder)
                        .put(TestLevelsActivity.class, (Provider) testLevelsSubcomponentBuilder)
                        .put(SummaryActivity.class, (Provider) summarySubcomponentBuilder)
                        .put(ReviewActivity.class, (Provider) reviewSubcomponentBuilder)
                        .put(PracticeActivity.class, (Provider) practiceSubcomponentBuilder)
                        .put(BookmarksActivity.class, (Provider) bookmarksSubcomponentBuilder)
                        .put(ContactsActivity.class, (Provider) contactsSubcomponentBuilder)
                        .put(NotificationActivity.class, (Provider) notificationSubcomponentBuilder)
                        .put(NotificationFull.class, (Provider) notificationFullSubcomponentBuilder)
                        .put(OfflineActivity.class, (Provider) offlineSubcomponentBuilder)
                        .put(ProfileActivity.class, (Provider) profileSubcomponentBuilder)
                        .put(PurchasesActivity.class, (Provider) purchasesSubcomponentBuilder)
                        .put(SeriesSetActivity.class, (Provider) seriesSetSubcomponentBuilder)
                        .put(SettingsActivity.class, (Provider) settingsSubcomponentBuilder)
                        .put(SuggestionsActivity.class, (Provider) suggestionsSubcomponentBuilder)
                        .put(FullImageActivity.class, (Provider) fullImageSubcomponentBuilder)
                        .put(ReferralActivity.class, (Provider) referralSubcomponentBuilder)
                        .put(ProductsActivity.class, (Provider) productsSubcomponentBuilder)
                        .build();
    }

    /**
     * The application-level fragment dispatcher, over an empty map. StudySubcomponentImpl and the
     * other activity subcomponents that declare no supportFragmentInjector of their own call this
     * method, so their activities also receive an empty fragment map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

        // ImmutableMap.of() with no arguments is the empty map, so this dispatcher has no fragment
        // class to match.
        return DispatchingAndroidInjector_Factory
                .<androidx.fragment.app.Fragment>newDispatchingAndroidInjector(ImmutableMap.of());
    }

    /**
     * Collects the component's three inputs; only the ApplicationController must be supplied, and
     * the other two get default instances in build.
     */
    static final class Builder implements ApplicationComponent.Builder {
        /**
         * Nothing in this file assigns applicationModule or apiProvider before build, so build
         * supplies new instances of both.
         */
        private ApplicationModule applicationModule;

        /**
         * Passed to ApiProviderFactory.create in initialize.
         */
        private ApiProvider apiProvider;

        /**
         * Set only through applicationController, which rejects null; build then requires it to be
         * set.
         */
        private ApplicationController applicationController;

        /**
         * Private, so the only way to get a builder is the component's static builder method.
         */
        private Builder() {}

        /**
         * Fills in the two defaults first, then checks the controller. A build that throws still
         * leaves the defaults set on this builder.
         */
        @Override
        public ApplicationComponent build() {
            // ApplicationModule defaults to a new instance when none was set.
            if (applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            // ApiProvider defaults to a new instance when none was set.
            if (apiProvider == null) {
                this.apiProvider = new ApiProvider();
            }
            // The controller has no default, because applicationProvider wraps it; a build without
            // bindApplication throws IllegalStateException naming ApplicationController.
            if (applicationController == null) {
                throw new IllegalStateException(
                        ApplicationController.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself, so initialize reads the three fields directly.
            return new ApplicationComponentImpl(this);
        }

        /**
         * Interface method the caller uses; it delegates so the null check lives in one place.
         */
        @Override
        public ApplicationComponent.Builder bindApplication(ApplicationController app) {

            // Returns this Builder, so the chained call can continue to build.
            return applicationController(app);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null controller
         * fails here rather than later in build.
         */
        public Builder applicationController(ApplicationController app) {
            this.applicationController = Preconditions.checkNotNull(app);
            // Returns this for chaining.
            return this;
        }
    }

    /**
     * A new one comes from landingSubcomponentBuilder for each dispatch.
     * AndroidInjector.Builder.create calls seedInstance and then build, so the null check in build
     * fires only when build is called without a seed.
     */
    final class LandingSubcomponentBuilder
            extends LandingActivitySubcomponent.Builder {
        /**
         * Set only through seedInstance, which rejects null.
         */
        private LandingActivity activity;

        /**
         * Throws IllegalStateException naming LandingActivity when no activity was seeded;
         * otherwise builds a landing subcomponent for this builder.
         */
        @Override
        public LandingActivitySubcomponent build() {
            // Guards the case where build runs before seedInstance.
            if (activity == null) {
                throw new IllegalStateException(
                        LandingActivity.class.getCanonicalName() + " must be set");
            }
            return new LandingSubcomponentImpl(this);
        }

        /**
         * Stores the activity the dispatcher is injecting; Preconditions.checkNotNull throws
         * NullPointerException on null.
         */
        @Override
        public void seedInstance(LandingActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects LandingActivity and owns the builders for LoginFragment, PhoneFragment and
     * RegisterFragment, so those fragments, when dispatched through this activity's fragment
     * injector, resolve through this subcomponent's map.
     */
    final class LandingSubcomponentImpl
            implements LandingActivitySubcomponent {
        /**
         * Assigned in initialize; fragmentInjectorMap reads these fields on each call, so it must
         * not run before initialize.
         */
        private Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider;
        /**
         * Yields PhoneFragmentSubcomponentBuilder, keyed by PhoneFragment in fragmentInjectorMap.
         */
        private Provider<PhoneFragmentSubcomponent.Builder> phoneFragmentBuilderProvider;
        /**
         * Yields RegisterFragmentSubcomponentBuilder, keyed by RegisterFragment in
         * fragmentInjectorMap.
         */
        private Provider<RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;

        /**
         * ImmutableMap.of with three key and value pairs; a new map is built on each call, holding
         * the current provider fields.
         */
        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // The raw casts are needed because each provider yields its own builder type while the
            // map's values are typed as AndroidInjector.Factory providers; ImmutableMap.of throws
            // IllegalArgumentException if a key repeats.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(
                                    LoginFragment.class,
                                    (Provider) loginFragmentBuilderProvider,
                                    PhoneFragment.class,
                                    (Provider) phoneFragmentBuilderProvider,
                                    RegisterFragment.class,
                                    (Provider) registerFragmentBuilderProvider);
        }

        /**
         * Runs initialize, so all three fragment builder providers are set before injectActivity
         * can build a fragment map.
         */
        private LandingSubcomponentImpl(LandingSubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Serves framework android.app.Fragment instances and dispatches over an empty map, so
         * this subcomponent resolves no framework fragment.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            // A new empty-map dispatcher on each call.
            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the three fragment builder providers; each returns a new builder on every get,
         * so a seeded fragment is never shared between dispatches.
         */
        private void initialize(LandingSubcomponentBuilder builder) {
            // An inner LoginFragmentSubcomponentBuilder, so the Impl it builds calls this
            // subcomponent's injectLoginFragment.
            this.loginFragmentBuilderProvider =
                    new Provider<LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentSubcomponent.Builder get() {
                            return new LoginFragmentSubcomponentBuilder();
                        }
                    };
            this.phoneFragmentBuilderProvider =
                    new Provider<PhoneFragmentSubcomponent.Builder>() {
                        @Override
                        public PhoneFragmentSubcomponent.Builder get() {
                            return new PhoneFragmentSubcomponentBuilder();
                        }
                    };
            this.registerFragmentBuilderProvider =
                    new Provider<RegisterFragmentSubcomponent.Builder>() {
                        @Override
                        public RegisterFragmentSubcomponent.Builder get() {
                            return new RegisterFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Each call creates a new dispatcher over a new fragmentInjectorMap. The activity gets
         * one, and each fragment this subcomponent builds gets another as its child fragment
         * injector.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            // The map passed here is keyed by the three landing fragment classes.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Constructs the fragment through LoginFragmentFactory and injects it at once, so the
         * instance handed to the activity already has its child injector and ViewModelFactory.
         */
        private LoginFragment createLoginFragment() {
            // LoginFragmentFactory.create supplies the bare instance; injection follows on the
            // next line.
            LoginFragment instance = LoginFragmentFactory.create();
            // The return value is ignored; injectLoginFragment sets members on the same object.
            injectLoginFragment(instance);
            return instance;
        }

        /**
         * Shared by the create path and by LoginFragmentSubcomponentImpl.inject, so a fragment
         * built here and one injected through dispatch receive the same two members.
         */
        private LoginFragment injectLoginFragment(LoginFragment instance) {
            // The child injector is a fresh dispatcher over this subcomponent's three-entry
            // fragment map.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, supportFragmentInjector());
            // viewModelFactoryProvider.get returns the memoized factory, so this fragment and the
            // landing activity share one ViewModelFactory.
            LoginFragmentMembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same construct-then-inject steps as createLoginFragment, for PhoneFragment.
         */
        private PhoneFragment createPhoneFragment() {
            PhoneFragment instance = PhoneFragmentFactory.create();
            injectPhoneFragment(instance);
            return instance;
        }

        /**
         * Sets the same two members as injectLoginFragment: a child fragment injector from this
         * subcomponent's map and the shared ViewModelFactory, through PhoneFragmentInjector.
         */
        private PhoneFragment injectPhoneFragment(PhoneFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, supportFragmentInjector());
            PhoneFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Construct-then-inject, as for the other two landing fragments, for RegisterFragment.
         */
        private RegisterFragment createRegisterFragment() {
            // RegisterFragmentFactory exposes newInstance rather than create; the instance is
            // injected before it is returned.
            RegisterFragment instance = RegisterFragmentFactory.newInstance();
            injectRegisterFragment(instance);
            return instance;
        }

        /**
         * Also used by RegisterFragmentSubcomponentImpl.inject, so both paths set the child
         * injector and the shared ViewModelFactory.
         */
        private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, supportFragmentInjector());
            RegisterFragmentMembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * The activity first gets its support and framework fragment injectors and the
         * application's activity injector, then the shared ViewModelFactory, then three newly
         * built and injected fragments. Each injection of a LandingActivity therefore creates
         * three new fragment instances.
         */
        private LandingActivity injectActivity(LandingActivity instance) {
            // The support fragment dispatcher built here covers LoginFragment, PhoneFragment and
            // RegisterFragment.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            // Framework fragments get the empty-map dispatcher from fragmentInjector.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            // BaseActivityMembersInjector receives a new dispatcher over the 23-entry activity map
            // from the outer activityInjector.
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            // The same memoized factory the three landing fragments receive.
            LandingActivityInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            // Each create call constructs and injects a new LoginFragment during this injection.
            LandingActivityInjector.injectLoginFragment(instance, createLoginFragment());
            // A new, already injected PhoneFragment, built during this injection.
            LandingActivityInjector.injectPhoneFragment(instance, createPhoneFragment());
            // A new RegisterFragment, built and injected the same way.
            LandingActivityInjector.injectRegisterFragment(instance, createRegisterFragment());
            return instance;
        }

        /**
         * Reached from the application's activity dispatcher after this subcomponent has been
         * built for the seeded activity.
         */
        @Override
        public void inject(LandingActivity activity) {
            injectActivity(activity);
        }

        /**
         * Obtained fresh from loginFragmentBuilderProvider for each dispatch; create seeds the
         * fragment and then builds, so the null check fires only when build runs without a seed.
         */
        final class LoginFragmentSubcomponentBuilder
                extends LoginFragmentSubcomponent.Builder {
            /**
             * Set only through seedInstance, which rejects null.
             */
            private LoginFragment fragment;

            /**
             * Throws IllegalStateException naming LoginFragment when unseeded; otherwise returns
             * an Impl that forwards to the enclosing injectLoginFragment.
             */
            @Override
            public LoginFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new LoginFragmentSubcomponentImpl(this);
            }

            /**
             * Preconditions.checkNotNull throws NullPointerException on a null fragment.
             */
            @Override
            public void seedInstance(LoginFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Obtained fresh from phoneFragmentBuilderProvider; same seed-then-build rule as the login
         * builder.
         */
        final class PhoneFragmentSubcomponentBuilder
                extends PhoneFragmentSubcomponent.Builder {
            private PhoneFragment fragment;

            @Override
            public PhoneFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            PhoneFragment.class.getCanonicalName() + " must be set");
                }
                return new PhoneFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PhoneFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Obtained fresh from registerFragmentBuilderProvider; build throws IllegalStateException
         * naming RegisterFragment when unseeded.
         */
        final class RegisterFragmentSubcomponentBuilder
                extends RegisterFragmentSubcomponent.Builder {
            private RegisterFragment fragment;

            @Override
            public RegisterFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            RegisterFragment.class.getCanonicalName() + " must be set");
                }
                return new RegisterFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RegisterFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Holds no state; inject forwards to the enclosing subcomponent's injectLoginFragment, so
         * dispatch and construction set the same members.
         */
        private final class LoginFragmentSubcomponentImpl
                implements LoginFragmentSubcomponent {

            /**
             * The builder argument is not stored; everything needed comes from the enclosing
             * instances.
             */
            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LoginFragment fragment) {
                // Sets the child injector and the shared ViewModelFactory on the dispatched
                // fragment.
                injectLoginFragment(fragment);
            }
        }

        /**
         * Forwards to injectPhoneFragment, so a dispatched PhoneFragment gets the same two members
         * as one built by createPhoneFragment.
         */
        private final class PhoneFragmentSubcomponentImpl
                implements PhoneFragmentSubcomponent {

            private PhoneFragmentSubcomponentImpl(PhoneFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(PhoneFragment fragment) {
                injectPhoneFragment(fragment);
            }
        }

        /**
         * Forwards to injectRegisterFragment in the enclosing landing subcomponent.
         */
        private final class RegisterFragmentSubcomponentImpl
                implements RegisterFragmentSubcomponent {

            private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RegisterFragment fragment) {
                injectRegisterFragment(fragment);
            }
        }
    }

    /**
     * Obtained fresh from mainSubcomponentBuilder for each dispatch of a MainActivity; it follows
     * the same seed-then-build rule as the other activity builders.
     */
    final class MainSubcomponentBuilder
            extends MainActivitySubcomponent.Builder {
        private MainActivity activity;

        /**
         * Throws IllegalStateException naming MainActivity when no activity was seeded.
         */
        @Override
        public MainActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects MainActivity and builds its three tab fragments; it also owns the builders that
     * resolve StudyFragment, TestsFragment and SubjectsFragment when they are dispatched through
     * this activity's support fragment injector.
     */
    final class MainSubcomponentImpl implements MainActivitySubcomponent {
        private Provider<StudyFragmentSubcomponent.Builder> studyFragmentBuilderProvider;
        private Provider<TestsFragmentSubcomponent.Builder> testsFragmentBuilderProvider;
        private Provider<SubjectsFragmentSubcomponent.Builder>
                subjectsFragmentBuilderProvider;

        /**
         * Three pairs keyed by the tab fragment classes; ImmutableMap.of rejects a repeated key
         * with IllegalArgumentException.
         */
        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(
                                    StudyFragment.class,
                                    (Provider) studyFragmentBuilderProvider,
                                    TestsFragment.class,
                                    (Provider) testsFragmentBuilderProvider,
                                    SubjectsFragment.class,
                                    (Provider) subjectsFragmentBuilderProvider);
        }

        /**
         * Runs initialize, so the three providers exist before fragmentInjectorMap is first read.
         */
        private MainSubcomponentImpl(MainSubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Empty-map dispatcher for framework fragments, as in the landing subcomponent.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the three tab fragment builder providers, each returning a new builder per get.
         */
        private void initialize(MainSubcomponentBuilder builder) {
            this.studyFragmentBuilderProvider =
                    new Provider<StudyFragmentSubcomponent.Builder>() {
                        @Override
                        public StudyFragmentSubcomponent.Builder get() {
                            return new StudyFragmentSubcomponentBuilder();
                        }
                    };
            this.testsFragmentBuilderProvider =
                    new Provider<TestsFragmentSubcomponent.Builder>() {
                        @Override
                        public TestsFragmentSubcomponent.Builder get() {
                            return new TestsFragmentSubcomponentBuilder();
                        }
                    };
            this.subjectsFragmentBuilderProvider =
                    new Provider<SubjectsFragmentSubcomponent.Builder>() {
                        @Override
                        public SubjectsFragmentSubcomponent.Builder get() {
                            return new SubjectsFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the three-entry tab map on each call; the activity and each tab
         * fragment receive separate ones.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * StudyFragmentFactory.create builds the instance; TestsFragmentFactory and
         * SubjectsFragmentFactory use newInstance instead.
         */
        private StudyFragment createStudyFragment() {
            StudyFragment instance = StudyFragmentFactory.create();
            injectStudyFragment(instance);
            return instance;
        }

        /**
         * StudyFragment receives only the child fragment injector; no ViewModelFactory is set on
         * any of the three tab fragments.
         */
        private StudyFragment injectStudyFragment(StudyFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, supportFragmentInjector());
            return instance;
        }

        /**
         * Builds the second tab's fragment and injects it before returning it.
         */
        private TestsFragment createTestsFragment() {
            TestsFragment instance = TestsFragmentFactory.newInstance();
            injectTestsFragment(instance);
            return instance;
        }

        /**
         * One step: the child fragment injector over the main tab map.
         */
        private TestsFragment injectTestsFragment(TestsFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, supportFragmentInjector());
            return instance;
        }

        /**
         * Builds the third tab's fragment and injects it before returning it.
         */
        private SubjectsFragment createSubjectsFragment() {
            SubjectsFragment instance = SubjectsFragmentFactory.newInstance();
            injectSubjectsFragment(instance);
            return instance;
        }

        /**
         * Same single step as the other tab fragments.
         */
        private SubjectsFragment injectSubjectsFragment(SubjectsFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, supportFragmentInjector());
            return instance;
        }

        /**
         * Sets the two fragment injectors and the activity injector, then the tabs in a fixed
         * mapping: first StudyFragment, second TestsFragment, third SubjectsFragment. Each
         * injection creates three new fragments.
         */
        private MainActivity injectActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            // The first-tab fragment is created and injected inside this call.
            MainActivityMembersInjector.injectFirstTab(instance, createStudyFragment());
            MainActivityMembersInjector.injectSecondTab(instance, createTestsFragment());
            // The last member set; injection is complete once this returns.
            MainActivityMembersInjector.injectThirdTab(instance, createSubjectsFragment());
            return instance;
        }

        /**
         * Reached from the application's activity dispatcher for MainActivity.
         */
        @Override
        public void inject(MainActivity activity) {
            injectActivity(activity);
        }

        /**
         * Obtained fresh per dispatch from studyFragmentBuilderProvider; build throws
         * IllegalStateException naming StudyFragment when unseeded.
         */
        final class StudyFragmentSubcomponentBuilder
                extends StudyFragmentSubcomponent.Builder {
            private StudyFragment fragment;

            @Override
            public StudyFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            StudyFragment.class.getCanonicalName() + " must be set");
                }
                return new StudyFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StudyFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Obtained fresh per dispatch from testsFragmentBuilderProvider; same seed-then-build
         * rule.
         */
        final class TestsFragmentSubcomponentBuilder
                extends TestsFragmentSubcomponent.Builder {
            private TestsFragment fragment;

            @Override
            public TestsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            TestsFragment.class.getCanonicalName() + " must be set");
                }
                return new TestsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TestsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Obtained fresh per dispatch from subjectsFragmentBuilderProvider; same seed-then-build
         * rule.
         */
        final class SubjectsFragmentSubcomponentBuilder
                extends SubjectsFragmentSubcomponent.Builder {
            private SubjectsFragment fragment;

            @Override
            public SubjectsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            SubjectsFragment.class.getCanonicalName() + " must be set");
                }
                return new SubjectsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SubjectsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects through its own injectFragment, which does the same single step as the enclosing
         * injectStudyFragment.
         */
        private final class StudyFragmentSubcomponentImpl
                implements StudyFragmentSubcomponent {

            /**
             * The builder argument is not kept; the subcomponent holds no state.
             */
            private StudyFragmentSubcomponentImpl(StudyFragmentSubcomponentBuilder builder) {}

            /**
             * MainSubcomponentImpl.this makes the child injector come from the main activity's tab
             * map rather than the application-level empty one.
             */
            private StudyFragment injectFragment(StudyFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, MainSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(StudyFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Same shape as the study Impl, for TestsFragment.
         */
        private final class TestsFragmentSubcomponentImpl
                implements TestsFragmentSubcomponent {

            private TestsFragmentSubcomponentImpl(TestsFragmentSubcomponentBuilder builder) {}

            private TestsFragment injectFragment(TestsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, MainSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(TestsFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Same shape as the study Impl, for SubjectsFragment.
         */
        private final class SubjectsFragmentSubcomponentImpl
                implements SubjectsFragmentSubcomponent {

            private SubjectsFragmentSubcomponentImpl(SubjectsFragmentSubcomponentBuilder builder) {}

            private SubjectsFragment injectFragment(SubjectsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, MainSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(SubjectsFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Obtained fresh from studySubcomponentBuilder; build throws IllegalStateException naming
     * StudyActivity when unseeded.
     */
    final class StudySubcomponentBuilder
            extends StudyActivitySubcomponent.Builder {
        private StudyActivity activity;

        @Override
        public StudyActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        StudyActivity.class.getCanonicalName() + " must be set");
            }
            return new StudySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StudyActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Has no fragment builders of its own. Its injectActivity calls supportFragmentInjector
     * without a local definition, which resolves to the application-level method and its empty
     * map.
     */
    private final class StudySubcomponentImpl
            implements StudyActivitySubcomponent {

        /**
         * No initialize step, since there are no fields to assign.
         */
        private StudySubcomponentImpl(StudySubcomponentBuilder builder) {}

        /**
         * Empty-map dispatcher for framework fragments.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Three steps: support fragment injector, framework fragment injector and the activity
         * injector; no ViewModelFactory is set on this screen.
         */
        private StudyActivity injectActivity(StudyActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            // A new dispatcher over the 23-entry activity map.
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        /**
         * Reached from the application's activity dispatcher for StudyActivity.
         */
        @Override
        public void inject(StudyActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from bookDetailsSubcomponentBuilder; build throws IllegalStateException
     * naming BookDetailsActivity when unseeded.
     */
    final class BookDetailsSubcomponentBuilder
            extends BookDetailsActivitySubcomponent.Builder {
        private BookDetailsActivity activity;

        @Override
        public BookDetailsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        BookDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new BookDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookDetailsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; supportFragmentInjector here is the application-level method with its
     * empty map.
     */
    private final class BookDetailsSubcomponentImpl
            implements BookDetailsActivitySubcomponent {

        private BookDetailsSubcomponentImpl(BookDetailsSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Same three steps as the study screen: two fragment injectors, then the activity
         * injector.
         */
        private BookDetailsActivity injectActivity(BookDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(BookDetailsActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from paymentDetailsSubcomponentBuilder; build throws IllegalStateException
     * naming PaymentDetailsActivity when unseeded.
     */
    final class PaymentDetailsSubcomponentBuilder
            extends PaymentDetailsActivitySubcomponent.Builder {
        private PaymentDetailsActivity activity;

        @Override
        public PaymentDetailsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        PaymentDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new PaymentDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentDetailsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; its support fragment injector is the application-level empty-map one.
     */
    private final class PaymentDetailsSubcomponentImpl
            implements PaymentDetailsActivitySubcomponent {

        private PaymentDetailsSubcomponentImpl(PaymentDetailsSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors and the activity injector; nothing screen-specific is set.
         */
        private PaymentDetailsActivity injectActivity(PaymentDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(PaymentDetailsActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Extends TestActivitySubcomponentBuilder; the seeding and null check follow the same pattern
     * as the other activity builders.
     */
    final class TestSubcomponentBuilder
            extends TestActivitySubcomponent.TestActivitySubcomponentBuilder {
        private TestActivity activity;

        @Override
        public TestActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        TestActivity.class.getCanonicalName() + " must be set");
            }
            return new TestSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TestActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Resolves TestIntroFragment and QuestionFragment for fragments dispatched inside
     * TestActivity; unlike the landing and main screens it creates no fragments itself.
     */
    final class TestSubcomponentImpl
            implements TestActivitySubcomponent {
        /**
         * Yields TestIntroFragmentSubcomponentBuilder, keyed by TestIntroFragment.
         */
        private Provider<TestIntroFragmentSubcomponent.Builder>
                testIntroFragmentBuilderProvider;
        /**
         * Yields this subcomponent's QuestionFragmentSubcomponentBuilder, keyed by
         * QuestionFragment.
         */
        private Provider<QuestionFragmentSubcomponent.Builder> questionFragmentBuilderProvider;

        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // The map key decides which builder runs. Each builder's seedInstance parameter type
            // matches its key, so the raw casts hold.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(
                                    TestIntroFragment.class,
                                    (Provider) testIntroFragmentBuilderProvider,
                                    QuestionFragment.class,
                                    (Provider) questionFragmentBuilderProvider);
        }

        /**
         * Runs initialize before any map can be built.
         */
        private TestSubcomponentImpl(TestSubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Empty-map dispatcher for framework fragments.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the two fragment builder providers, each returning a new builder per get.
         */
        private void initialize(TestSubcomponentBuilder builder) {
            this.testIntroFragmentBuilderProvider =
                    new Provider<TestIntroFragmentSubcomponent.Builder>() {
                        @Override
                        public TestIntroFragmentSubcomponent.Builder get() {
                            return new TestIntroFragmentSubcomponentBuilder();
                        }
                    };
            this.questionFragmentBuilderProvider =
                    new Provider<QuestionFragmentSubcomponent.Builder>() {
                        @Override
                        public QuestionFragmentSubcomponent.Builder get() {
                            return new QuestionFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the two-entry test fragment map on each call.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Sets the two fragment injectors and the activity injector; the test fragments are
         * injected later, when they are dispatched.
         */
        private TestActivity injectActivity(TestActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            // A new dispatcher over the 23-entry activity map.
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(TestActivity activity) {
            injectActivity(activity);
        }

        /**
         * Obtained fresh per dispatch; build throws IllegalStateException naming TestIntroFragment
         * when unseeded.
         */
        final class TestIntroFragmentSubcomponentBuilder
                extends TestIntroFragmentSubcomponent.Builder {
            private TestIntroFragment fragment;

            @Override
            public TestIntroFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            TestIntroFragment.class.getCanonicalName() + " must be set");
                }
                return new TestIntroFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TestIntroFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Seeds a QuestionFragment for the test screen; build throws IllegalStateException when
         * unseeded.
         */
        final class QuestionFragmentSubcomponentBuilder
                extends QuestionFragmentSubcomponent.Builder {
            private QuestionFragment fragment;

            @Override
            public QuestionFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            QuestionFragment.class.getCanonicalName() + " must be set");
                }
                return new QuestionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(QuestionFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector.
         */
        private final class TestIntroFragmentSubcomponentImpl
                implements TestIntroFragmentSubcomponent {

            private TestIntroFragmentSubcomponentImpl(TestIntroFragmentSubcomponentBuilder builder) {}

            /**
             * TestSubcomponentImpl.this makes the child injector come from the test activity's
             * two-entry map.
             */
            private TestIntroFragment injectFragment(TestIntroFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, TestSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(TestIntroFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector.
         */
        private final class QuestionFragmentSubcomponentImpl
                implements QuestionFragmentSubcomponent {

            private QuestionFragmentSubcomponentImpl(QuestionFragmentSubcomponentBuilder builder) {}

            /**
             * A QuestionFragment dispatched inside TestActivity gets its child injector from the
             * test map.
             */
            private QuestionFragment injectFragment(QuestionFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, TestSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(QuestionFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Extends TestLevelsActivitySubcomponentBuilder; build throws IllegalStateException naming
     * TestLevelsActivity when unseeded.
     */
    final class TestLevelsSubcomponentBuilder
            extends TestLevelsActivitySubcomponent.TestLevelsActivitySubcomponentBuilder {
        private TestLevelsActivity activity;

        @Override
        public TestLevelsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        TestLevelsActivity.class.getCanonicalName() + " must be set");
            }
            return new TestLevelsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TestLevelsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Resolves SubTestFragment for fragments dispatched inside TestLevelsActivity.
     */
    final class TestLevelsSubcomponentImpl
            implements TestLevelsActivitySubcomponent {
        /**
         * Yields SubTestFragmentSubcomponentBuilder, the single value in fragmentInjectorMap.
         */
        private Provider<SubTestFragmentSubcomponent.Builder> subTestFragmentBuilderProvider;

        /**
         * A one-pair map, rebuilt on each call.
         */
        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // The raw cast lets the builder provider sit where an AndroidInjector.Factory provider
            // is expected.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(SubTestFragment.class, (Provider) subTestFragmentBuilderProvider);
        }

        private TestLevelsSubcomponentImpl(TestLevelsSubcomponentBuilder builder) {

            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the single fragment builder provider.
         */
        private void initialize(TestLevelsSubcomponentBuilder builder) {
            this.subTestFragmentBuilderProvider =
                    new Provider<SubTestFragmentSubcomponent.Builder>() {
                        @Override
                        public SubTestFragmentSubcomponent.Builder get() {
                            return new SubTestFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the one-entry map on each call.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Two fragment injectors and the activity injector, in the same order as the other
         * screens.
         */
        private TestLevelsActivity injectActivity(TestLevelsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(TestLevelsActivity activity) {
            injectActivity(activity);
        }

        /**
         * Obtained fresh per dispatch; build throws IllegalStateException naming SubTestFragment
         * when unseeded.
         */
        final class SubTestFragmentSubcomponentBuilder
                extends SubTestFragmentSubcomponent.Builder {
            private SubTestFragment fragment;

            @Override
            public SubTestFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            SubTestFragment.class.getCanonicalName() + " must be set");
                }
                return new SubTestFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SubTestFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector.
         */
        private final class SubTestFragmentSubcomponentImpl
                implements SubTestFragmentSubcomponent {

            private SubTestFragmentSubcomponentImpl(SubTestFragmentSubcomponentBuilder builder) {}

            /**
             * The child injector comes from the test levels map through
             * TestLevelsSubcomponentImpl.this.
             */
            private SubTestFragment injectFragment(SubTestFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, TestLevelsSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(SubTestFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Extends SummaryActivitySubcomponentBuilder; build throws IllegalStateException naming
     * SummaryActivity when unseeded.
     */
    final class SummarySubcomponentBuilder
            extends SummaryActivitySubcomponent.SummaryActivitySubcomponentBuilder {
        private SummaryActivity activity;

        @Override
        public SummaryActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SummaryActivity.class.getCanonicalName() + " must be set");
            }
            return new SummarySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SummaryActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Resolves AnalysisFragment, RankingFragment and ScoreFragment for fragments dispatched inside
     * SummaryActivity.
     */
    final class SummarySubcomponentImpl
            implements SummaryActivitySubcomponent {
        private Provider<AnalysisFragmentComponent.Builder> analysisFragmentBuilderProvider;
        private Provider<GlobalFragmentComponent.Builder> rankingFragmentBuilderProvider;
        private Provider<ScoreFragmentComponent.Builder> scoreFragmentBuilderProvider;

        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // RankingFragment is served by the GlobalFragmentComponent builder, whose seedInstance
            // takes RankingFragment. ImmutableMap.of throws IllegalArgumentException on a repeated
            // key.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(
                                    AnalysisFragment.class,
                                    (Provider) analysisFragmentBuilderProvider,
                                    RankingFragment.class,
                                    (Provider) rankingFragmentBuilderProvider,
                                    ScoreFragment.class,
                                    (Provider) scoreFragmentBuilderProvider);
        }

        /**
         * Runs initialize, so the three providers are set before the map is read.
         */
        private SummarySubcomponentImpl(SummarySubcomponentBuilder builder) {

            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the three fragment builder providers, each returning a new builder per get.
         */
        private void initialize(SummarySubcomponentBuilder builder) {
            this.analysisFragmentBuilderProvider =
                    new Provider<AnalysisFragmentComponent.Builder>() {
                        @Override
                        public AnalysisFragmentComponent.Builder get() {
                            return new AnalysisFragmentComponentBuilder();
                        }
                    };
            this.rankingFragmentBuilderProvider =
                    new Provider<GlobalFragmentComponent.Builder>() {
                        @Override
                        public GlobalFragmentComponent.Builder get() {
                            return new RankingFragmentComponentBuilder();
                        }
                    };
            this.scoreFragmentBuilderProvider =
                    new Provider<ScoreFragmentComponent.Builder>() {
                        @Override
                        public ScoreFragmentComponent.Builder get() {
                            return new ScoreFragmentComponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the three-entry summary map on each call.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Two fragment injectors and the activity injector; the summary fragments are injected
         * when dispatched.
         */
        private SummaryActivity injectActivity(SummaryActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(SummaryActivity activity) {
            injectActivity(activity);
        }

        /**
         * Obtained fresh per dispatch; build throws IllegalStateException naming AnalysisFragment
         * when unseeded.
         */
        final class AnalysisFragmentComponentBuilder
                extends AnalysisFragmentComponent.Builder {
            private AnalysisFragment fragment;

            @Override
            public AnalysisFragmentComponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            AnalysisFragment.class.getCanonicalName() + " must be set");
                }
                return new AnalysisFragmentComponentImpl(this);
            }

            @Override
            public void seedInstance(AnalysisFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Seeds a RankingFragment; build returns a RankingFragmentComponentImpl typed as
         * GlobalFragmentComponent.
         */
        final class RankingFragmentComponentBuilder
                extends GlobalFragmentComponent.Builder {
            private RankingFragment fragment;

            @Override
            public GlobalFragmentComponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            RankingFragment.class.getCanonicalName() + " must be set");
                }
                return new RankingFragmentComponentImpl(this);
            }

            @Override
            public void seedInstance(RankingFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Obtained fresh per dispatch; build throws IllegalStateException naming ScoreFragment
         * when unseeded.
         */
        final class ScoreFragmentComponentBuilder
                extends ScoreFragmentComponent.Builder {
            private ScoreFragment fragment;

            @Override
            public ScoreFragmentComponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            ScoreFragment.class.getCanonicalName() + " must be set");
                }
                return new ScoreFragmentComponentImpl(this);
            }

            @Override
            public void seedInstance(ScoreFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector from the summary map.
         */
        private final class AnalysisFragmentComponentImpl
                implements AnalysisFragmentComponent {

            private AnalysisFragmentComponentImpl(AnalysisFragmentComponentBuilder builder) {}

            private AnalysisFragment injectFragment(AnalysisFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, SummarySubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(AnalysisFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Implements GlobalFragmentComponent while its inject takes a RankingFragment.
         */
        private final class RankingFragmentComponentImpl
                implements GlobalFragmentComponent {

            private RankingFragmentComponentImpl(RankingFragmentComponentBuilder builder) {}

            /**
             * The child injector comes from SummarySubcomponentImpl.this, the same map that routed
             * this fragment here.
             */
            private RankingFragment injectFragment(RankingFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, SummarySubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(RankingFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector from the summary map.
         */
        private final class ScoreFragmentComponentImpl
                implements ScoreFragmentComponent {

            private ScoreFragmentComponentImpl(ScoreFragmentComponentBuilder builder) {}

            private ScoreFragment injectFragment(ScoreFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, SummarySubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(ScoreFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Obtained fresh from reviewSubcomponentBuilder; build throws IllegalStateException naming
     * ReviewActivity when unseeded.
     */
    final class ReviewSubcomponentBuilder
            extends ReviewActivitySubcomponent.Builder {
        private ReviewActivity activity;

        @Override
        public ReviewActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ReviewActivity.class.getCanonicalName() + " must be set");
            }
            return new ReviewSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReviewActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Resolves TestReviewFragment for fragments dispatched inside ReviewActivity.
     */
    final class ReviewSubcomponentImpl
            implements ReviewActivitySubcomponent {
        private Provider<TestReviewFragmentSubcomponent.Builder> testReviewFragmentBuilderProvider;

        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // A one-pair map keyed by TestReviewFragment, rebuilt on each call.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(TestReviewFragment.class, (Provider) testReviewFragmentBuilderProvider);
        }

        private ReviewSubcomponentImpl(ReviewSubcomponentBuilder builder) {

            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the single fragment builder provider.
         */
        private void initialize(ReviewSubcomponentBuilder builder) {
            this.testReviewFragmentBuilderProvider =
                    new Provider<TestReviewFragmentSubcomponent.Builder>() {
                        @Override
                        public TestReviewFragmentSubcomponent.Builder get() {
                            return new TestReviewFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the one-entry review map on each call.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Two fragment injectors and the activity injector, in the usual order.
         */
        private ReviewActivity injectActivity(ReviewActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(ReviewActivity activity) {
            injectActivity(activity);
        }

        /**
         * The review screen's own builder for TestReviewFragment; it does not share a class with
         * the bookmarks screen's builder of the same name.
         */
        final class TestReviewFragmentSubcomponentBuilder extends TestReviewFragmentSubcomponent.Builder {
            private TestReviewFragment fragment;

            @Override
            public TestReviewFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            TestReviewFragment.class.getCanonicalName() + " must be set");
                }
                return new TestReviewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TestReviewFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector.
         */
        private final class TestReviewFragmentSubcomponentImpl implements TestReviewFragmentSubcomponent {

            private TestReviewFragmentSubcomponentImpl(TestReviewFragmentSubcomponentBuilder builder) {}

            /**
             * ReviewSubcomponentImpl.this ties the child injector to the review map.
             */
            private TestReviewFragment injectFragment(TestReviewFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, ReviewSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(TestReviewFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Obtained fresh from practiceSubcomponentBuilder; build throws IllegalStateException naming
     * PracticeActivity when unseeded.
     */
    final class PracticeSubcomponentBuilder
            extends PracticeActivitySubcomponent.Builder {
        private PracticeActivity activity;

        @Override
        public PracticeActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        PracticeActivity.class.getCanonicalName() + " must be set");
            }
            return new PracticeSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PracticeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Resolves PracticeFragment and QuestionFragment for fragments dispatched inside
     * PracticeActivity.
     */
    final class PracticeSubcomponentImpl
            implements PracticeActivitySubcomponent {
        private Provider<PracticeFragmentSubcomponent.Builder> practiceFragmentBuilderProvider;
        private Provider<SeriesQuestionFragmentSubcomponent.Builder> questionFragmentBuilderProvider;

        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // QuestionFragment is a key here and in TestSubcomponentImpl as well, so the hosting
            // activity decides how it is injected: each goes through its own
            // QuestionFragmentSubcomponentBuilder. Both paths set the child fragment injector from
            // the host's own map.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(
                                    PracticeFragment.class,
                                    (Provider) practiceFragmentBuilderProvider,
                                    QuestionFragment.class,
                                    (Provider) questionFragmentBuilderProvider);
        }

        /**
         * Runs initialize before any map can be built.
         */
        private PracticeSubcomponentImpl(PracticeSubcomponentBuilder builder) {

            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the two fragment builder providers for the practice screen.
         */
        private void initialize(PracticeSubcomponentBuilder builder) {
            this.practiceFragmentBuilderProvider =
                    new Provider<PracticeFragmentSubcomponent.Builder>() {
                        @Override
                        public PracticeFragmentSubcomponent.Builder get() {
                            return new PracticeFragmentSubcomponentBuilder();
                        }
                    };
            this.questionFragmentBuilderProvider =
                    new Provider<SeriesQuestionFragmentSubcomponent.Builder>() {
                        @Override
                        public SeriesQuestionFragmentSubcomponent.Builder get() {
                            return new QuestionFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the two-entry practice map on each call.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Two fragment injectors and the activity injector; fragments are injected when
         * dispatched.
         */
        private PracticeActivity injectActivity(PracticeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(PracticeActivity activity) {
            injectActivity(activity);
        }

        /**
         * Obtained fresh per dispatch; build throws IllegalStateException naming PracticeFragment
         * when unseeded.
         */
        final class PracticeFragmentSubcomponentBuilder
                extends PracticeFragmentSubcomponent.Builder {
            private PracticeFragment fragment;

            @Override
            public PracticeFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            PracticeFragment.class.getCanonicalName() + " must be set");
                }
                return new PracticeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PracticeFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Extends SeriesQuestionFragmentSubcomponent.Builder while seeding a QuestionFragment;
         * build returns the practice screen's Impl.
         */
        final class QuestionFragmentSubcomponentBuilder
                extends SeriesQuestionFragmentSubcomponent.Builder {
            private QuestionFragment fragment;

            @Override
            public SeriesQuestionFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            QuestionFragment.class.getCanonicalName() + " must be set");
                }
                return new QuestionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(QuestionFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector from the practice map.
         */
        private final class PracticeFragmentSubcomponentImpl
                implements PracticeFragmentSubcomponent {

            private PracticeFragmentSubcomponentImpl(PracticeFragmentSubcomponentBuilder builder) {}

            private PracticeFragment injectFragment(PracticeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, PracticeSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(PracticeFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Implements SeriesQuestionFragmentSubcomponent; inject takes a QuestionFragment.
         */
        private final class QuestionFragmentSubcomponentImpl
                implements SeriesQuestionFragmentSubcomponent {

            private QuestionFragmentSubcomponentImpl(QuestionFragmentSubcomponentBuilder builder) {}

            /**
             * PracticeSubcomponentImpl.this gives the child injector the practice map, not the
             * test map.
             */
            private QuestionFragment injectFragment(QuestionFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, PracticeSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(QuestionFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Obtained fresh from bookmarksSubcomponentBuilder; build throws IllegalStateException naming
     * BookmarksActivity when unseeded.
     */
    final class BookmarksSubcomponentBuilder
            extends BookmarksActivitySubcomponent.Builder {
        private BookmarksActivity activity;

        @Override
        public BookmarksActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        BookmarksActivity.class.getCanonicalName() + " must be set");
            }
            return new BookmarksSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BookmarksActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Has its own TestReviewFragment builder and Impl, separate from ReviewSubcomponentImpl's, so
     * a TestReviewFragment hosted here gets a child injector from the bookmarks map.
     */
    final class BookmarksSubcomponentImpl
            implements BookmarksActivitySubcomponent {
        private Provider<TestReviewFragmentSubcomponent.Builder> testReviewFragmentBuilderProvider;

        private Map<
                Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                fragmentInjectorMap() {

            // A one-pair map keyed by TestReviewFragment, rebuilt on each call.
            return ImmutableMap
                    .<Class<? extends androidx.fragment.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                            of(TestReviewFragment.class, (Provider) testReviewFragmentBuilderProvider);
        }

        private BookmarksSubcomponentImpl(BookmarksSubcomponentBuilder builder) {

            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Assigns the bookmarks screen's fragment builder provider.
         */
        private void initialize(BookmarksSubcomponentBuilder builder) {
            this.testReviewFragmentBuilderProvider =
                    new Provider<TestReviewFragmentSubcomponent.Builder>() {
                        @Override
                        public TestReviewFragmentSubcomponent.Builder get() {
                            return new TestReviewFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new dispatcher over the one-entry bookmarks map on each call.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {

            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * Two fragment injectors and the activity injector, in the usual order.
         */
        private BookmarksActivity injectActivity(BookmarksActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(BookmarksActivity activity) {
            injectActivity(activity);
        }

        /**
         * Seeds a TestReviewFragment for the bookmarks screen; build throws IllegalStateException
         * when unseeded.
         */
        final class TestReviewFragmentSubcomponentBuilder extends TestReviewFragmentSubcomponent.Builder {
            private TestReviewFragment fragment;

            @Override
            public TestReviewFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(
                            TestReviewFragment.class.getCanonicalName() + " must be set");
                }
                return new TestReviewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TestReviewFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless; inject sets only the child fragment injector.
         */
        private final class TestReviewFragmentSubcomponentImpl implements TestReviewFragmentSubcomponent {

            private TestReviewFragmentSubcomponentImpl(TestReviewFragmentSubcomponentBuilder builder) {}

            /**
             * BookmarksSubcomponentImpl.this ties the child injector to the bookmarks map.
             */
            private TestReviewFragment injectFragment(TestReviewFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance, BookmarksSubcomponentImpl.this.supportFragmentInjector());
                return instance;
            }

            @Override
            public void inject(TestReviewFragment fragment) {
                injectFragment(fragment);
            }
        }
    }

    /**
     * Obtained fresh from contactsSubcomponentBuilder; build throws IllegalStateException naming
     * ContactsActivity when unseeded.
     */
    final class ContactsSubcomponentBuilder
            extends ContactsActivitySubcomponent.Builder {
        private ContactsActivity activity;

        @Override
        public ContactsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ContactsActivity.class.getCanonicalName() + " must be set");
            }
            return new ContactsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ContactsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * A ContactsActivity gets none of the fragment or activity injectors the other screens
     * receive, since this subcomponent's inject sets nothing.
     */
    private final class ContactsSubcomponentImpl
            implements ContactsActivitySubcomponent {

        private ContactsSubcomponentImpl(ContactsSubcomponentBuilder builder) {}

        @Override
        public void inject(ContactsActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Obtained fresh from notificationSubcomponentBuilder; build throws IllegalStateException
     * naming NotificationActivity when unseeded.
     */
    final class NotificationSubcomponentBuilder
            extends NotificationActivitySubcomponent.Builder {
        private NotificationActivity activity;

        @Override
        public NotificationActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        NotificationActivity.class.getCanonicalName() + " must be set");
            }
            return new NotificationSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NotificationActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * A NotificationActivity dispatched here receives no members.
     */
    private final class NotificationSubcomponentImpl
            implements NotificationActivitySubcomponent {

        private NotificationSubcomponentImpl(NotificationSubcomponentBuilder builder) {}

        @Override
        public void inject(NotificationActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Seeds a NotificationFull; build throws IllegalStateException naming NotificationFull when
     * unseeded.
     */
    final class NotificationFullSubcomponentBuilder
            extends NotificationFullSubcomponent.Builder {
        private NotificationFull activity;

        @Override
        public NotificationFullSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        NotificationFull.class.getCanonicalName() + " must be set");
            }
            return new NotificationFullSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NotificationFull activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * A NotificationFull dispatched here receives no members.
     */
    private final class NotificationFullSubcomponentImpl
            implements NotificationFullSubcomponent {

        private NotificationFullSubcomponentImpl(NotificationFullSubcomponentBuilder builder) {}

        @Override
        public void inject(NotificationFull activity) {
            // Nothing to inject.
        }
    }

    /**
     * Obtained fresh from offlineSubcomponentBuilder; build throws IllegalStateException naming
     * OfflineActivity when unseeded.
     */
    final class OfflineSubcomponentBuilder
            extends OfflineActivitySubcomponent.Builder {
        private OfflineActivity activity;

        @Override
        public OfflineActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        OfflineActivity.class.getCanonicalName() + " must be set");
            }
            return new OfflineSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OfflineActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; its support fragment injector is the application-level empty-map one.
     */
    private final class OfflineSubcomponentImpl
            implements OfflineActivitySubcomponent {

        private OfflineSubcomponentImpl(OfflineSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors and the activity injector; nothing screen-specific is set.
         */
        private OfflineActivity injectActivity(OfflineActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(OfflineActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from profileSubcomponentBuilder; build throws IllegalStateException naming
     * ProfileActivity when unseeded.
     */
    final class ProfileSubcomponentBuilder
            extends ProfileActivitySubcomponent.Builder {
        private ProfileActivity activity;

        @Override
        public ProfileActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new ProfileSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProfileActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; its support fragment injector is the application-level empty-map one.
     */
    private final class ProfileSubcomponentImpl
            implements ProfileActivitySubcomponent {

        private ProfileSubcomponentImpl(ProfileSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors and the activity injector, as on the offline screen.
         */
        private ProfileActivity injectActivity(ProfileActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from purchasesSubcomponentBuilder; build throws IllegalStateException naming
     * PurchasesActivity when unseeded.
     */
    final class PurchasesSubcomponentBuilder
            extends PurchasesActivitySubcomponent.Builder {
        private PurchasesActivity activity;

        @Override
        public PurchasesActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        PurchasesActivity.class.getCanonicalName() + " must be set");
            }
            return new PurchasesSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PurchasesActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; its support fragment injector is the application-level empty-map one.
     */
    private final class PurchasesSubcomponentImpl
            implements PurchasesActivitySubcomponent {

        private PurchasesSubcomponentImpl(PurchasesSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors and the activity injector.
         */
        private PurchasesActivity injectActivity(PurchasesActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(PurchasesActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from seriesSetSubcomponentBuilder; build throws IllegalStateException naming
     * SeriesSetActivity when unseeded.
     */
    final class SeriesSetSubcomponentBuilder
            extends SeriesSetActivitySubcomponent.Builder {
        private SeriesSetActivity activity;

        @Override
        public SeriesSetActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SeriesSetActivity.class.getCanonicalName() + " must be set");
            }
            return new SeriesSetSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SeriesSetActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; its support fragment injector is the application-level empty-map one.
     */
    private final class SeriesSetSubcomponentImpl
            implements SeriesSetActivitySubcomponent {

        private SeriesSetSubcomponentImpl(SeriesSetSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors and the activity injector.
         */
        private SeriesSetActivity injectActivity(SeriesSetActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(SeriesSetActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from settingsSubcomponentBuilder; build throws IllegalStateException naming
     * SettingsActivity when unseeded.
     */
    final class SettingsSubcomponentBuilder
            extends SettingsActivitySubcomponent.Builder {
        private SettingsActivity activity;

        @Override
        public SettingsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; its support fragment injector is the application-level empty-map one.
     */
    private final class SettingsSubcomponentImpl
            implements SettingsActivitySubcomponent {

        private SettingsSubcomponentImpl(SettingsSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors and the activity injector.
         */
        private SettingsActivity injectActivity(SettingsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            return instance;
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Extends SuggestionsActivitySubcomponentBuilder; build throws IllegalStateException naming
     * SuggestionsActivity when unseeded.
     */
    final class SuggestionsSubcomponentBuilder
            extends SuggestionsActivitySubcomponent.SuggestionsActivitySubcomponentBuilder {
        private SuggestionsActivity activity;

        @Override
        public SuggestionsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        SuggestionsActivity.class.getCanonicalName() + " must be set");
            }
            return new SuggestionsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SuggestionsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * A SuggestionsActivity dispatched here receives no members.
     */
    private final class SuggestionsSubcomponentImpl
            implements SuggestionsActivitySubcomponent {

        private SuggestionsSubcomponentImpl(SuggestionsSubcomponentBuilder builder) {}

        @Override
        public void inject(SuggestionsActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Obtained fresh from fullImageSubcomponentBuilder; build throws IllegalStateException naming
     * FullImageActivity when unseeded.
     */
    final class FullImageSubcomponentBuilder
            extends FullImageActivitySubcomponent.Builder {
        private FullImageActivity activity;

        @Override
        public FullImageActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        FullImageActivity.class.getCanonicalName() + " must be set");
            }
            return new FullImageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FullImageActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * A FullImageActivity dispatched here receives no members.
     */
    private final class FullImageSubcomponentImpl
            implements FullImageActivitySubcomponent {

        private FullImageSubcomponentImpl(FullImageSubcomponentBuilder builder) {}

        @Override
        public void inject(FullImageActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Obtained fresh from referralSubcomponentBuilder; build throws IllegalStateException naming
     * ReferralActivity when unseeded.
     */
    final class ReferralSubcomponentBuilder
            extends ReferralActivitySubcomponent.Builder {
        private ReferralActivity activity;

        @Override
        public ReferralActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ReferralActivity.class.getCanonicalName() + " must be set");
            }
            return new ReferralSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReferralActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; besides the usual three injectors it sets the shared ViewModelFactory.
     */
    private final class ReferralSubcomponentImpl
            implements ReferralActivitySubcomponent {

        private ReferralSubcomponentImpl(ReferralSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * The activity injector is set before the ViewModelFactory, matching the order used on the
         * landing screen.
         */
        private ReferralActivity injectActivity(ReferralActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            // A new dispatcher over the 23-entry activity map.
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            // Passes the application-wide ViewModelFactory through injectViewModelFactory.
            // ReferralViewModel is one of the six classes that factory's map covers.
            ReferralMembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(ReferralActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Obtained fresh from productsSubcomponentBuilder; build throws IllegalStateException naming
     * ProductsActivity when unseeded.
     */
    final class ProductsSubcomponentBuilder
            extends ProductsActivitySubcomponent.Builder {
        private ProductsActivity activity;

        @Override
        public ProductsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(
                        ProductsActivity.class.getCanonicalName() + " must be set");
            }
            return new ProductsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProductsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * No fragment builders; besides the usual three injectors it sets the shared ViewModelFactory.
     */
    private final class ProductsSubcomponentImpl
            implements ProductsActivitySubcomponent {

        private ProductsSubcomponentImpl(ProductsSubcomponentBuilder builder) {}

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {

            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
                    ImmutableMap.of());
        }

        /**
         * Two fragment injectors, the activity injector, then the ViewModelFactory last.
         */
        private ProductsActivity injectActivity(ProductsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, supportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, fragmentInjector());
            BaseActivityMembersInjector.injectMembers(instance, activityInjector());
            // The same memoized ViewModelFactory the landing and referral screens receive;
            // ProductsViewModel is one of its six map keys.
            ProductsActivityMembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(ProductsActivity activity) {
            injectActivity(activity);
        }
    }
}
