/*
 * Holds helpers that check internet reachability and turn text that may contain HTML into a
 * Spanned. The companion's init builds one DOTALL pattern from the open-tag, close-tag,
 * self-closing-tag and entity regexes. containsHtml uses that pattern to decide whether fromHtml
 * parses markup or wraps the text unchanged. hasInternet first asks ConnectivityManager for an
 * active network and only then makes a blocking HTTP request.
 */
package com.torteria.examhelper.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

class HtmlUtils {

    companion object {

        /** The companion under the name the review screen reaches it by. */
        @JvmField
        val companion = this

        private var openTagRegex = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)>"
        private var closeTagRegex = "</\\w+>"
        private var selfClosingTagRegex = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)/>"
        private var entityRegex = "&[a-zA-Z][a-zA-Z0-9]+;"
        /**
         * Assigned once in the init block below, after the regex fields have their values.
         */
        private val htmlPattern: Pattern

        val pattern: Pattern
            get() = htmlPattern

        fun hasInternet(context: Context): Boolean {
            return if (!hasActiveNetwork(context))
                false
            else {
                // An empty 204 response means the request reached the internet unchanged
                return try {
                    val url = URL("http://clients3.google.com/generate_204")
                    val urlConnection = url.openConnection() as HttpURLConnection
                    urlConnection.setRequestProperty("User-Agent", "Test")
                    urlConnection.setRequestProperty("Connection", "close")
                    urlConnection.readTimeout = 1500
                    urlConnection.connect()
                    // True only for status 204 with a zero content length. A redirect or a page
                    // served in place of the empty reply gives false.
                    !(urlConnection.responseCode != 204 || urlConnection.contentLength != 0)
                } catch (e: Exception) {
                    // Any failure of the probe, including the 1500 ms read timeout, still reports
                    // true. The result is false only when no network is active or the probe
                    // completes with a different answer.
                    true
                }

            }
        }

        private fun hasActiveNetwork(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo means there is no default network.
            return cm.activeNetworkInfo != null
        }


        fun isEmptyOrNull(string: String): Boolean {
            // The literal text "null" in any case, such as "NULL", counts as empty.
            return TextUtils.isEmpty(string) || string.equals("null", ignoreCase = true)
        }

        fun containsHtml(string: String?): Boolean {
            // find() matches anywhere in the text. For example, "Tom &amp; Jerry" matches through
            // the entity branch, while "a < b" matches nothing.
            return if (string != null) pattern.matcher(string).find() else false
        }

        fun fromHtml(text: String): Spanned? {
            // Empty text, or text that is the word "null", yields null rather than an empty
            // Spanned.
            if (isEmptyOrNull(text)) return null
            return if (containsHtml(text)) {
                // From API 24 the mode-taking overload is used; older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                else
                    Html.fromHtml(text)
            } else {
                // Plain text is wrapped as-is, so characters like a bare ampersand are not
                // interpreted.
                SpannableString(text)
            }
        }

        init {

            openTagRegex = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)>"
            closeTagRegex = "</\\w+>"
            selfClosingTagRegex = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)/>"
            entityRegex = "&[a-zA-Z][a-zA-Z0-9]+;"

            // The first branch needs an opening tag, any text, then a closing tag. For example,
            // "<b>x</b>" matches, but a lone "<b>" matches only through the self-closing or entity
            // branches if those apply.
            val htmlRegex = "($openTagRegex.*$closeTagRegex)|($selfClosingTagRegex)|($entityRegex)"
            // DOTALL lets the text between opening and closing tags span line breaks.
            htmlPattern = Pattern.compile(htmlRegex, Pattern.DOTALL)
        }
    }
}
