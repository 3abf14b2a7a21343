/*
 * Accepts file names made of prefix followed by a dot and only digits, such as numbered parts of
 * one file; the prefix match is case-sensitive.
 */
package com.torteria.examhelper.util;

import java.io.File;
import java.io.FilenameFilter;

final class SplitPartFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String name) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "name");
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.prefix, "justFilename");
        // With prefix data.bin, data.bin.001 passes, while data.bin, data.bin.1a and data.binx.1
        // fail.
        if (!kotlin.text.StringsKt.startsWith(name, this.prefix, false))
            return false;
        String substring = name.substring(this.prefix.length());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.String).substring(startIndex)");
        return new kotlin.text.Regex("^\\.\\d+$").matches(substring);
    }

    SplitPartFilter(String prefix) {
        this.prefix = prefix;
    }

    final String prefix;
}
