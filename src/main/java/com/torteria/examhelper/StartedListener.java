/*
 * Callback for when a set of questions starts, either with the list alone or with the list, a
 * question count and a total time. StartedListenerDefaults fills in a default total time before
 * calling the three-argument form.
 */
package com.torteria.examhelper;

import com.torteria.examhelper.model.Question;

import java.util.ArrayList;

public interface StartedListener {
    void onStarted(ArrayList<Question> questionList);

    void onStarted(ArrayList<Question> questionList, int totalQuestions, long totalTime);

    public static final class StartedListenerDefaults {
        /**
         * When mask has the bit value 4 set, totalTime is replaced with 300000 whatever was
         * passed; mask 0 keeps the passed value. A non-null handler is refused with an exception.
         */
        public static void onStarted(StartedListener startedListener, ArrayList questions, int totalQuestions, long totalTime, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    totalTime = 300000;
                }
                startedListener.onStarted(questions, totalQuestions, totalTime);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStarted");
        }
    }
}
