/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The key string is forced
 * to exactly 16 characters, and the ciphertext travels as Base64 text without line wraps. Failures
 * are logged to Crashlytics instead of thrown: encrypt then returns an empty string and decrypt
 * returns null.
 */
package com.torteria.examhelper.util

import android.util.Base64
import com.crashlytics.android.Crashlytics
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesCipher {

    companion object {

        fun encrypt(input: String, key: String): String {

            var paddedKey = key
            var encrypted: ByteArray? = null

            try {
                // Pad the key with zeros or cut it to 16 characters
                paddedKey = if (paddedKey.length < 16) {
                    // For example, "exam" becomes "exam000000000000", while a 20-character key
                    // keeps only its first 16 characters.
                    while (paddedKey.length < 16) {
                        paddedKey += "0"
                    }
                    paddedKey
                } else {
                    paddedKey.substring(0, 16)
                }

                // Non-ASCII characters take several UTF-8 bytes, so the key is 16 bytes only for
                // ASCII text. Lengths AES does not accept make init throw, which lands in the
                // catch.
                val skeySpec = SecretKeySpec(paddedKey.toByteArray(Charsets.UTF_8), "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
                encrypted = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.log(e.message)
            }

            // NO_WRAP keeps the output on one line, which decrypt expects when it decodes.
            return if (encrypted == null) "" else String(Base64.encode(encrypted, Base64.NO_WRAP), Charsets.UTF_8)
        }

        fun decrypt(input: String, key: String): String? {
            var paddedKey = key
            var original: ByteArray? = null

            try {
                // Pad the key with zeros or cut it to 16 characters
                paddedKey = if (paddedKey.length < 16) {
                    while (paddedKey.length < 16) {
                        paddedKey += "0"
                    }
                    paddedKey
                } else
                    paddedKey.substring(0, 16)
                val skeySpec = SecretKeySpec(paddedKey.toByteArray(Charsets.UTF_8), "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec)
                // The input must be NO_WRAP Base64 from encrypt. A wrong key most often fails the
                // padding check in doFinal, which gives null.
                original = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP))
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.log(e.message)
            }

            return if (original == null) null else String(original, Charsets.UTF_8)
        }
    }

}
