/*
 * Reacts to each new User by saving it as JSON under "user" and then reading it back. When the
 * read succeeds, it builds personal data, configures and initialises the landmarks SDK, logs a
 * Braze "logged-in" event and starts the dashboard in a cleared task. Gender and birth year are
 * included only for non-members. Hiding the keyboard and finishing the activity follow in every
 * case, whether or not the saved user could be read.
 */
package app.verify

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import json.JsonParser
import app.util.PersonalInfoSet
import com.braze.Braze
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.models.User
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity
import landmarks.LandmarksManager
import landmarks.SdkConfig

class UserDataObserver(val verifyAccountActivity: VerifyAccountActivity) : Observer<User>{
    override fun onChanged(user: User) {


        val json = JsonParser().toJson(user);
        val prefs = PreferenceManager.getDefaultSharedPreferences(verifyAccountActivity)

        val editor = prefs.edit()
        editor.putString("user",json)
        // commit writes synchronously, so the savedUser() and savedData() reads below see this
        // JSON.
        editor.commit()

        // savedUser() parses the preference again on every call. The later !! calls rely on this
        // null check.
        if(savedUser()!=null){

            val personData = PersonalInfoSet();

            personData.addField("userID", savedUser()!!.cardholderId)

            println("SharedPreferenceHelper(this).user.aaMember")
            println(savedUser()!!.aaMember)

            println("SharedPreferenceHelper(this).data")
            println(savedData());

            val da : DataResponse? = savedData();


            // Membership is decided by the saved "data" when it parses and has a non-null
            // aaMember; otherwise the user's own aaMember decides. For example, data.aaMember "Y"
            // with user.aaMember "N" omits gender and year. A parse failure yields DataResponse()
            // rather than null, so the branch then depends on that object's aaMember.
            if(da != null && savedData()!!.aaMember!=null)
            {
                if(!savedUser()!!.gender.isNullOrEmpty())
                {
                    if(!savedData()!!.aaMember.equals("Y")){
                        val gender = savedUser()!!.gender;
                        personData.addField("gender", gender);
                    }
                }
                if(!savedUser()!!.dobYear.isNullOrEmpty())
                {
                    if(!savedData()!!.aaMember.equals("Y")){
                        // A year that is not numeric is skipped.
                        val dobYr = savedUser()!!.dobYear!!.toIntOrNull();
                        if (dobYr != null) personData.addDobYear(dobYr);
                    }

                }
            }
            else
            {
                if(!savedUser()!!.gender.isNullOrEmpty())
                {
                    // String?.equals returns false for a null aaMember. A user with no flag is
                    // therefore treated as a non-member, and gender is added.
                    if(!savedUser()!!.aaMember.equals("Y")){
                        val gender = savedUser()!!.gender;
                        personData.addField("gender", gender);
                    }
                }
                if(!savedUser()!!.dobYear.isNullOrEmpty())
                {
                    if(!savedUser()!!.aaMember.equals("Y")){
                        // Same rule as above: a year such as "19x0" gives null from toIntOrNull
                        // and is left out.
                        val dobYr = savedUser()!!.dobYear!!.toIntOrNull();
                        if (dobYr != null) personData.addDobYear(dobYr);
                    }

                }
            }

            val config: SdkConfig = SdkConfig();
            config.apiKey = "YOUR_LANDMARKS_API_KEY";
            config.appId = "YOUR_LANDMARKS_APP_ID";
            config.appSecret = "YOUR_LANDMARKS_APP_SECRET";

            // The customer id is the same cardholderId already sent as the userID field.
            config.customerId = savedUser()!!.cardholderId
            config.customData = personData;

            // initialize sdk
            LandmarksManager.getInstance2().init(verifyAccountActivity, config);
            var braze = Braze.getInstance(verifyAccountActivity)
            braze.logCustomEvent("logged-in")

            // launch and clear stack
            val intent = Intent(verifyAccountActivity, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TASK makes the dashboard the root of a fresh task and removes
            // this activity and anything below it from the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            verifyAccountActivity.startActivity(intent)
        }


        // Any exception while hiding the keyboard is printed and ignored, so finish() is still
        // reached.
        try
        {
            var view: View? = verifyAccountActivity.currentFocus;
            if (view != null) {
                val imm: InputMethodManager = verifyAccountActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        catch (e:java.lang.Exception)
        {
            e.printStackTrace()
        }

        // This runs even when no saved user could be read. In that case the screen closes without
        // opening the dashboard.
        verifyAccountActivity.finish()



    }

    // Reads the user stored as JSON under "user" in the default preferences.
    private fun savedUser(): User? =
        JsonParser().fromJson(User::class.java, PreferenceManager.getDefaultSharedPreferences(verifyAccountActivity).getString("user", null)) as User?

    // Reads the data stored as JSON under "data"; an empty response if it cannot be parsed.
    private fun savedData(): DataResponse? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(verifyAccountActivity)
        return try {
            JsonParser().fromJson(DataResponse::class.java, prefs.getString("data", null)) as DataResponse?
        } catch (e: Exception) {
            // Any parse exception is replaced with an empty DataResponse, so callers get null only
            // when fromJson itself returns null.
            DataResponse()
        }
    }
}
