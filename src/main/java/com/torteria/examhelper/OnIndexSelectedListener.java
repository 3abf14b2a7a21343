package com.torteria.examhelper;

/**
 * Callback that receives one selected position as an int index.
 */
public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
