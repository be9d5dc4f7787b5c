/*
 * Shows a single message on its own screen. The companion's launcher serializes the Message to
 * JSON and passes it as an intent extra. onCreate parses that extra back into `message`, and only
 * then calls initUI. initUI inflates the layout, logs an analytics click event, and hands the
 * message to displayMessage. If the extra is missing, the activity sends the user home instead.
 */
package com.solvevan.coolncamp.views.home.messages

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.databinding.MessageDetailActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class MessageDetailActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: MessageDetailActivityBinding
    private var message: Message? = null

    companion object {
        val TAG: String = MessageDetailActivity::class.java.simpleName
        /**
         * Key shared by the launcher (which writes it) and onCreate (which reads it), so both must
         * keep using this constant.
         */
        private const val EXTRA_MESSAGE_JSON = "messageJson"

        /**
         * Precondition: `context` must be an Activity, because the cast below throws
         * ClassCastException for any other Context, such as the application context.
         */
        fun slideStartMessageDetailActivity(
            context: Context,
            message: Message
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_MESSAGE_JSON, JsonHelper.toJson(message))
            NavigationHelper.slideStartActivity(context as Activity, MessageDetailActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When either check fails, initUI is never called, so `binding` stays uninitialized and no
        // content view is set; nothing may touch `binding` on that path.
        if (intent?.extras != null) {
            val messageJson = intent?.extras?.getString(EXTRA_MESSAGE_JSON)
            if (messageJson != null) {
                val moshiSelectedType =
                    JsonHelper.moshi.adapter(Message::class.java)
                // If the extra decodes to null, `!!` throws NullPointerException, so the activity
                // never reaches initUI with a null message.
                message = moshiSelectedType.fromJson(messageJson)!!

                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = MessageDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar("")

        // The analytics event carries the message's `campagne` value and is logged before the
        // views are filled.
        message?.let {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Messages",
                "Action_detail",
                null,
                null,
                it.campagne
            )
            displayMessage(it)
        }

    }

    private fun displayMessage(message: Message) {
        with(binding) {
            messageDetailEmetteur.displayIfNotNullOrEmpty(message.emetteur)

            messageDetailDateHeure.displayIfNotNullOrEmpty(
                DateHelper.formatDateTime(this@MessageDetailActivity, message.dateFormatted)
            )

            messageDetailText.displayIfNotNullOrEmpty(message.texte)

            // The image view is hidden for a null or empty URL and shown otherwise.
            messageDetailImage.showHide(!message.image.isNullOrEmpty())
            if (message.image != null) {
                ImageLoaderHelper.load(
                    this@MessageDetailActivity,
                    this.messageDetailImage,
                    message.image!!
                )
            }

            // The button is visible only when the message data carries a button; its label and
            // click target both come from that same button object.
            messageDetailButton.showHide(message.data?.button != null)
            if (message.data?.button != null) {
                messageDetailButton.text = message.data!!.button!!.label
                messageDetailButton.setOnClickListener {
                    // The listener re-reads `message.data` when tapped, and opens that button's
                    // url through IntentHelper.
                    IntentHelper.openURL(messageDetailButton.context, message.data!!.button!!.url)
                }
            }
        }
    }
}
