/*
 * Supplies the account authenticator that the authorization service hands to the system. It
 * answers addAccount and confirmCredentials with null and throws UnsupportedOperationException
 * from every other account call, so it holds no credentials or tokens.
 */
package com.selreno.bigday.service

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

class BDAuthenticator(context: Context): AbstractAccountAuthenticator(context) {
    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<String>,
        options: Bundle
    ): Bundle? {
        // No account is created here and no result bundle is returned.
        return null
    }

    /**
     * This and the other throwing overrides make any request for properties, tokens, labels,
     * credential updates or features fail with an exception instead of returning a result.
     */
    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle = throw UnsupportedOperationException()

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle = throw UnsupportedOperationException()

    override fun getAuthTokenLabel(authTokenType: String): String = throw UnsupportedOperationException()

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle = throw UnsupportedOperationException()

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ): Bundle = throw UnsupportedOperationException()

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle? = null

}
