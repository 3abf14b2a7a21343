package com.torteria.examhelper.ui.series.practice;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.model.Question;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.nio.charset.Charset;

/**
 * Turns the "questions" array of the response into Question objects and appends them to the
 * fragment's results. It then either shows results or, for a signed-in user, fetches documents.
 */
public final class QuestionsCallback implements Callback<JsonObject> {
    final PracticeFragment fragment;

    QuestionsCallback(PracticeFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        this.fragment.getActivity();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Any exception in this block is only printed, whether from a null body, a missing field
        // or bad Base64. Questions parsed before it stay in results, and neither showResultsFor
        // nor fetchDocumentsFor runs.
        try {
            // A detached fragment drops the response without touching results.
            if (this.fragment.getActivity() == null) {
                return;
            }
            // A null response or body below never returns normally, and the catch then swallows
            // the exception.
            if (response == null) {
                Intrinsics.a();
                throw null;
            }
            JsonObject body = response.a();
            if (body == null) {
                Intrinsics.a();
                throw null;
            }
            JsonElement questions = body.a("questions");
            Intrinsics.a((Object) questions, "body!!.get(\"questions\")");
            // Every field read without a presence check is required. One item lacking any of them
            // stops the loop, so later items are lost too.
            for (JsonElement item : questions.e()) {
                Intrinsics.a((Object) item, "item");
                JsonObject jsonItem = item.f();
                JsonElement idJson = jsonItem.a("id");
                Intrinsics.a((Object) idJson, "jsonItem[\"id\"]");
                int id = idJson.d();
                JsonElement questionEnJson = jsonItem.a("question_en");
                Intrinsics.a((Object) questionEnJson, "jsonItem.get(\"question_en\")");
                String encodedQuestionEn = questionEnJson.h();
                JsonElement op1EnJson = jsonItem.a("op1_en");
                Intrinsics.a((Object) op1EnJson, "jsonItem.get(\"op1_en\")");
                String encodedOp1En = op1EnJson.h();
                JsonElement op2EnJson = jsonItem.a("op2_en");
                Intrinsics.a((Object) op2EnJson, "jsonItem.get(\"op2_en\")");
                String encodedOp2En = op2EnJson.h();
                JsonElement op3EnJson = jsonItem.a("op3_en");
                Intrinsics.a((Object) op3EnJson, "jsonItem.get(\"op3_en\")");
                String encodedOp3En = op3EnJson.h();
                JsonElement op4EnJson = jsonItem.a("op4_en");
                Intrinsics.a((Object) op4EnJson, "jsonItem.get(\"op4_en\")");
                String encodedOp4En = op4EnJson.h();
                // All three op5 fields are optional and become null when absent.
                String encodedOp5En = jsonItem.b("op5_en") ? jsonItem.a("op5_en").h() : null;
                JsonElement questionHiJson = jsonItem.a("question_hi");
                Intrinsics.a((Object) questionHiJson, "jsonItem.get(\"question_hi\")");
                String encodedQuestionHi = questionHiJson.h();
                JsonElement op1HiJson = jsonItem.a("op1_hi");
                Intrinsics.a((Object) op1HiJson, "jsonItem.get(\"op1_hi\")");
                String encodedOp1Hi = op1HiJson.h();
                JsonElement op2HiJson = jsonItem.a("op2_hi");
                Intrinsics.a((Object) op2HiJson, "jsonItem.get(\"op2_hi\")");
                String encodedOp2Hi = op2HiJson.h();
                JsonElement op3HiJson = jsonItem.a("op3_hi");
                Intrinsics.a((Object) op3HiJson, "jsonItem.get(\"op3_hi\")");
                String encodedOp3Hi = op3HiJson.h();
                JsonElement op4HiJson = jsonItem.a("op4_hi");
                Intrinsics.a((Object) op4HiJson, "jsonItem.get(\"op4_hi\")");
                String encodedOp4Hi = op4HiJson.h();
                String encodedOp5Hi = jsonItem.b("op5_hi") ? jsonItem.a("op5_hi").h() : null;
                JsonElement correctJson = jsonItem.a("correct");
                Intrinsics.a((Object) correctJson, "jsonItem.get(\"correct\")");
                int correct = correctJson.d();
                // Image names, solution and subject are kept as received. Only question and option
                // texts are Base64-decoded.
                JsonElement qImageJson = jsonItem.a("q_image");
                Intrinsics.a((Object) qImageJson, "jsonItem.get(\"q_image\")");
                String qImage = qImageJson.h();
                JsonElement op1ImgJson = jsonItem.a("op1_img");
                Intrinsics.a((Object) op1ImgJson, "jsonItem.get(\"op1_img\")");
                String op1Img = op1ImgJson.h();
                JsonElement op2ImgJson = jsonItem.a("op2_img");
                Intrinsics.a((Object) op2ImgJson, "jsonItem.get(\"op2_img\")");
                String op2Img = op2ImgJson.h();
                JsonElement op3ImgJson = jsonItem.a("op3_img");
                Intrinsics.a((Object) op3ImgJson, "jsonItem.get(\"op3_img\")");
                String op3Img = op3ImgJson.h();
                JsonElement op4ImgJson = jsonItem.a("op4_img");
                Intrinsics.a((Object) op4ImgJson, "jsonItem.get(\"op4_img\")");
                String op4Img = op4ImgJson.h();
                String op5Img = jsonItem.b("op5_img") ? jsonItem.a("op5_img").h() : null;
                JsonElement solutionJson = jsonItem.a("solution");
                Intrinsics.a((Object) solutionJson, "jsonItem.get(\"solution\")");
                String solution = solutionJson.h();
                JsonElement subjectJson = jsonItem.a("subject");
                Intrinsics.a((Object) subjectJson, "jsonItem.get(\"subject\")");
                String subject = subjectJson.h();
                JsonElement solTypeJson = jsonItem.a("sol_type");
                Intrinsics.a((Object) solTypeJson, "jsonItem.get(\"sol_type\")");
                int solType = solTypeJson.d();
                // Question and option texts arrive as Base64-encoded UTF-8
                byte[] questionEnBytes = Base64.decode(encodedQuestionEn, 0);
                Intrinsics.a((Object) questionEnBytes, "Base64.decode(encodedQuestionEn, Base64.DEFAULT)");
                // A flag of 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException
                // and ends in the catch.
                Charset questionEnCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) questionEnCharset, "Charset.forName(\"UTF-8\")");
                String questionEn = new String(questionEnBytes, questionEnCharset);
                byte[] op1EnBytes = Base64.decode(encodedOp1En, 0);
                Intrinsics.a((Object) op1EnBytes, "Base64.decode(encodedOp1En, Base64.DEFAULT)");
                Charset op1EnCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op1EnCharset, "Charset.forName(\"UTF-8\")");
                String op1En = new String(op1EnBytes, op1EnCharset);
                byte[] op2EnBytes = Base64.decode(encodedOp2En, 0);
                Intrinsics.a((Object) op2EnBytes, "Base64.decode(encodedOp2En, Base64.DEFAULT)");
                Charset op2EnCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op2EnCharset, "Charset.forName(\"UTF-8\")");
                String op2En = new String(op2EnBytes, op2EnCharset);
                byte[] op3EnBytes = Base64.decode(encodedOp3En, 0);
                Intrinsics.a((Object) op3EnBytes, "Base64.decode(encodedOp3En, Base64.DEFAULT)");
                Charset op3EnCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op3EnCharset, "Charset.forName(\"UTF-8\")");
                String op3En = new String(op3EnBytes, op3EnCharset);
                byte[] op4EnBytes = Base64.decode(encodedOp4En, 0);
                Intrinsics.a((Object) op4EnBytes, "Base64.decode(encodedOp4En, Base64.DEFAULT)");
                Charset op4EnCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op4EnCharset, "Charset.forName(\"UTF-8\")");
                String op4En = new String(op4EnBytes, op4EnCharset);
                // op5En stays null when op5_en is absent, and that selects the four-option form
                // below.
                String op5En = null;
                if (encodedOp5En != null) {
                    byte[] op5EnBytes = Base64.decode(encodedOp5En, 0);
                    Intrinsics.a((Object) op5EnBytes, "Base64.decode(encodedOp5En, Base64.DEFAULT)");
                    Charset op5EnCharset = Charset.forName("UTF-8");
                    Intrinsics.a((Object) op5EnCharset, "Charset.forName(\"UTF-8\")");
                    op5En = new String(op5EnBytes, op5EnCharset);
                }
                byte[] questionHiBytes = Base64.decode(encodedQuestionHi, 0);
                Intrinsics.a((Object) questionHiBytes, "Base64.decode(encodedQuestionHi, Base64.DEFAULT)");
                Charset questionHiCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) questionHiCharset, "Charset.forName(\"UTF-8\")");
                String questionHi = new String(questionHiBytes, questionHiCharset);
                byte[] op1HiBytes = Base64.decode(encodedOp1Hi, 0);
                Intrinsics.a((Object) op1HiBytes, "Base64.decode(encodedOp1Hi, Base64.DEFAULT)");
                Charset op1HiCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op1HiCharset, "Charset.forName(\"UTF-8\")");
                String op1Hi = new String(op1HiBytes, op1HiCharset);
                byte[] op2HiBytes = Base64.decode(encodedOp2Hi, 0);
                Intrinsics.a((Object) op2HiBytes, "Base64.decode(encodedOp2Hi, Base64.DEFAULT)");
                Charset op2HiCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op2HiCharset, "Charset.forName(\"UTF-8\")");
                String op2Hi = new String(op2HiBytes, op2HiCharset);
                byte[] op3HiBytes = Base64.decode(encodedOp3Hi, 0);
                Intrinsics.a((Object) op3HiBytes, "Base64.decode(encodedOp3Hi, Base64.DEFAULT)");
                Charset op3HiCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op3HiCharset, "Charset.forName(\"UTF-8\")");
                String op3Hi = new String(op3HiBytes, op3HiCharset);
                byte[] op4HiBytes = Base64.decode(encodedOp4Hi, 0);
                Intrinsics.a((Object) op4HiBytes, "Base64.decode(encodedOp4Hi, Base64.DEFAULT)");
                Charset op4HiCharset = Charset.forName("UTF-8");
                Intrinsics.a((Object) op4HiCharset, "Charset.forName(\"UTF-8\")");
                String op4Hi = new String(op4HiBytes, op4HiCharset);
                String op5Hi = null;
                if (encodedOp5Hi != null) {
                    byte[] op5HiBytes = Base64.decode(encodedOp5Hi, 0);
                    Intrinsics.a((Object) op5HiBytes, "Base64.decode(encodedOp5Hi, Base64.DEFAULT)");
                    Charset op5HiCharset = Charset.forName("UTF-8");
                    Intrinsics.a((Object) op5HiCharset, "Charset.forName(\"UTF-8\")");
                    op5Hi = new String(op5HiBytes, op5HiCharset);
                }
                Question question;
                // The option count is decided by op5_en alone. When it is present, op5_hi and
                // op5_img must also be present or this item throws. When it is absent, any op5_hi
                // or op5_img is ignored.
                if (op5En != null) {
                    question = new Question(id, questionEn, correct, new String[]{op1En, op2En, op3En, op4En, op5En});
                    if (op5Hi == null) {
                        Intrinsics.a();
                        throw null;
                    }
                    // Hindi option texts go to setHints and image names to setAnswers, in the same
                    // order as the English options. Index k means the same option in all three
                    // arrays.
                    question.setHints(new String[]{op1Hi, op2Hi, op3Hi, op4Hi, op5Hi});
                    Intrinsics.a((Object) op1Img, "op1_img");
                    Intrinsics.a((Object) op2Img, "op2_img");
                    Intrinsics.a((Object) op3Img, "op3_img");
                    Intrinsics.a((Object) op4Img, "op4_img");
                    if (op5Img == null) {
                        Intrinsics.a();
                        throw null;
                    }
                    question.setAnswers(new String[]{op1Img, op2Img, op3Img, op4Img, op5Img});
                } else {
                    question = new Question(id, questionEn, correct, new String[]{op1En, op2En, op3En, op4En});
                    question.setHints(new String[]{op1Hi, op2Hi, op3Hi, op4Hi});
                    Intrinsics.a((Object) op1Img, "op1_img");
                    Intrinsics.a((Object) op2Img, "op2_img");
                    Intrinsics.a((Object) op3Img, "op3_img");
                    Intrinsics.a((Object) op4Img, "op4_img");
                    question.setAnswers(new String[]{op1Img, op2Img, op3Img, op4Img});
                }
                question.setQuestionHi(questionHi);
                question.setImageUrl(qImage);
                question.setExplanation(solution);
                question.setType(solType);
                question.setSubject(subject);
                // Items are appended in response order. Nothing here clears the list, so a
                // repeated response adds duplicates.
                PracticeFragment.getResults(this.fragment).add(question);
            }
            // Without a user, results are shown straight away. With a user, documents are fetched
            // first.
            if (PracticeFragment.getUser(this.fragment) == null) {
                PracticeFragment.showResultsFor(this.fragment, false, false, null);
            } else {
                PracticeFragment.fetchDocumentsFor(this.fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
