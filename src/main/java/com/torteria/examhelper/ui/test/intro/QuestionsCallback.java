package com.torteria.examhelper.ui.test.intro;

import android.util.Base64;

import c.d.f.t;
import c.d.f.w;

import com.torteria.examhelper.model.Question;

import g.c.b.Intrinsics;

import j.u;

import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Turns the "questions" response into Question objects and appends them to the fragment's answers
 * list.
 */
public final class QuestionsCallback implements j.d_2<w> {
  final TestIntroFragment fragment;

  QuestionsCallback(TestIntroFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A failed request produces no UI change, whether or not the fragment is attached.
   */
  @Override public void a(j.b_2<w> call, Throwable error) {
    if (fragment.getActivity() == null) {
      return;
    }
  }

  @Override public void a(j.b_2<w> call, u<w> response) {
    try {
      // A fragment that is no longer attached has no activity, so the response is ignored.
      if (fragment.getActivity() == null) {
        return;
      }
      if (response == null) {
        Intrinsics.a();
      }
      w body = response.a();
      if (body == null) {
        Intrinsics.a();
      }
      // Any missing key or malformed value throws, which skips the rest of the loop and the button
      // update below. Questions added before the failure stay in the list.
      t questionsArray = body.a("questions");
      Iterator<t> items = questionsArray.e().iterator();
      while (items.hasNext()) {
        Question question;
        t questionElement = items.next();
        w jsonQuestionObject = questionElement.f();
        t idPrimitive = jsonQuestionObject.a("id");
        int questionId = idPrimitive.d();
        t questionEnPrimitive = jsonQuestionObject.a("question_en");
        String encQuestionEn = questionEnPrimitive.h();
        t op1EnPrimitive = jsonQuestionObject.a("op1_en");
        String encOp1En = op1EnPrimitive.h();
        t op2EnPrimitive = jsonQuestionObject.a("op2_en");
        String encOp2En = op2EnPrimitive.h();
        t op3EnPrimitive = jsonQuestionObject.a("op3_en");
        String encOp3En = op3EnPrimitive.h();
        t op4EnPrimitive = jsonQuestionObject.a("op4_en");
        String encOp4En = op4EnPrimitive.h();
        String encOp5En;
        // The fifth option is optional and is read only if its key is present. Otherwise it stays
        // null.
        if (jsonQuestionObject.b("op5_en")) {
          t op5EnPrimitive = jsonQuestionObject.a("op5_en");
          encOp5En = op5EnPrimitive.h();
        } else {
          encOp5En = null;
        }

        t questionHiPrimitive = jsonQuestionObject.a("question_hi");
        String encQuestionHi = questionHiPrimitive.h();
        t op1HiPrimitive = jsonQuestionObject.a("op1_hi");
        String encOp1Hi = op1HiPrimitive.h();
        t op2HiPrimitive = jsonQuestionObject.a("op2_hi");
        String encOp2Hi = op2HiPrimitive.h();
        t op3HiPrimitive = jsonQuestionObject.a("op3_hi");
        String encOp3Hi = op3HiPrimitive.h();
        t op4HiPrimitive = jsonQuestionObject.a("op4_hi");
        String encOp4Hi = op4HiPrimitive.h();
        String encOp5Hi;
        if (jsonQuestionObject.b("op5_hi")) {
          t op5HiPrimitive = jsonQuestionObject.a("op5_hi");
          encOp5Hi = op5HiPrimitive.h();
        } else {
          encOp5Hi = null;
        }

        t correctPrimitive = jsonQuestionObject.a("correct");
        int solution = correctPrimitive.d();
        t imageUrlPrimitive = jsonQuestionObject.a("q_image");
        String imageUrl = imageUrlPrimitive.h();
        t qOp1ImgPrimitive = jsonQuestionObject.a("op1_img");
        String qOp1Img = qOp1ImgPrimitive.h();
        t qOp2ImgPrimitive = jsonQuestionObject.a("op2_img");
        String qOp2Img = qOp2ImgPrimitive.h();
        t qOp3ImgPrimitive = jsonQuestionObject.a("op3_img");
        String qOp3Img = qOp3ImgPrimitive.h();
        t qOp4ImgPrimitive = jsonQuestionObject.a("op4_img");
        String qOp4Img = qOp4ImgPrimitive.h();
        String qOp5Img;
        if (jsonQuestionObject.b("op5_img")) {
          t qOp5ImgPrimitive = jsonQuestionObject.a("op5_img");
          qOp5Img = qOp5ImgPrimitive.h();
        } else {
          qOp5Img = null;
        }

        t solutionPrimitive = jsonQuestionObject.a("solution");
        String solutionUrl = solutionPrimitive.h();
        t solTypePrimitive = jsonQuestionObject.a("sol_type");
        int solType = solTypePrimitive.d();
        // Question and option texts arrive Base64 encoded
        byte[] decoded = Base64.decode(encQuestionEn, 0);
        Charset charset = Charset.forName("UTF-8");
        String questionEn = new String(decoded, charset);
        decoded = Base64.decode(encOp1En, 0);
        charset = Charset.forName("UTF-8");
        String op1En = new String(decoded, charset);
        decoded = Base64.decode(encOp2En, 0);
        charset = Charset.forName("UTF-8");
        String op2En = new String(decoded, charset);
        decoded = Base64.decode(encOp3En, 0);
        charset = Charset.forName("UTF-8");
        String op3En = new String(decoded, charset);
        decoded = Base64.decode(encOp4En, 0);
        charset = Charset.forName("UTF-8");
        String op4En = new String(decoded, charset);
        String op5En = null;
        if (encOp5En != null) {
          decoded = Base64.decode(encOp5En, 0);
          charset = Charset.forName("UTF-8");
          op5En = new String(decoded, charset);
        }

        decoded = Base64.decode(encQuestionHi, 0);
        charset = Charset.forName("UTF-8");
        String questionHi = new String(decoded, charset);
        decoded = Base64.decode(encOp1Hi, 0);
        charset = Charset.forName("UTF-8");
        String op1Hi = new String(decoded, charset);
        decoded = Base64.decode(encOp2Hi, 0);
        charset = Charset.forName("UTF-8");
        String op2Hi = new String(decoded, charset);
        decoded = Base64.decode(encOp3Hi, 0);
        charset = Charset.forName("UTF-8");
        String op3Hi = new String(decoded, charset);
        decoded = Base64.decode(encOp4Hi, 0);
        charset = Charset.forName("UTF-8");
        String op4Hi = new String(decoded, charset);
        String op5Hi = null;
        if (encOp5Hi != null) {
          decoded = Base64.decode(encOp5Hi, 0);
          charset = Charset.forName("UTF-8");
          op5Hi = new String(decoded, charset);
        }

        // Whether op5_en is present decides between five and four options. The Hindi and image
        // arrays must then also have a fifth entry.
        if (op5En != null) {
          question = new Question(questionId, questionEn, solution, new String[]{op1En, op2En, op3En, op4En, op5En});
          String[] hints = new String[]{op1Hi, op2Hi, op3Hi, op4Hi, null};
          if (op5Hi == null) {
            Intrinsics.a();
          }

          hints[4] = op5Hi;
          question.setHints(hints);
          String[] images = new String[]{qOp1Img, qOp2Img, qOp3Img, qOp4Img, null};
          if (qOp5Img == null) {
            Intrinsics.a();
          }

          images[4] = qOp5Img;
          question.setAnswers(images);
        } else {
          // Four-option question: every array has exactly four entries.
          question = new Question(questionId, questionEn, solution, new String[]{op1En, op2En, op3En, op4En});
          question.setHints(new String[]{op1Hi, op2Hi, op3Hi, op4Hi});
          question.setAnswers(new String[]{qOp1Img, qOp2Img, qOp3Img, qOp4Img});
        }

        question.setNote(questionHi);
        question.setExplanation(imageUrl);
        question.setImageUrl(solutionUrl);
        question.setSequence(solType);
        TestIntroFragment.getAnswers(this.fragment).add(question);
      }

      // Without a user profile the buttons are set straight away. Otherwise the previous results
      // are fetched first.
      if (TestIntroFragment.getUserProfile(this.fragment) == null) {
        TestIntroFragment.updateButtons(this.fragment, false, false, null);
      } else {
        TestIntroFragment.fetchResults(this.fragment);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
