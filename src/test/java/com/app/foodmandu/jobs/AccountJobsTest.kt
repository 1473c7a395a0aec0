/*
 * Robolectric tests of the account flows against the test rule's fake backend, whose JSON store
 * holds tokens, users and the records that requests create. Each test sets up the session through
 * LoginSession, builds real activities or fragments, fills fields and clicks. It then checks the
 * backend store, the local UserInfo row, toasts, dialogs or the next started activity. fill
 * returns each field's error text, owner maps the session token to its backend user, and open
 * hosts one fragment in AccountContainerActivity.
 */
package com.app.foodmandu.jobs

import android.app.*
import android.view.View
import android.widget.EditText
import com.app.foodmandu.R.string.*
import com.app.foodmandu.apiInterface.*
import com.app.foodmandu.feature.signup.SignupFragment
import com.activeandroid.query.Select
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.mvpArch.feature.account.*
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.login.*
import com.app.foodmandu.mvpArch.feature.splashScreen.*
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment
import com.app.foodmandu.network.FoodManduRestClient
import com.app.foodmandu.testing.AppTestRule
import com.app.foodmandu.feature.shared.repository.HostActivityRepository
import com.google.gson.JsonParser.parseString as json
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication as ctx
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper as idle
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val app = AppTestRule()
    private val store get() = app.backend.store
    /**
     * Maps a token string to an object that holds userId.
     */
    private val tokens get() = store["tokens"].asJsonObject
    /**
     * The argument is the expected value, so a failure reports expected and actual the right way
     * round.
     */
    private infix fun Any?.eq(e: Any?) = assertEquals(e, this)
    /**
     * Removes any "Bearer " prefix before the lookup; the result is null when the backend does not
     * know the token, for example after logout.
     */
    private fun owner() = tokens[LoginSession.token().removePrefix("Bearer ")]?.asJsonObject?.get("userId")?.asInt
    /**
     * Null when no user has that id or the field is missing; a9 uses this to show that the account
     * was deleted.
     */
    private fun user(id: Int, f: String) = store["users"].asJsonArray.map { it.asJsonObject }.find { it["id"].asInt == id }?.get(f)?.asString
    private fun strs(vararg id: Int) = id.map { ctx().getString(it) }
    /**
     * zip pairs each field with one comma-separated value and stops at the shorter list, so ","
     * gives two empty strings. After the click it returns each field's error, with null meaning
     * the field passed.
     */
    private fun fill(b: View, vararg e: EditText, v: String) =
        e.zip(v.split(",")).forEach { it.first.setText(it.second) }.let { b.performClick(); e.map { it.error?.toString() } }
    /**
     * Logs user 1 in locally and registers t1 on the backend, so the app and the backend agree on
     * the session.
     */
    private fun asRam() = LoginSession.saveToken("t1", null, true).also { tokens.add("t1", json("{userId:1}")) }
    /**
     * Gives "userId firstName" for the first stored UserInfo row, or null when no row is saved.
     */
    private fun stored() = Select().from(UserInfo::class.java).executeSingle<UserInfo>()?.run { "$userId $firstName" }
    private fun splash() = buildActivity(SplashScreenActivity::class.java).setup().get()
    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call sees the next
     * started activity; the result is null when none was started.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    private fun login() = buildActivity(LoginActivity::class.java).setup().get()
    /**
     * Returns fragment 0, which must be the one requested through the intent.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> open() = buildActivity(AccountContainerActivity::class.java,
        AccountContainerActivity.intent(ctx(), F::class.java)).setup().get().supportFragmentManager.fragments[0] as F

    @Test
    fun a1_splashGuestTokenThenGoesOn() {
        val s = splash()
        // With nobody logged in, the splash registers exactly one new token and loads two home
        // categories.
        tokens.size() eq 1
        (s.presenter as SplashScreenPresenter).homeCategories!!.size eq 2
        next(s) eq SplashScreenActivity.PREFERRED_LOCATION
    }

    @Test
    fun a1_splashKeepsTokenOrShowsError() {
        // When a token is already saved, the splash moves on without the backend issuing another
        // token.
        LoginSession.saveToken("g", null, false)
        assertTrue(next(splash()) != null && tokens.size() == 0)
        LoginSession.clear()
        // With the backend stopped, the token request fails, so the splash starts nothing and
        // shows a toast.
        app.backend.stop()
        assertTrue(next(splash()) == null && toast().isNotEmpty())
    }

    @Test
    fun a2_splashSocialLogin() {
        // The saved social login is used at splash, and the token it produces belongs to user 2.
        LoginSession.saveLogin(LoginResponseDto(), SocialLogin("facebook", "fb-1002", null, "Sita"))
        splash()
        owner() eq 2
    }

    @Test
    fun a3_loginWithPasswordStoresToken() {
        // appThreads is called before the activity is built; waitFor then polls until the login
        // screen finishes.
        app.appThreads()
        val a = login()
        a.binding.run { fill(btnLogin, etUsername, etPassword, v = "ram@example.com,secret123") }
        app.waitFor { a.isFinishing }
        // Checks the backend token owner, the session flag and the locally stored profile
        // together.
        assertTrue(owner() == 1 && LoginSession.isLoggedIn() && stored() == "1 Ram")
    }

    @Test
    fun a4_socialLoginLinksAccount() {
        val a = login()
        // The social account details come from this system property during the click; clearing it
        // in finally keeps it from leaking into other tests.
        System.setProperty("social.account", "n@x.com, New One")
        try { a.binding.btnSocialLogin.performClick() } finally { System.clearProperty("social.account") }
        // A new user, id 3, is created with its social provider recorded; the stored first name is
        // the first word of the name given.
        assertTrue(owner() == 3 && user(3, "socialProvider") == "facebook" && a.isFinishing && stored() == "3 New")
    }

    @Test
    fun a5_signUpCreatesAccount() {
        open<SignupFragment>().binding!!.run { fill(btnSignUp, etFirstName, etLastName, etEmail, etMobile, etPassword, v = "Hari,Bista,h@x.com,9800000009,pw12345") }
        // The new account gets the next id, 3, and the backend keeps its password exactly as
        // entered.
        user(3, "password") eq "pw12345"
    }

    @Test
    fun a6_forgotPasswordRequestsReset() {
        val a = login()
        a.binding.tvForgotPassword.performClick()
        // Idling lets the dialog fragment attach before it is read at index 0.
        idle()
        (a.supportFragmentManager.fragments[0] as ForgotPasswordDialog).binding!!.run { fill(btnSubmit, etEmail, v = "ram@example.com") }
        // The reset request is recorded against user 1, whose email was entered.
        store["passwordResets"].asJsonArray[0].asJsonObject["userId"].asInt eq 1
    }

    @Test
    fun a7_changePasswordOnServer() {
        asRam()
        // The values go to the old, new and confirm fields in that order.
        open<ChangePasswordFragment>().binding!!.run { fill(btnSubmit, etOldPassword, etNewPassword, etConfirmPassword, v = "secret123,newpw1,newpw1") }
        user(1, "password") eq "newpw1"
    }

    @Test
    fun a8_profileShownSaved() {
        asRam()
        open<UpdateProfileFragment>().binding!!.run {
            "${tvEmail.text} ${etFirstName.text}" eq "ram@example.com Ram"
            fill(btnSave, etFirstName, etMobile, v = "Ramesh,9811111111")
        }
        // Both edits are saved on the backend, and the local UserInfo row is updated as well.
        user(1, "firstName") + user(1, "mobile") eq "Ramesh9811111111"
        stored() eq "1 Ramesh"
    }

    @Test
    fun a9_deleteAccountAcknowledged() {
        asRam()
        val n = open<DeleteAccountImportantNoteFragment>()
        n.binding!!.run {
            // Ticking and unticking twice shows that the continue button follows the checkbox
            // every time.
            listOf(false, true, false, true).forEach { cbAcknowledge.isChecked = it; continueButton.isEnabled eq it }
            continueButton.performClick()
        }
        idle()
        val d = n.parentFragmentManager.fragments[0] as DeleteAccountFragment
        // check(2) selects the radio button with view id 2, and the backend records reasonId 2.
        d.binding!!.run { rgReasons.check(2); btnDelete.performClick() }
        // The user is gone from the backend, so any field lookup returns null.
        user(1, "id") eq null
        store["deletedAccounts"].asJsonArray[0].asJsonObject["reasonId"].asInt eq 2
        assertTrue(LoginSession.token().isEmpty() && d.requireActivity().isFinishing)
    }

    /**
     * Confirms with the logout dialog's positive button and idles so the result reaches the
     * screen; returns the binding for the caller to check.
     */
    private fun logOut() = open<AccountFragment>().binding!!.apply {
        btnLogOut.performClick()
        (getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun a10_logOutEndsSession() {
        asRam()
        // After logout the login button is shown and t1 is removed from the backend.
        assertTrue(logOut().btnLogin.isShown && !tokens.has("t1"))
    }

    /**
     * Success and failure both write "code body" into got, which stays empty until a callback
     * runs, so waitFor can poll it.
     */
    private class Answer : AsyncHttpResponseHandler() {
        var got = ""
        override fun onSuccess(code: Int, body: String?) { got = "$code $body" }
        override fun onFailure(code: Int, body: String?, e: Throwable?) = onSuccess(code, body)
    }

    @Test
    fun a11_restClientRefreshesToken() {
        // Saves a token that the backend does not know.
        LoginSession.saveToken("old", -1, true)
        val h = Answer()
        FoodManduRestClient.sendRequest(ctx(), "home/categories", h)
        app.waitFor { h.got != "" }
        // The request still gets 200 with a JSON array, the backend now holds exactly one token,
        // and the session is no longer logged in.
        assertTrue(h.got.startsWith("200 [") && tokens.size() == 1 && !LoginSession.isLoggedIn())
    }

    @Test
    fun a3_a7_a8_formChecks() {
        login().binding.run {
            // "," leaves both fields empty, so each shows its empty-field error.
            fill(btnLogin, etUsername, etPassword, v = ",") eq strs(error_empty_username, error_empty_password)
            // The username is flagged as invalid, while the password field has no error.
            fill(btnLogin, etUsername, etPassword, v = "ram,x") eq strs(error_invalid_username) + null
        }
        asRam()
        open<ChangePasswordFragment>().binding!!.run {
            val f = arrayOf(etOldPassword, etNewPassword, etConfirmPassword)
            // An empty old password and five-character new passwords all fail; the next line shows
            // that six characters pass.
            fill(btnSubmit, *f, v = ",abc12,abc12") eq strs(error_old_password, error_new_password, error_confirm_password)
            // Only the confirmation differs, so only the confirm field is flagged.
            fill(btnSubmit, *f, v = "x,abc123,abc124") eq listOf(null, null) + strs(error_password_mismatch)
        }
        open<UpdateProfileFragment>().binding!!.run {
            val f = arrayOf(etFirstName, etLastName, etMobile)
            // Two-letter names and a nine-digit phone number all fail.
            fill(btnSave, *f, v = "Ra,Sh,980000000") eq strs(error_first_name, error_last_name, error_phone_length)
            // Ten digits with a dash fail on format rather than length.
            fill(btnSave, *f, v = "Rama,Shah,980-0000000").last() eq strs(error_phone_format)[0]
        }
        // None of the rejected forms reached the backend: only t1 exists, and user 1's password
        // and first name are unchanged.
        tokens.size() eq 1
        user(1, "password") + user(1, "firstName") eq "secret123Ram"
    }

    @Test
    fun a3_a10_serverErrors() {
        login().binding.run { fill(btnLogin, etUsername, etPassword, v = "ram@example.com,x") }
        // A wrong password shows the server's message as a toast.
        toast() eq "The user name or password is incorrect."
        // t1 is saved locally but not registered on the backend, so the logout request is refused
        // and the logout button stays shown.
        LoginSession.saveToken("t1", null, true)
        assertTrue(logOut().btnLogOut.isShown && toast() == "Please log in first.")
    }

    @Test
    fun a11_noTokenGives401() {
        LoginSession.saveToken("old", -1, false)
        // With the whole token table removed, every request is refused as unauthorised.
        store.remove("tokens")
        val h = List(3) { Answer() }
        // Covers both sendRequest overloads and postRequest.
        FoodManduRestClient.run { sendRequest(ctx(), "x", h[0]); sendRequest(ctx(), h[1], RequestParams(), "x"); postRequest("x", RequestParams(), h[2]) }
        val t = io.reactivex.Single.create<Any?> { HostActivityRepository().getWithTag(ctx(), "x", it) }.test()
        app.waitFor { h.all { it.got != "" } && t.errorCount() > 0 }
        // All three client paths report 401 with the generic text, while the repository's message
        // puts the code in parentheses.
        h.forEach { it.got eq "401 Something went wrong. Please try again." }
        t.assertErrorMessage("Something went wrong (401). Please try again.")
    }
}
