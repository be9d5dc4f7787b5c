/*
 * Stores app state in the application's shared preferences: legal document ids and URLs, the
 * current stay with its activity filters, pending pre-reservation data, user profile, onboarding
 * and permission flags, email, anonymous id and JWT tokens. Composite values are written as JSON
 * strings through JsonHelper and read back with a Moshi adapter. Every write goes through the
 * private putString, putBoolean and remove helpers. Reads fall back to an empty string or false
 * when a key is absent, and the public accessors turn that into null where a missing value
 * matters.
 */
package com.solvevan.coolncamp.util

import android.util.Log
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.views.animations.ActivitesFiltresMemory
import org.joda.time.LocalDate

object PreferencesHelper {
    val TAG = PreferencesHelper::class.java.simpleName

    private const val LAST_VIEW_MESSAGE_DATE = "LAST_VIEW_MESSAGE_DATE"
    private const val POLITIQUE_ID = "POLITIQUE_ID"
    private const val POLITIQUE_URL = "POLITIQUE_URL"
    private const val CONDITIONS_ID = "CONDITIONS_ID"
    private const val CONDITIONS_URL = "CONDITIONS_URL"
    private const val MON_SEJOUR_ID = "MON_SEJOUR_ID"
    private const val PRE_RESERVATION_INFOS = "PRE_RESERVATION_INFOS"
    private const val USER_PROFILE = "USER_PROFILE"
    private const val HAS_BEEN_ONBOARDED = "HAS_BEEN_ONBOARDED"
    private const val NEED_REDIRECT_AFTER_LOGIN = "NEED_REDIRECT_AFTER_LOGIN"
    private const val NOTIFICATION_PERM_REQUESTED = "NOTIFICATION_PERM_REQUESTED"
    private const val GEOLOC_PERM_REQUESTED = "GEOLOC_PERM_REQUESTED"
    private const val JWT_ID_TOKEN = "JWT_ID_TOKEN"
    private const val JWT_REFRESH_TOKEN = "JWT_REFRESH_TOKEN"
    private const val HAS_SEEN_CATEGORIES_TUTORIAL = "HAS_SEEN_CATEGORIES_TUTORIAL"

    //Anonymous account id
    private const val ANONYMOUS_ID = "ANONYMOUS_ID"
    private const val EMAIL = "EMAIL"

    /**
     * Only one pre-reservation is kept; it is stored as a single JSON object under
     * PRE_RESERVATION_INFOS.
     */
    data class PreReservationInfos(val sejourId: String , val activiteId: String, val preReservationId: String)
    /**
     * The date holds LocalDate.toString() of the last save or refresh. The two plain filter fields
     * come from ActivitesFiltresMemory called with false, and the two "mes" fields from it called
     * with true.
     */
    data class MonSejourMemory(val date: String, val sejourId: String, val animationsFiltresSelectedParticipantsIds: String?=null, val animationsFiltresSelectedCategoriesIds: String?=null,
                               val mesAnimationsFiltresSelectedParticipantsIds: String?=null, val mesAnimationsFiltresSelectedCategoriesIds: String?=null)

    /**
     * Each field is written by its own edit and apply, so the four keys are not updated as one
     * unit.
     */
    fun saveLegal(legal: Legal) {
        putString(POLITIQUE_ID, legal.politique)
        putString(POLITIQUE_URL, legal.urlPolitique)
        putString(CONDITIONS_ID, legal.conditions)
        putString(CONDITIONS_URL, legal.urlConditions)
    }

    /**
     * Each getter returns an empty string until saveLegal has stored a value.
     */
    val politiqueId get() = getString(POLITIQUE_ID)
    val politiqueUrl get() = getString(POLITIQUE_URL)
    val conditionsId get() = getString(CONDITIONS_ID)
    val conditionsUrl get() = getString(CONDITIONS_URL)

    /**
     * Returns null when nothing is stored or the memory has expired; as a side effect, a valid
     * memory is re-dated through getMonSejourMemory.
     */
    fun getMonSejourId(): String?{
        return getMonSejourMemory()?.sejourId
    }

    // Memory is only kept if it was saved today or tomorrow; it is then re-dated to today
    fun getMonSejourMemory(): MonSejourMemory?{
        val json = getString(MON_SEJOUR_ID)

        Log.i(TAG, "getMonSejourMemory() $json")
        // The dates are compared as strings, which works because refresh and save both write
        // LocalDate.toString(). A record saved one day and read the next day matches neither today
        // nor tomorrow, so it is deleted and null is returned.
        val monSejourMemory = if ( json.isNotEmpty()){
            // A malformed stored value makes the Moshi parse throw, and nothing here catches it.
            val monSejourMemory = JsonHelper.moshi.adapter(MonSejourMemory::class.java).fromJson(json)!!
            val aujourd_hui = LocalDate.now()
            val demain = aujourd_hui.plusDays(1)
            if (monSejourMemory.date == aujourd_hui.toString() || monSejourMemory.date == demain.toString())
                monSejourMemory
            else{
                removeMonSejourMemory()
                null
            }
        }else{
            null
        }
        if (monSejourMemory!=null) {
            // Rewrites the record with today's date while keeping the stay id and filters, so each
            // successful read extends its life to the current day.
            refreshMonSejourMemory(monSejourMemory)
        }
        return monSejourMemory
    }

    fun savePreReservationInfos(sejourId: String, activiteId: String, preReservationId: String){
        Log.i(TAG, "Save PreReservation Infos sejourId=$sejourId, activiteId=$activiteId, preReservationId=$preReservationId")
        putString(PRE_RESERVATION_INFOS, JsonHelper.toJson(PreReservationInfos(sejourId, activiteId, preReservationId)))
    }

    fun getPreReservationInfos(): PreReservationInfos?{
        val json = getString(PRE_RESERVATION_INFOS)
        Log.i(TAG, "getPreReservationInfos() $json")
        return if ( json.isNotEmpty()){
            // As with the stay memory, a stored value that cannot be parsed throws here.
            JsonHelper.moshi.adapter(PreReservationInfos::class.java).fromJson(json)!!
        }else{
            null
        }
    }

    fun removePreReservationInfos() {
        Log.i(TAG, "Remove PreReservation Infos")
        remove(PRE_RESERVATION_INFOS)
    }

    fun refreshMonSejourMemory(memory: MonSejourMemory) {
        Log.i(TAG, "refreshMonSejourMemory() $memory")
        val aujourd_hui = LocalDate.now().toString()
        // Same as the stored memory except that the date is replaced by today.
        putString(MON_SEJOUR_ID, JsonHelper.toJson(MonSejourMemory(aujourd_hui, memory.sejourId,
                memory.animationsFiltresSelectedParticipantsIds,
                memory.animationsFiltresSelectedCategoriesIds,
                memory.mesAnimationsFiltresSelectedParticipantsIds,
                memory.mesAnimationsFiltresSelectedCategoriesIds)))
    }

    fun saveMonSejourMemory(sejourId: String) {
        Log.i(TAG, "saveMonSejourMemory() [${ActivitesFiltresMemory.getFiltreParticipants(false)}] [${ActivitesFiltresMemory.getFiltreCategories(false)}] [${ActivitesFiltresMemory.getFiltreParticipants(true)}] [${ActivitesFiltresMemory.getFiltreCategories(true)}]")
        val aujourd_hui = LocalDate.now().toString()
        // The filter state is captured from ActivitesFiltresMemory at the moment of this call;
        // later filter changes are not saved until it is called again.
        putString(MON_SEJOUR_ID, JsonHelper.toJson(
            MonSejourMemory(aujourd_hui, sejourId, ActivitesFiltresMemory.getFiltreParticipants(false), ActivitesFiltresMemory.getFiltreCategories(false),
                ActivitesFiltresMemory.getFiltreParticipants(true), ActivitesFiltresMemory.getFiltreCategories(true))))
    }

    fun removeMonSejourMemory(){
        remove(MON_SEJOUR_ID)
    }

    fun saveUserProfile(profile: UserProfile) {
        putString(USER_PROFILE, JsonHelper.toJson(profile))
    }

    /**
     * Returns null when no profile is stored; cleanUpAfterLogout removes it.
     */
    fun getUserProfile(): UserProfile? {
        val json = PreferencesHelper.getString(USER_PROFILE)
        return if ( json.isEmpty()){
            null
        }else{
            JsonHelper.moshi.adapter(UserProfile::class.java).fromJson(json)!!
        }
    }

    /**
     * Stays false until onboardingTerminated; no method in this object clears it, including the
     * logout clean-up.
     */
    fun hasBeenOnboarded():Boolean {
        return getBoolean(HAS_BEEN_ONBOARDED)
    }

    fun onboardingTerminated(){
        putBoolean(HAS_BEEN_ONBOARDED, true)
    }

    fun getNeedRedirectAfterLogin():Boolean {
        return getBoolean(NEED_REDIRECT_AFTER_LOGIN)
    }

    fun saveNeedRedirectAfterLogin(needRedirect:Boolean){
        putBoolean(NEED_REDIRECT_AFTER_LOGIN, needRedirect)
    }

    fun getHasNotificationPermissionRequested():Boolean {
        return getBoolean(NOTIFICATION_PERM_REQUESTED)
    }

    fun saveHasNotificationPermissionRequested(hasRequested:Boolean){
        putBoolean(NOTIFICATION_PERM_REQUESTED, hasRequested)
    }

    fun getHasGeolocPermissionRequested():Boolean {
        return getBoolean(GEOLOC_PERM_REQUESTED)
    }

    fun saveHasGeolocPermissionRequested(hasRequested:Boolean){
        putBoolean(GEOLOC_PERM_REQUESTED, hasRequested)
    }

    /**
     * An empty stored string counts as no date.
     */
    fun getLastViewMessageDate(): String? {
        return getString(LAST_VIEW_MESSAGE_DATE).takeIf { it.isNotEmpty() }
    }

    fun saveLastViewMessageDate(newDate:String){
        putString(LAST_VIEW_MESSAGE_DATE, newDate)
    }

    /**
     * Returns an empty string when no email is stored; logout clean-up keeps it.
     */
    val email: String get() {
        return getString(EMAIL)
    }

    fun saveEmail(email: String){
        putString(EMAIL, email)
    }

    val anonymousId: String? get() {
        return getString(ANONYMOUS_ID).takeIf { it.isNotEmpty() }
    }

    fun saveAnonymousId(anonymous: String){
        putString(ANONYMOUS_ID, anonymous)
    }

    fun removeAnonymousId(){
        remove(ANONYMOUS_ID)
    }

    fun isAnonymousAccount():Boolean{
        // Counts as anonymous when an anonymous id is stored or no id token exists. For example,
        // after resetTokens with no anonymous id this returns true.
        return anonymousId != null ||  idToken.isEmpty()
    }

    val idToken: String get() {
        return getString(JWT_ID_TOKEN)
    }

    fun getRefreshToken(): String{
        return getString(JWT_REFRESH_TOKEN)
    }

    fun resetTokens(){
        remove(JWT_ID_TOKEN)
        remove(JWT_REFRESH_TOKEN)
    }

    /**
     * The JWT constructor parses each token and throws DecodeException if it is malformed. Because
     * both tokens are parsed before either one is written, they are stored together or not at all.
     * On failure the previously stored tokens stay in place and the error is only printed. Expiry
     * is not checked.
     */
    fun saveTokens(id: String, refresh: String){
        try {
            JWT(id)
            JWT(refresh)
            putString(JWT_ID_TOKEN, id)
            putString(JWT_REFRESH_TOKEN, refresh)
        } catch (exception: DecodeException){
            //Error in the JWT Token
            println("Invalid token received from the server : error : ${exception.message}")
        }
    }

    private fun putString(key: String, value: String?) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Passing a null value removes the key.
        CoolnCampApplication.sharedPref.edit().putString(key, value).apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        CoolnCampApplication.sharedPref.edit().putBoolean(key, value).apply()
    }

    private fun remove(key: String) {
        CoolnCampApplication.sharedPref.edit().remove(key).apply()
    }

    private fun getString(key: String, default: String = ""): String {
        // The Elvis fallback turns a null result from SharedPreferences into an empty string, so
        // callers never receive null.
        return CoolnCampApplication.sharedPref.getString(key, default) ?: ""
    }

    private fun getBoolean(key: String, default: Boolean = false): Boolean {
        return CoolnCampApplication.sharedPref.getBoolean(key,default)
    }

    fun cleanUpAfterLogin(){
        // Only the stay memory is cleared; tokens and the profile are left for the new session to
        // overwrite.
        remove(MON_SEJOUR_ID)
    }

    fun cleanUpAfterLogout(){
        // Clears the session-bound data. The anonymous id, email, onboarding and permission flags,
        // legal info and pre-reservation infos are kept. HAS_SEEN_CATEGORIES_TUTORIAL is
        // referenced in this object only by this removal.
        remove(MON_SEJOUR_ID)
        remove(USER_PROFILE)
        remove(JWT_ID_TOKEN)
        remove(JWT_REFRESH_TOKEN)
        remove(HAS_SEEN_CATEGORIES_TUTORIAL)
    }
}
