package zzstudysmoke;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.model.UserProfile2;
import com.torteria.examhelper.ui.review.ReviewActivity;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.ui.study.StudyActivity;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudySmokeTest {

    private void png(android.app.Activity a, String name) throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/study-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    private void seed() {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        UserProfile2 u = new UserProfile2("u1", "User One", "99", "a@b.c");
        u.setProfileImage("userone");
        SessionManager.instance.saveUser(c, u);
        TemporaryTestDb db = new TemporaryTestDb(c);
        db.clear();
        ArrayList<Question> qs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Question q = new Question(100 + i, "Question " + i, 2, new String[]{"A", "B", "C", "D"});
            q.setHints(new String[]{"a", "b", "c", "d"});
            q.setAnswers(new String[]{"", "", "", ""});
            q.setNote("Hindi " + i);
            q.setImageUrl("Solution <b>" + i + "</b>");
            q.setType(i == 3 ? "Maths" : "English");
            q.setSelectedOption(i == 1 ? 2 : i == 2 ? 3 : -1);
            q.setTimestamp(1000L * i);
            qs.add(q);
        }
        db.saveAll(qs);
    }

    @Test
    public void summary() throws Exception {
        seed();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SummaryActivity.class);
        i.putExtra("set", new CourseItem("3", "Set 3", 3, "Maths", "maths"));
        i.putExtra("res_path", "maths");
        i.putExtra("update", false);
        ActivityController<SummaryActivity> c = Robolectric.buildActivity(SummaryActivity.class, i).setup();
        png(c.get(), "summary");
        TextView score = c.get().findViewById(R.id.score);
        System.out.println("SCORE " + score.getText());
        ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        png(c.get(), "analysis");
        ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        png(c.get(), "global");
    }

    @Test
    public void review() throws Exception {
        seed();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReviewActivity.class);
        i.putExtra("res_path", "maths");
        i.putExtra("name", "Maths");
        i.putExtra("set", "3");
        ActivityController<ReviewActivity> c = Robolectric.buildActivity(ReviewActivity.class, i).setup();
        png(c.get(), "review");
        c.get().findViewById(R.id.switch_lang).performClick();
        c.get().findViewById(R.id.next).performClick();
        png(c.get(), "review2");
        c.get().showQuestionMap(c.get().findViewById(R.id.questionMap));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void practice() throws Exception {
        seed();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PracticeActivity.class);
        ExamSet s = new ExamSet(1, "Mock", "mock", 3, 30, 5);
        i.putExtra("series", s);
        i.putExtra("set", 2);
        ActivityController<PracticeActivity> c = Robolectric.buildActivity(PracticeActivity.class, i).setup();
        png(c.get(), "practice");
    }

    @Test
    public void study() throws Exception {
        StudyMaterial m = new com.google.gson.Gson().fromJson("{\"name\":\"Book\",\"preview\":\"p.pdf\",\"path\":\"b.pdf\"}", StudyMaterial.class);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudyActivity.class);
        i.putExtra("item", m);
        ActivityController<StudyActivity> c = Robolectric.buildActivity(StudyActivity.class, i).setup();
        c.get().onRequestPermissionsResult(2, new String[]{"a"}, new int[]{0});
        Thread.sleep(3000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        png(c.get(), "study");
        c.get().findViewById(R.id.full).performClick();
        c.get().findViewById(R.id.viewMode).performClick();
        c.get().findViewById(R.id.bookmark).performClick();
        c.destroy();
    }
}
