// Stand-in for the reCAPTCHA Enterprise Android client (com.google.android.recaptcha:recaptcha), which
// the registry does not serve. Only what the app calls: Recaptcha.getClient, RecaptchaClient.execute,
// RecaptchaAction. It answers locally: a client needs a site key, and each execute gives a fresh token
// naming the site key and the action.
package com.google.android.recaptcha

import android.app.Application
import java.util.Base64
import java.util.UUID

object Recaptcha {
    /** A client for the site key; fails when the key is blank. */
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        if (siteKey.isBlank()) {
            Result.failure(IllegalArgumentException("reCAPTCHA site key is missing"))
        } else {
            Result.success(LocalRecaptchaClient(application.packageName, siteKey))
        }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)

        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")
    }
}

/** Tokens are "site key:action:package:time:nonce", base64url-encoded. */
internal class LocalRecaptchaClient(private val packageName: String, private val siteKey: String) : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
        if (action.action.isBlank()) {
            return Result.failure(IllegalArgumentException("reCAPTCHA action is missing"))
        }
        val claims = listOf(siteKey, action.action, packageName, System.currentTimeMillis().toString(), UUID.randomUUID().toString())
        return Result.success(Base64.getUrlEncoder().withoutPadding().encodeToString(claims.joinToString(":").toByteArray()))
    }
}
