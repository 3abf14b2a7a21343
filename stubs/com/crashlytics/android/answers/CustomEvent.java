// Stand-in for Fabric Answers' CustomEvent (not served): an event under the app's own name.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String eventName) {
        put("eventName", eventName);
    }
}
