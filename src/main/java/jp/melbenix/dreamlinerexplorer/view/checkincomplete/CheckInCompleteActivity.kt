/*
 * Shows the completion screen for a check-in, binding the stamp image URL passed by the check-in
 * screen into the layout and closing when its start button is tapped.
 */
package jp.melbenix.dreamlinerexplorer.view.checkincomplete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.StartScreenBinding
import dagger.android.AndroidInjection
import jp.melbenix.dreamlinerexplorer.R

class CheckInCompleteActivity : AppCompatActivity() {

    /**
     * requireNotNull throws if the extra is missing, so this screen must be opened through
     * start().
     */
    private val stampImageUrl: String by lazy { requireNotNull(intent?.getStringExtra("checkIn")) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<StartScreenBinding>(this, R.layout.activity_check_in_complete)
        // The URL goes into the binding's title variable; the layout decides how it is rendered.
        binding.title = stampImageUrl
        binding.startButton.setOnClickListener {
            finish()
        }
    }

    companion object {

        /**
         * Pass the stamp URL string; it is read back under the same key in stampImageUrl.
         */
        fun start(context: Context, stampImageUrl: String) {
            context.startActivity(
                Intent(context, CheckInCompleteActivity::class.java).putExtras(bundleOf("checkIn" to stampImageUrl))
            )
        }
    }
}
