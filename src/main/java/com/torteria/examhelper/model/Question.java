/*
 * Holds one question's id, text, points and options, fixed at construction, with mutable answer,
 * hint, note, explanation, image, flag, sequence, selection, timestamp, type and resource-path
 * fields. It passes between Android components as a Parcelable, and its Parcel constructor reads
 * fields in the exact order writeToParcel writes them. A second group of getters and setters at
 * the end exposes the same fields under other names, so two names can read one value. For example,
 * getCorrect and getCorrectOption both return points, and setOptionsHindi replaces the array that
 * getHints returns.
 */
package com.torteria.examhelper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes the structure of a single question.
 * This structure contains a final question string and various string options.
 * The exact answer, hints, note, explanation is also stored in the
 * structure.
 */
public final class Question implements Parcelable {

    // question id
    private final int id;
    // question string
    private final String text;
    // answer options
    private final String[] options;
    // correct answers
    private String[] answers;
    // hints
    private String[] hints;
    // explanation
    private String explanation;
    // note of the question
    private String note;
    // tells if question is marked
    private boolean flagged;
    // sequence of question
    private int sequence;
    // selected option
    private Integer selectedOption;
    // optional image
    private String imageUrl;
    // timestamp (default zero)
    private long timestamp;
    // type of question
    private String type;
    // points of the question
    private final int points;

    /** Where this question's images are kept; saved with a bookmark. */
    private String resPath;

    public Question(int id, String question, int point, String[] options) {
        this.id = id;
        this.text = question;
        this.points = point;
        this.options = options;
        // A fresh question has selectedOption -1 rather than null. After a parcel round trip, the
        // stored value is kept, including null.
        this.selectedOption = -1;
    }

    public final int getPoints() {
        return points;
    }

    public final int getId() {
        return id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String[] getAnswers() {
        return answers;
    }

    public final String[] getOptions() {
        return options;
    }

    public final String[] getHints() {
        return hints;
    }

    public final String getExplanation() {
        return explanation;
    }

    public final String getText() {
        return text;
    }

    public final String getNote() {
        return note;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final int getSequence() {
        return sequence;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getType() {
        return type;
    }

    public final Integer getSelectedOption() {
        return selectedOption;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public Question(Parcel parcel) {
        // The four-argument constructor runs first, reading id, text, points and options. It sets
        // selectedOption to -1, which is replaced below.
        this(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.createStringArray());
        this.explanation = parcel.readString();
        this.answers = parcel.createStringArray();
        this.imageUrl = parcel.readString();
        this.sequence = parcel.readInt();
        // flagged is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        this.flagged = parcel.readByte() != (byte)0;
        // readValue returns whatever writeValue stored. A null written for selectedOption reads
        // back as null, and any non-Integer value also becomes null.
        Object selectedValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.selectedOption = selectedValue instanceof Integer ? (Integer) selectedValue : null;
        this.timestamp = parcel.readLong();
        this.hints = parcel.createStringArray();
        this.note = parcel.readString();
        this.type = parcel.readString();
        this.resPath = parcel.readString();
    }

    public final String getResPath() {
        return resPath;
    }

    public final void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public final void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public final void setHints(String[] hints) {
        this.hints = hints;
    }

    public final void setAnswers(String[] answers) {
        this.answers = answers;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final void setSelectedOption(Integer option) {
        this.selectedOption = option;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, text, points, options, explanation, answers, imageUrl, sequence, flagged,
     * selectedOption, timestamp, hints, note, type, resPath. Question(Parcel) depends on exactly
     * this sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(text);
        parcel.writeInt(points);
        parcel.writeStringArray(options);
        parcel.writeString(explanation);
        parcel.writeStringArray(answers);
        parcel.writeString(imageUrl);
        parcel.writeInt(sequence);
        parcel.writeByte((byte) (flagged ? 1 : 0));
        // writeValue tags the value's type, so a null selection survives the trip, which writeInt
        // could not carry.
        parcel.writeValue(selectedOption);
        parcel.writeLong(timestamp);
        parcel.writeStringArray(hints);
        parcel.writeString(note);
        parcel.writeString(type);
        parcel.writeString(resPath);
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<Question> {

        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        public Question[] newArray(int size) {
            return new Question[size];
        }
    }

    // Names the bookmark store and the review and practice screens use for the same fields; the
    // column mapping is the one TemporaryTestDb lists.
    public final String getQuestion() {
        return text;
    }

    /**
     * Returns note, the same value getNote returns; setQuestionHi writes that field too.
     */
    public final String getQuestionHindi() {
        return note;
    }

    public final void setQuestionHi(String questionHi) {
        this.note = questionHi;
    }

    /**
     * getCorrect and getCorrectOption both return points, the value getPoints gives.
     */
    public final int getCorrect() {
        return points;
    }

    public final int getCorrectOption() {
        return points;
    }

    /**
     * Returns the explanation field, while getSolution below returns imageUrl.
     */
    public final String getQuestionImage() {
        return explanation;
    }

    public final String getSolution() {
        return imageUrl;
    }

    /**
     * Returns sequence as set by setSequence or read from the parcel.
     */
    public final int getStatus() {
        return sequence;
    }

    /**
     * Returns the hints array itself, so changes to its elements also show through getHints.
     */
    public final String[] getOptionsHindi() {
        return hints;
    }

    public final void setOptionsHindi(String[] optionsHindi) {
        this.hints = optionsHindi;
    }

    /**
     * Returns answers, the array getAnswers also returns; setOptionImages replaces it for both.
     */
    public final String[] getOptionImages() {
        return answers;
    }

    public final void setOptionImages(String[] optionImages) {
        this.answers = optionImages;
    }

    /**
     * Returns type, which is set through setType or read from the parcel.
     */
    public final String getSubject() {
        return type;
    }

    /**
     * Returns selectedOption, so it is -1 on a fresh question and null after
     * setSelectedOption(null).
     */
    public final Integer getMarked() {
        return selectedOption;
    }
}
