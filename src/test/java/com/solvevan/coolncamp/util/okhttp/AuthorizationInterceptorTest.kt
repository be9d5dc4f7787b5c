/*
 * Checks the id-token refresh against the test server, whose token lifetimes apply to the tokens
 * it issues from then on. With both tokens expired, a request fails with 401 and the stored pair
 * stays as it was. With only the id token expired, home's first request swaps in a new pair whose
 * id token resolves to the user and whose old refresh token no longer does.
 */
package com.solvevan.coolncamp.util.okhttp

import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.MARIE
import com.solvevan.coolncamp.MARIE_PASSWORD
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.startHome
import com.solvevan.coolncamp.util.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import retrofit2.HttpException

/** Requests with an expired id token. */
class AuthorizationInterceptorTest : AppTest() {

    @Test
    fun anExpiredIdTokenIsRefreshedWhileTheRefreshTokenIsValid() {
        // Both expired: the request goes with the stored token, unrefreshed, and is refused.
        server.state.idTokenSeconds = -60
        server.state.refreshTokenSeconds = -60
        signIn(MARIE, MARIE_PASSWORD)
        val stale = PreferencesHelper.idToken to PreferencesHelper.getRefreshToken()
        // The repository comes from Koin's global context, so the request goes through the client
        // the app configured.
        val refused = runCatching { GlobalContext.get().get<CoolnCampRepository>().moi().blockingGet() }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertEquals(stale, PreferencesHelper.idToken to PreferencesHelper.getRefreshToken())

        // Only the id token expired: home's first request refreshes the pair and goes on with it.
        server.state.refreshTokenSeconds = 3600
        signIn(MARIE, MARIE_PASSWORD)
        // Changed only after the second sign-in: the stored id token was issued already expired,
        // while the one the refresh returns is valid for 900 seconds.
        server.state.idTokenSeconds = 900
        val expired = PreferencesHelper.idToken
        val refresh = PreferencesHelper.getRefreshToken()
        startHome()
        assertEquals(MARIE, PreferencesHelper.getUserProfile()?.email)
        assertNotEquals(expired, PreferencesHelper.idToken)
        assertEquals("u1", server.state.userFromIdToken(PreferencesHelper.idToken)?.id)
        // The old refresh token no longer maps to a user, so the refresh replaced it rather than
        // reusing it.
        assertNull(server.state.userFromRefreshToken(refresh))
    }
}
