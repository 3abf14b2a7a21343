package zzstudysmoke;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.UserProfile2;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PracticeFlowSmoke {
    static void startBackend() throws Exception {
        ClassLoader sys = ClassLoader.getSystemClassLoader();
        try { sys.loadClass("backend.Server").getMethod("ensureStarted").invoke(null); } catch (Exception e) { System.out.println("backend already running"); }
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 100 && !c.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void practice() throws Exception {
        startBackend();
        android.content.Context c = RuntimeEnvironment.getApplication();
        UserProfile2 u = new UserProfile2("u1", "User One", "9876543210", "a@b.c");
        u.setProfileImage("userone");
        SessionManager.instance.saveUser(c, u);
        ExamSet s = new com.google.gson.Gson().fromJson("{\"id\":1,\"name\":\"SSC Practice Series\",\"path\":\"ssc\",\"questionPerSet\":3,\"time\":10,\"setCount\":2,\"instructions\":\"<p>hi</p>\",\"price\":0,\"pid\":201,\"resPath\":\"series/ssc\",\"options\":4}", ExamSet.class);
        Intent i = new Intent(c, PracticeActivity.class);
        i.putExtra("series", s);
        i.putExtra("set", 1);
        java.util.Map<String, Object> st = new java.util.HashMap<>();
        st.put("status", 1);
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("series/users/u1/SSC Practice Series1").set(st);
        ActivityController<PracticeActivity> ctl = Robolectric.buildActivity(PracticeActivity.class, i).setup();
        PracticeActivity a = ctl.get();
        waitFor(() -> { View b = a.findViewById(R.id.start); return b != null && b.getVisibility() == View.VISIBLE; });
        System.out.println("LOADER " + a.findViewById(R.id.loader) + " webView " + a.findViewById(R.id.webView));
        try { System.out.println("DIRECT " + com.torteria.examhelper.util.ApiModule.instance.provideApiService(c).fetchSeriesQuestions(1, 3, "ssc", 4).execute().body()); } catch (Exception e) { e.printStackTrace(System.out); }
        Button start = a.findViewById(R.id.start);
        System.out.println("START visible " + start.getVisibility() + " resume " + a.findViewById(R.id.resume).getVisibility());
        ((Button) a.findViewById(R.id.resume)).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.viewPager);
        System.out.println("PAGES " + vp.getAdapter().getCount() + " timer " + ((android.widget.TextView) a.findViewById(R.id.timer)).getText());
        vp.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        vp.setCurrentItem(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DOC " + com.google.firebase.firestore.FirebaseFirestore.getInstance().document("series/users/u1/SSC Practice Series1").get().getResult());
        ctl.pause().stop().destroy();

        // again: saved progress with status 1 -> resume
        ActivityController<PracticeActivity> ctl2 = Robolectric.buildActivity(PracticeActivity.class, i).setup();
        PracticeActivity b2 = ctl2.get();
        waitFor(() -> { View b = b2.findViewById(R.id.resume); return b != null && b.getVisibility() == View.VISIBLE; });
        Button resume = b2.findViewById(R.id.resume);
        System.out.println("RESUME label " + resume.getText() + " vis " + resume.getVisibility());
        resume.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager vp2 = b2.findViewById(R.id.viewPager);
        System.out.println("RESUMED at " + vp2.getCurrentItem() + " of " + vp2.getAdapter().getCount());
        java.lang.reflect.Method m = PracticeActivity.class.getDeclaredMethod("submitPractice");
        m.setAccessible(true);
        m.invoke(b2);
        Intent next = Shadows.shadowOf(b2).getNextStartedActivity();
        System.out.println("SUMMARY " + next.getComponent() + " update=" + next.getBooleanExtra("update", false) + " series=" + next.getBooleanExtra("series", false));
        for (Question q : new TemporaryTestDb(c).getAll()) System.out.println("Q " + q.getId() + " type=" + q.getType() + " img=" + q.getExplanation() + " sol=" + q.getImageUrl() + " seq=" + q.getSequence() + " sel=" + q.getSelectedOption());

        // third: status 0 -> analysis
        ActivityController<PracticeActivity> ctl3 = Robolectric.buildActivity(PracticeActivity.class, i).setup();
        PracticeActivity b3 = ctl3.get();
        waitFor(() -> { View b = b3.findViewById(R.id.resume); return b != null && b.getVisibility() == View.VISIBLE; });
        Button analysis = b3.findViewById(R.id.resume);
        System.out.println("ANALYSIS label " + analysis.getText());
        analysis.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next3 = Shadows.shadowOf(b3).getNextStartedActivity();
        System.out.println("SUMMARY3 " + next3.getComponent() + " update=" + next3.getBooleanExtra("update", true));
    }
}
