/*
 * Turns the server's questions reply into Question objects for the test intro screen. For each
 * entry in the questions array it reads the id, English and Hindi texts, option images, correct
 * answer and solution fields. It Base64-decodes the texts as UTF-8, builds a Question with four or
 * five options and appends it to the fragment's list. After the loop it updates the buttons at
 * once when no user profile is set, or fetches results otherwise. Any exception while parsing is
 * passed to onFailure, the same path a failed request takes.
 */
package com.torteria.examhelper.ui.test.intro;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.Question;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class QuestionsCallback implements Callback<JsonObject> {
  /**
   * Fragment whose question list is filled and whose buttons or result fetch follow the parse.
   */
  final TestIntroFragment fragment;

  QuestionsCallback(TestIntroFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A failed request, or a reply onResponse cannot read, shows the error and closes the screen
   * while the fragment is attached.
   */
  @Override public void onFailure(Call<JsonObject> call, Throwable error) {
    if (fragment.getActivity() == null) {
      return;
    }
    fragment.showToastRes(R.string.something_went_wrong);
    fragment.getActivity().finish();
  }

  @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
    try {
      // Checked before anything else, so a reply arriving after the fragment detached neither
      // parses nor touches the UI.
      if (fragment.getActivity() == null) {
        return;
      }
      // An error status leaves the body null in Retrofit, which throws here and ends in onFailure.
      if (response == null) {
        Intrinsics.throwNpe();
      }
      JsonObject body = response.body();
      if (body == null) {
        Intrinsics.throwNpe();
      }
      // Any missing key or malformed value throws, which skips the rest of the loop and the button
      // update below and is handled as a failed request.
      JsonElement questionsArray = body.get("questions");
      // An empty array adds no questions and goes straight to the button or results step.
      Iterator<JsonElement> items = questionsArray.getAsJsonArray().iterator();
      while (items.hasNext()) {
        Question question;
        JsonElement questionElement = items.next();
        JsonObject jsonQuestionObject = questionElement.getAsJsonObject();
        JsonElement idPrimitive = jsonQuestionObject.get("id");
        int questionId = idPrimitive.getAsInt();
        JsonElement questionEnPrimitive = jsonQuestionObject.get("question_en");
        String encQuestionEn = questionEnPrimitive.getAsString();
        JsonElement op1EnPrimitive = jsonQuestionObject.get("op1_en");
        String encOp1En = op1EnPrimitive.getAsString();
        JsonElement op2EnPrimitive = jsonQuestionObject.get("op2_en");
        String encOp2En = op2EnPrimitive.getAsString();
        JsonElement op3EnPrimitive = jsonQuestionObject.get("op3_en");
        String encOp3En = op3EnPrimitive.getAsString();
        JsonElement op4EnPrimitive = jsonQuestionObject.get("op4_en");
        String encOp4En = op4EnPrimitive.getAsString();
        String encOp5En;
        // For the optional fifth option only the key's presence is checked, so a key holding JSON
        // null still reaches getAsString and fails the whole reply.
        if (jsonQuestionObject.has("op5_en")) {
          JsonElement op5EnPrimitive = jsonQuestionObject.get("op5_en");
          encOp5En = op5EnPrimitive.getAsString();
        } else {
          encOp5En = null;
        }

        JsonElement questionHiPrimitive = jsonQuestionObject.get("question_hi");
        String encQuestionHi = questionHiPrimitive.getAsString();
        JsonElement op1HiPrimitive = jsonQuestionObject.get("op1_hi");
        String encOp1Hi = op1HiPrimitive.getAsString();
        JsonElement op2HiPrimitive = jsonQuestionObject.get("op2_hi");
        String encOp2Hi = op2HiPrimitive.getAsString();
        JsonElement op3HiPrimitive = jsonQuestionObject.get("op3_hi");
        String encOp3Hi = op3HiPrimitive.getAsString();
        JsonElement op4HiPrimitive = jsonQuestionObject.get("op4_hi");
        String encOp4Hi = op4HiPrimitive.getAsString();
        String encOp5Hi;
        if (jsonQuestionObject.has("op5_hi")) {
          JsonElement op5HiPrimitive = jsonQuestionObject.get("op5_hi");
          encOp5Hi = op5HiPrimitive.getAsString();
        } else {
          encOp5Hi = null;
        }

        JsonElement correctPrimitive = jsonQuestionObject.get("correct");
        // The correct value is passed unchanged to the Question constructor; its range against the
        // option count is not checked here.
        int solution = correctPrimitive.getAsInt();
        JsonElement imageUrlPrimitive = jsonQuestionObject.get("q_image");
        String imageUrl = imageUrlPrimitive.getAsString();
        JsonElement qOp1ImgPrimitive = jsonQuestionObject.get("op1_img");
        String qOp1Img = qOp1ImgPrimitive.getAsString();
        JsonElement qOp2ImgPrimitive = jsonQuestionObject.get("op2_img");
        String qOp2Img = qOp2ImgPrimitive.getAsString();
        JsonElement qOp3ImgPrimitive = jsonQuestionObject.get("op3_img");
        String qOp3Img = qOp3ImgPrimitive.getAsString();
        JsonElement qOp4ImgPrimitive = jsonQuestionObject.get("op4_img");
        String qOp4Img = qOp4ImgPrimitive.getAsString();
        String qOp5Img;
        if (jsonQuestionObject.has("op5_img")) {
          JsonElement qOp5ImgPrimitive = jsonQuestionObject.get("op5_img");
          qOp5Img = qOp5ImgPrimitive.getAsString();
        } else {
          qOp5Img = null;
        }

        JsonElement solutionPrimitive = jsonQuestionObject.get("solution");
        String solutionUrl = solutionPrimitive.getAsString();
        JsonElement solTypePrimitive = jsonQuestionObject.get("sol_type");
        int solType = solTypePrimitive.getAsInt();
        // Question and option texts arrive Base64 encoded
        byte[] decoded = Base64.decode(encQuestionEn, Base64.DEFAULT);
        // UTF-8 keeps multi-byte characters intact; malformed Base64 makes decode throw
        // IllegalArgumentException, which the catch turns into a failure.
        Charset charset = Charset.forName("UTF-8");
        String questionEn = new String(decoded, charset);
        decoded = Base64.decode(encOp1En, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op1En = new String(decoded, charset);
        decoded = Base64.decode(encOp2En, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op2En = new String(decoded, charset);
        decoded = Base64.decode(encOp3En, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op3En = new String(decoded, charset);
        decoded = Base64.decode(encOp4En, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op4En = new String(decoded, charset);
        // op5En stays null when the entry has no op5_en, and that later selects the four-option
        // form.
        String op5En = null;
        if (encOp5En != null) {
          decoded = Base64.decode(encOp5En, Base64.DEFAULT);
          charset = Charset.forName("UTF-8");
          op5En = new String(decoded, charset);
        }

        decoded = Base64.decode(encQuestionHi, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String questionHi = new String(decoded, charset);
        decoded = Base64.decode(encOp1Hi, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op1Hi = new String(decoded, charset);
        decoded = Base64.decode(encOp2Hi, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op2Hi = new String(decoded, charset);
        decoded = Base64.decode(encOp3Hi, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op3Hi = new String(decoded, charset);
        decoded = Base64.decode(encOp4Hi, Base64.DEFAULT);
        charset = Charset.forName("UTF-8");
        String op4Hi = new String(decoded, charset);
        String op5Hi = null;
        if (encOp5Hi != null) {
          decoded = Base64.decode(encOp5Hi, Base64.DEFAULT);
          charset = Charset.forName("UTF-8");
          op5Hi = new String(decoded, charset);
        }

        // Five options are used only when the English fifth option exists; then the Hindi fifth
        // option and fifth image must also be present, or the forced null error rejects the whole
        // reply.
        if (op5En != null) {
          question = new Question(questionId, questionEn, solution, new String[]{op1En, op2En, op3En, op4En, op5En});
          String[] hints = new String[]{op1Hi, op2Hi, op3Hi, op4Hi, null};
          if (op5Hi == null) {
            Intrinsics.throwNpe();
          }

          // The fifth slots are filled only after the null checks, so a five-option question never
          // carries a null fifth entry.
          hints[4] = op5Hi;
          question.setHints(hints);
          String[] images = new String[]{qOp1Img, qOp2Img, qOp3Img, qOp4Img, null};
          if (qOp5Img == null) {
            Intrinsics.throwNpe();
          }

          images[4] = qOp5Img;
          question.setAnswers(images);
        } else {
          // Without op5_en any op5_hi or op5_img is ignored, and all three arrays hold exactly
          // four entries.
          question = new Question(questionId, questionEn, solution, new String[]{op1En, op2En, op3En, op4En});
          question.setHints(new String[]{op1Hi, op2Hi, op3Hi, op4Hi});
          question.setAnswers(new String[]{qOp1Img, qOp2Img, qOp3Img, qOp4Img});
        }

        // The setters do not match the JSON fields by name: the Hindi question goes to note,
        // q_image to explanation, solution to imageUrl and sol_type to sequence, and readers of
        // Question depend on this mapping.
        question.setNote(questionHi);
        question.setExplanation(imageUrl);
        question.setImageUrl(solutionUrl);
        question.setSequence(solType);
        // Questions are appended in server order, and nothing here clears the list first.
        TestIntroFragment.getAnswers(this.fragment).add(question);
      }

      // With no user profile the buttons are updated at once; otherwise fetchResults runs instead,
      // and this method leaves the buttons alone.
      if (TestIntroFragment.getUserProfile(this.fragment) == null) {
        TestIntroFragment.updateButtons(this.fragment, false, false, null);
      } else {
        TestIntroFragment.fetchResults(this.fragment);
      }
    } catch (Exception e) {
      // Questions appended before the error stay in the list, even though onFailure then closes
      // the screen when the fragment is attached.
      e.printStackTrace();
      onFailure(call, e);
    }
  }
}
