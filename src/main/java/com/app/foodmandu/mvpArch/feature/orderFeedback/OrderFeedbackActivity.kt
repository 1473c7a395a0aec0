/*
 * Screen for sending feedback. An order id above zero in the intent selects order feedback; any
 * other value selects general feedback, and the rating bar is hidden. With an order, the presenter
 * first loads the form: its question, or else the vendor name, is shown, and its alreadyGiven flag
 * disables submit. Submit sends either the rating and the trimmed comment, or just the comment. On
 * success a non-cancelable dialog opens, and its confirm listener is built from the handler, this
 * activity and the order id.
 */
package com.app.foodmandu.mvpArch.feature.orderFeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.callback.PresenterActionAdapter
import app.handler.MessageHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityOrderFeedbackBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest
import com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew
import com.app.foodmandu.util.libs.sweetAlertDialog.SweetAlertDialog

/**
 * Feedback on an order (its rating and a comment), or general feedback when opened without an
 * order. Once sent, a success dialog closes the screen and tells the app.
 */
class OrderFeedbackActivity : BaseMvpActivity(), OrderFeedbackView {

    lateinit var binding: ActivityOrderFeedbackBinding

    /**
     * The extra is read afresh on every access. A missing extra gives 0, which selects general
     * feedback.
     */
    private val orderId: Int get() = intent.getIntExtra(EXTRA_ORDER_ID, 0)

    /**
     * The cast holds because createPresenter always returns an OrderFeedbackPresenter.
     */
    private val feedbackPresenter get() = presenter as OrderFeedbackPresenter

    /** Hides the progress once the success dialog is confirmed. */
    val handler = MessageHandler { hideLoading() }

    override fun createPresenter(): BasePresenter = OrderFeedbackPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOrderFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.btnSubmit.setOnClickListener { submit() }
        if (orderId > 0) {
            feedbackPresenter.loadFeedbackForm(orderId)
        } else {
            binding.ratingBar.visibility = View.GONE
        }
    }

    private fun submit() {
        // A null or blank comment becomes an empty string. For example, "  nice " is sent as
        // "nice".
        val comment = binding.etComment.text?.toString()?.trim().orEmpty()
        if (orderId > 0) {
            // toInt drops the fraction, so 3.5 stars are sent as 3.
            feedbackPresenter.sendOrderFeedback(SendOrderFeedbackRequest(orderId, binding.ratingBar.rating.toInt(), comment))
        } else {
            feedbackPresenter.sendCustomerFeedback(CustomerFeedBack(comment))
        }
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showFeedbackForm(form: FeedbackResponseNew) {
        binding.tvQuestion.text = form.question ?: form.vendorName
        binding.btnSubmit.isEnabled = !form.alreadyGiven
    }

    override fun onFeedbackSent(message: String?) {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
        dialog.setTitleText(getString(R.string.feedback_sent))
        dialog.setContentText(message)
        dialog.setConfirmText(getString(R.string.feedback_ok))
        dialog.setConfirmClickListener(PresenterActionAdapter(handler, this, orderId, 0))
        // With cancelable off, back presses and outside taps do not close the dialog, so it leaves
        // only through its confirm button.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showErrorMessage(message: String?) {
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val EXTRA_ORDER_ID = "orderId"

        /**
         * Builds the launch intent. Pass 0 or less to open general feedback.
         */
        @JvmStatic
        fun intent(context: Context, orderId: Int): Intent =
            Intent(context, OrderFeedbackActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
    }
}
