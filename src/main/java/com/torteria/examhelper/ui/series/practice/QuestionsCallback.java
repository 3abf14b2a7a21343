/*
 * Handles the Retrofit reply for a practice question set on the fragment's behalf. Each array
 * entry is read field by field with Gson, its English and Hindi texts are Base64-decoded as UTF-8,
 * and a Question with four or five options is built from them. Both callbacks do nothing once the
 * fragment has no activity, and any exception in onResponse is sent on to onFailure, which ends
 * the screen with an error toast. Questions added before such an exception stay in the fragment's
 * results.
 */
package com.torteria.examhelper.ui.series.practice;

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

/**
 * Turns the "questions" array of the response into Question objects and appends them to the
 * fragment's results. It then either shows the intro or, for a signed-in user, fetches documents.
 */
public final class QuestionsCallback implements Callback<JsonObject> {
    /**
     * The fragment whose results list, user and follow-up screens this callback drives; it is set
     * once at construction.
     */
    final PracticeFragment fragment;

    QuestionsCallback(PracticeFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    /**
     * No usable reply (no network, a timeout, or a body onResponse cannot read): the error is shown
     * and the screen closed, so the user is not left at the loader.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // With the fragment detached there is no activity to finish, so nothing is shown and the
        // failure is dropped.
        if (this.fragment.getActivity() != null) {
            this.fragment.showToastRes(R.string.something_went_wrong);
            this.fragment.getActivity().finish();
        }
    }

    /**
     * Retrofit on Android delivers this callback on the main thread by default.
     */
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Any exception in this block, whether from a null body, a missing field or bad Base64, is
        // printed and handled as a failed request by onFailure.
        try {
            // This is checked before anything else, so a reply that arrives after the fragment
            // detached leaves both the results and the screen unchanged.
            if (this.fragment.getActivity() == null) {
                // Returning here also skips onFailure, so a detached fragment gets neither results
                // nor a toast.
                return;
            }
            // A null response or body below never returns normally, and the catch then reports
            // the failure.
            if (response == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            JsonObject body = response.body();
            // body() is null for a non-2xx reply, so an HTTP error status also lands in onFailure
            // through the catch.
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A missing questions key makes get return null, the check below then throws, and the
            // catch turns that into onFailure.
            JsonElement questions = body.get("questions");
            Intrinsics.checkExpressionValueIsNotNull(questions, "body!!.get(\"questions\")");
            // getAsJsonArray throws if questions is not an array; an empty array adds nothing and
            // still goes on to the intro or the document fetch.
            for (JsonElement item : questions.getAsJsonArray()) {
                Intrinsics.checkExpressionValueIsNotNull(item, "item");
                JsonObject jsonItem = item.getAsJsonObject();
                // Each required field follows the same pattern of get, null check, then a typed
                // getter, so any absent key or wrong type aborts the whole reply, not just this
                // entry.
                JsonElement idJson = jsonItem.get("id");
                Intrinsics.checkExpressionValueIsNotNull(idJson, "jsonItem[\"id\"]");
                // getAsInt also parses a numeric string; anything else throws and aborts the
                // reply.
                int id = idJson.getAsInt();
                JsonElement questionEnJson = jsonItem.get("question_en");
                Intrinsics.checkExpressionValueIsNotNull(questionEnJson, "jsonItem.get(\"question_en\")");
                // getAsString returns the element's text, and for a number it yields its decimal
                // form.
                String encodedQuestionEn = questionEnJson.getAsString();
                JsonElement op1EnJson = jsonItem.get("op1_en");
                Intrinsics.checkExpressionValueIsNotNull(op1EnJson, "jsonItem.get(\"op1_en\")");
                String encodedOp1En = op1EnJson.getAsString();
                JsonElement op2EnJson = jsonItem.get("op2_en");
                Intrinsics.checkExpressionValueIsNotNull(op2EnJson, "jsonItem.get(\"op2_en\")");
                String encodedOp2En = op2EnJson.getAsString();
                JsonElement op3EnJson = jsonItem.get("op3_en");
                Intrinsics.checkExpressionValueIsNotNull(op3EnJson, "jsonItem.get(\"op3_en\")");
                String encodedOp3En = op3EnJson.getAsString();
                JsonElement op4EnJson = jsonItem.get("op4_en");
                Intrinsics.checkExpressionValueIsNotNull(op4EnJson, "jsonItem.get(\"op4_en\")");
                String encodedOp4En = op4EnJson.getAsString();
                // The fifth option is optional: has() guards it, and when the key is absent the
                // value is null, which later selects the four-option branch.
                String encodedOp5En = jsonItem.has("op5_en") ? jsonItem.get("op5_en").getAsString() : null;
                JsonElement questionHiJson = jsonItem.get("question_hi");
                Intrinsics.checkExpressionValueIsNotNull(questionHiJson, "jsonItem.get(\"question_hi\")");
                String encodedQuestionHi = questionHiJson.getAsString();
                JsonElement op1HiJson = jsonItem.get("op1_hi");
                Intrinsics.checkExpressionValueIsNotNull(op1HiJson, "jsonItem.get(\"op1_hi\")");
                String encodedOp1Hi = op1HiJson.getAsString();
                JsonElement op2HiJson = jsonItem.get("op2_hi");
                Intrinsics.checkExpressionValueIsNotNull(op2HiJson, "jsonItem.get(\"op2_hi\")");
                String encodedOp2Hi = op2HiJson.getAsString();
                JsonElement op3HiJson = jsonItem.get("op3_hi");
                Intrinsics.checkExpressionValueIsNotNull(op3HiJson, "jsonItem.get(\"op3_hi\")");
                String encodedOp3Hi = op3HiJson.getAsString();
                JsonElement op4HiJson = jsonItem.get("op4_hi");
                Intrinsics.checkExpressionValueIsNotNull(op4HiJson, "jsonItem.get(\"op4_hi\")");
                String encodedOp4Hi = op4HiJson.getAsString();
                // The Hindi fifth option uses the same optional pattern, and only the English one
                // decides the option count further down.
                String encodedOp5Hi = jsonItem.has("op5_hi") ? jsonItem.get("op5_hi").getAsString() : null;
                JsonElement correctJson = jsonItem.get("correct");
                Intrinsics.checkExpressionValueIsNotNull(correctJson, "jsonItem.get(\"correct\")");
                // correct is kept as the raw integer from the reply and passed to the Question
                // constructor unchanged.
                int correct = correctJson.getAsInt();
                JsonElement qImageJson = jsonItem.get("q_image");
                Intrinsics.checkExpressionValueIsNotNull(qImageJson, "jsonItem.get(\"q_image\")");
                // The image fields are read as strings and never decoded; op5_img follows the same
                // optional rule as the fifth texts.
                String qImage = qImageJson.getAsString();
                JsonElement op1ImgJson = jsonItem.get("op1_img");
                Intrinsics.checkExpressionValueIsNotNull(op1ImgJson, "jsonItem.get(\"op1_img\")");
                String op1Img = op1ImgJson.getAsString();
                JsonElement op2ImgJson = jsonItem.get("op2_img");
                Intrinsics.checkExpressionValueIsNotNull(op2ImgJson, "jsonItem.get(\"op2_img\")");
                String op2Img = op2ImgJson.getAsString();
                JsonElement op3ImgJson = jsonItem.get("op3_img");
                Intrinsics.checkExpressionValueIsNotNull(op3ImgJson, "jsonItem.get(\"op3_img\")");
                String op3Img = op3ImgJson.getAsString();
                JsonElement op4ImgJson = jsonItem.get("op4_img");
                Intrinsics.checkExpressionValueIsNotNull(op4ImgJson, "jsonItem.get(\"op4_img\")");
                String op4Img = op4ImgJson.getAsString();
                String op5Img = jsonItem.has("op5_img") ? jsonItem.get("op5_img").getAsString() : null;
                JsonElement solutionJson = jsonItem.get("solution");
                Intrinsics.checkExpressionValueIsNotNull(solutionJson, "jsonItem.get(\"solution\")");
                // solution, subject and sol_type are also used as received, with no Base64 step.
                String solution = solutionJson.getAsString();
                JsonElement subjectJson = jsonItem.get("subject");
                Intrinsics.checkExpressionValueIsNotNull(subjectJson, "jsonItem.get(\"subject\")");
                String subject = subjectJson.getAsString();
                JsonElement solTypeJson = jsonItem.get("sol_type");
                Intrinsics.checkExpressionValueIsNotNull(solTypeJson, "jsonItem.get(\"sol_type\")");
                // sol_type must be an integer, and it is the last field read before decoding
                // starts.
                int solType = solTypeJson.getAsInt();
                // Question and option texts arrive as Base64-encoded UTF-8
                byte[] questionEnBytes = Base64.decode(encodedQuestionEn, Base64.DEFAULT);
                // Base64.DEFAULT selects the standard alphabet, and the bytes are then read as
                // text with an explicit charset, not the platform default.
                Intrinsics.checkExpressionValueIsNotNull(questionEnBytes, "Base64.decode(encodedQuestionEn, Base64.DEFAULT)");
                // Malformed input throws IllegalArgumentException and ends in the catch.
                Charset questionEnCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(questionEnCharset, "Charset.forName(\"UTF-8\")");
                String questionEn = new String(questionEnBytes, questionEnCharset);
                // The same decode-then-UTF-8 steps repeat for each of the four fixed English
                // options.
                byte[] op1EnBytes = Base64.decode(encodedOp1En, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op1EnBytes, "Base64.decode(encodedOp1En, Base64.DEFAULT)");
                Charset op1EnCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op1EnCharset, "Charset.forName(\"UTF-8\")");
                String op1En = new String(op1EnBytes, op1EnCharset);
                byte[] op2EnBytes = Base64.decode(encodedOp2En, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op2EnBytes, "Base64.decode(encodedOp2En, Base64.DEFAULT)");
                Charset op2EnCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op2EnCharset, "Charset.forName(\"UTF-8\")");
                String op2En = new String(op2EnBytes, op2EnCharset);
                byte[] op3EnBytes = Base64.decode(encodedOp3En, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op3EnBytes, "Base64.decode(encodedOp3En, Base64.DEFAULT)");
                Charset op3EnCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op3EnCharset, "Charset.forName(\"UTF-8\")");
                String op3En = new String(op3EnBytes, op3EnCharset);
                byte[] op4EnBytes = Base64.decode(encodedOp4En, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op4EnBytes, "Base64.decode(encodedOp4En, Base64.DEFAULT)");
                Charset op4EnCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op4EnCharset, "Charset.forName(\"UTF-8\")");
                String op4En = new String(op4EnBytes, op4EnCharset);
                // op5En stays null when the reply had no op5_en, and that null is what later picks
                // the four-option Question.
                String op5En = null;
                if (encodedOp5En != null) {
                    byte[] op5EnBytes = Base64.decode(encodedOp5En, Base64.DEFAULT);
                    Intrinsics.checkExpressionValueIsNotNull(op5EnBytes, "Base64.decode(encodedOp5En, Base64.DEFAULT)");
                    Charset op5EnCharset = Charset.forName("UTF-8");
                    Intrinsics.checkExpressionValueIsNotNull(op5EnCharset, "Charset.forName(\"UTF-8\")");
                    op5En = new String(op5EnBytes, op5EnCharset);
                }
                // The Hindi texts go through identical decoding, so a malformed Hindi field fails
                // the reply just as an English one would.
                byte[] questionHiBytes = Base64.decode(encodedQuestionHi, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(questionHiBytes, "Base64.decode(encodedQuestionHi, Base64.DEFAULT)");
                // An explicit UTF-8 charset keeps multi-byte characters intact regardless of the
                // device's default charset.
                Charset questionHiCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(questionHiCharset, "Charset.forName(\"UTF-8\")");
                String questionHi = new String(questionHiBytes, questionHiCharset);
                byte[] op1HiBytes = Base64.decode(encodedOp1Hi, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op1HiBytes, "Base64.decode(encodedOp1Hi, Base64.DEFAULT)");
                Charset op1HiCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op1HiCharset, "Charset.forName(\"UTF-8\")");
                String op1Hi = new String(op1HiBytes, op1HiCharset);
                byte[] op2HiBytes = Base64.decode(encodedOp2Hi, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op2HiBytes, "Base64.decode(encodedOp2Hi, Base64.DEFAULT)");
                Charset op2HiCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op2HiCharset, "Charset.forName(\"UTF-8\")");
                String op2Hi = new String(op2HiBytes, op2HiCharset);
                byte[] op3HiBytes = Base64.decode(encodedOp3Hi, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op3HiBytes, "Base64.decode(encodedOp3Hi, Base64.DEFAULT)");
                Charset op3HiCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op3HiCharset, "Charset.forName(\"UTF-8\")");
                String op3Hi = new String(op3HiBytes, op3HiCharset);
                byte[] op4HiBytes = Base64.decode(encodedOp4Hi, Base64.DEFAULT);
                Intrinsics.checkExpressionValueIsNotNull(op4HiBytes, "Base64.decode(encodedOp4Hi, Base64.DEFAULT)");
                Charset op4HiCharset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(op4HiCharset, "Charset.forName(\"UTF-8\")");
                String op4Hi = new String(op4HiBytes, op4HiCharset);
                // Null unless op5_hi was present, in the same way as op5En.
                String op5Hi = null;
                if (encodedOp5Hi != null) {
                    byte[] op5HiBytes = Base64.decode(encodedOp5Hi, Base64.DEFAULT);
                    Intrinsics.checkExpressionValueIsNotNull(op5HiBytes, "Base64.decode(encodedOp5Hi, Base64.DEFAULT)");
                    Charset op5HiCharset = Charset.forName("UTF-8");
                    Intrinsics.checkExpressionValueIsNotNull(op5HiCharset, "Charset.forName(\"UTF-8\")");
                    op5Hi = new String(op5HiBytes, op5HiCharset);
                }
                // The option count depends on the English fifth option alone: with op5_en present,
                // op5_hi and op5_img must be present too, or the null checks below throw and the
                // reply fails.
                Question question;
                if (op5En != null) {
                    // The constructor gets the id, the English question text, correct, and the
                    // English options in order from 1 to 5.
                    question = new Question(id, questionEn, correct, new String[]{op1En, op2En, op3En, op4En, op5En});
                    if (op5Hi == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Hindi option texts are passed to setHints in the same order as the English
                    // options.
                    question.setHints(new String[]{op1Hi, op2Hi, op3Hi, op4Hi, op5Hi});
                    Intrinsics.checkExpressionValueIsNotNull(op1Img, "op1_img");
                    Intrinsics.checkExpressionValueIsNotNull(op2Img, "op2_img");
                    Intrinsics.checkExpressionValueIsNotNull(op3Img, "op3_img");
                    Intrinsics.checkExpressionValueIsNotNull(op4Img, "op4_img");
                    if (op5Img == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The option image strings are passed to setAnswers, index for index with the
                    // option texts.
                    question.setAnswers(new String[]{op1Img, op2Img, op3Img, op4Img, op5Img});
                } else {
                    // Without op5_en, an op5_hi or op5_img that is present is still read and
                    // decoded but left out of the Question.
                    question = new Question(id, questionEn, correct, new String[]{op1En, op2En, op3En, op4En});
                    question.setHints(new String[]{op1Hi, op2Hi, op3Hi, op4Hi});
                    Intrinsics.checkExpressionValueIsNotNull(op1Img, "op1_img");
                    Intrinsics.checkExpressionValueIsNotNull(op2Img, "op2_img");
                    Intrinsics.checkExpressionValueIsNotNull(op3Img, "op3_img");
                    Intrinsics.checkExpressionValueIsNotNull(op4Img, "op4_img");
                    question.setAnswers(new String[]{op1Img, op2Img, op3Img, op4Img});
                }
                // The remaining fields go to setters as the code stands: solution to setImageUrl,
                // q_image to setExplanation, sol_type to setSequence and subject to setType.
                question.setQuestionHi(questionHi);
                question.setImageUrl(solution);
                question.setExplanation(qImage);
                question.setSequence(solType);
                question.setType(subject);
                // Each question is added to the fragment's shared results list as soon as it is
                // built, in array order.
                PracticeFragment.getResults(this.fragment).add(question);
            }
            // Without a user, the intro is shown straight away. With a user, documents are fetched
            // first.
            if (PracticeFragment.getUser(this.fragment) == null) {
                PracticeFragment.showIntroFor(this.fragment, false, false, null);
            } else {
                // This runs only after every entry has been added, so it sees the complete results
                // list.
                PracticeFragment.fetchDocumentsFor(this.fragment);
            }
        } catch (Exception e) {
            // The trace is printed before onFailure, which does nothing more if the fragment has
            // detached in the meantime.
            e.printStackTrace();
            // Passing the caught exception as the Throwable makes a parse error look to the user
            // like a network failure, with the same toast and the same exit.
            onFailure(call, e);
        }
    }
}
