/*
 * Lets the user pick a rider tip from five offered amounts or type one in, then hands the text
 * field's content to the checkout fragment. The amounts and the field are kept in step: tapping an
 * amount selects it alone, copies its text into the field and records it in selectedTip.
 */
package com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickHandler
import com.app.foodmandu.databinding.BottomSheetRiderTipBinding
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Picks the rider tip of a checkout: one of the offered amounts or one typed in. */
class RiderTipBottomSheetFragment(
    private val checkoutFragment: CartCheckoutFragment,
    riderTip: String?,
) : BottomSheetDialogFragment() {

    var binding: BottomSheetRiderTipBinding? = null

    /**
     * Starts at the tip already set on the checkout and decides which amount is shown as selected
     * when the sheet opens.
     */
    var selectedTip: String? = riderTip

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetRiderTipBinding.inflate(inflater, container, false)
        this.binding = binding
        val tips = listOf(binding.rbTipFirst, binding.rbTipSecond, binding.rbTip150, binding.rbTipFourth, binding.rbTipFifth)
        // This amount has its own click handler instead of the shared one set below.
        binding.rbTip150.setOnClickListener(ClickHandler(this, 11))
        for (tip in tips - binding.rbTip150) {
            tip.setOnClickListener {
                for (other in tips) updateTipView(other)
                resetTipView(tip)
                binding.etTipAmount.setText(tip.text)
                selectedTip = tip.text.toString()
            }
        }
        // An amount is shown as selected only when its text equals selectedTip exactly, so a typed
        // tip that matches none leaves all five unselected.
        for (tip in tips) if (tip.text.toString() == selectedTip) resetTipView(tip) else updateTipView(tip)
        binding.etTipAmount.setText(selectedTip)
        binding.btnDone.setOnClickListener {
            // The field's text wins over selectedTip, and an empty field sends null.
            checkoutFragment.onRiderTipSelected(binding.etTipAmount.text.toString().ifEmpty { null })
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Shows the tip as the chosen one. */
        @JvmStatic
        fun resetTipView(view: TextView?) {
            view?.isSelected = true
        }

        /** Shows the tip as one not chosen. */
        @JvmStatic
        fun updateTipView(view: TextView?) {
            view?.isSelected = false
        }
    }
}
