/*
 * Two-value choice between Hindi and English.
 */
package com.torteria.examhelper;

public enum Language {
    HINDI, ENGLISH
}
