/*
 * Routes a single click to one of many screen and view actions, chosen by the integer kind fixed
 * at construction. Each click casts target to the type its branch expects and then calls into that
 * object: toggling a favourite on a cart sheet, closing or backing out of a screen, forwarding a
 * key press, animating a check box, or handing a tapped item to a listener. No state is kept
 * between clicks beyond what the target itself holds, so one instance can fire any number of
 * times. The clicked view v is read only by the keyboard, address-list and branding branches.
 */
package app.click

import android.animation.ValueAnimator
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.feature.cart.CartSubTotalAdapter
import com.app.foodmandu.feature.cart.addressList.CartDeliverToAdapter
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment
import com.app.foodmandu.feature.signup.SignupFragment
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipVH
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.cart.unavailableItems.UnavailableItemsDialogFragment
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.util.PermissionUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.PrefUtils
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.locale_picker.KbLocalePickerDialog
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.HCSmoothCheckBox
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.input.HcInputView
import com.synevik.library.utils.views.messages.HcArticlePartView
import com.synevik.library.utils.views.messages.HcStoryPartView

import listeners.AnimatorUpdateHandler
import listeners.RunnableHandler

/**
 * One listener shared by many screens, with kind picking the branch. The target must be the type
 * that branch casts to, or the cast throws ClassCastException. Any kind not listed falls to the
 * last branch and casts target to HcStoryPartView.
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * kind is matched on every click, and the cast inside a branch runs only when that branch is
     * taken, so a target of the wrong type fails at click time rather than when the handler is
     * built.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The dialog receives the activity's gameInfo as it stands at click time, with the
                // fixed tag Game_Info, true, and null as the last argument.
                val activity = target as OffersOnDeviceShakeActivity
                Util.showDialog(activity, activity.gameInfo, "Game_Info", true, null)
            }

            1 -> {
                val sheet = target as StoreAddToCartBottomSheet
                // The flag is flipped first, so setFavouriteState and onFavouriteToggle both
                // receive the new value; a null foodItem still makes the call, passing a null
                // productId.
                sheet.isFavourite = !sheet.isFavourite
                sheet.setFavouriteState(sheet.isFavourite)
                sheet.onFavouriteToggle(sheet.foodItem?.productId, sheet.isFavourite)
            }

            2 -> {
                val sheet = target as StoreEditCartBottomSheet
                // Same three steps as kind 1, applied to the edit sheet instead of the add sheet.
                sheet.isFavourite = !sheet.isFavourite
                sheet.setFavouriteState(sheet.isFavourite)
                sheet.onFavouriteToggle(sheet.foodItem?.productId, sheet.isFavourite)
            }

            3 -> (target as OrderHistoryDetailNewFragment).refreshDetails()
            4 -> (target as KbLocalePickerDialog).dismiss()
            5 -> {
                val box = target as HCSmoothCheckBox
                box.toggle()
                // tickVisible and tickProgress are reset before either animator starts, so both
                // paths begin from false and 0f whatever the previous click left.
                box.tickVisible = false
                box.tickProgress = 0f
                // toggle() runs before checkedState is read, so this branch sees the state left
                // after the toggle.
                if (box.checkedState) {
                    val animator = ValueAnimator.ofFloat(1f, 0f)
                    // The division runs before the multiplication, so this is two thirds of
                    // animationDuration. For example, 300 gives 300 / 3 * 2 = 200.
                    animator.setDuration((box.animationDuration / 3 * 2).toLong())
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(AnimatorUpdateHandler(box, 2))
                    animator.start()
                    // Runs alongside the first animator for the full duration, going from 1 down
                    // to 0.8 and back; with a duration of 300 and a linear interpolator it reaches
                    // 0.8 at about 150 ms.
                    val animator2 = ValueAnimator.ofFloat(1f, 0.8f, 1f)
                    animator2.setDuration(box.animationDuration.toLong())
                    animator2.interpolator = LinearInterpolator()
                    animator2.addUpdateListener(AnimatorUpdateHandler(box, 3))
                    animator2.start()
                    // Posted with the full duration, so in the 300 example it runs at about the
                    // moment the scale animator ends, after the 200 ms animator has already
                    // finished.
                    box.postDelayed(RunnableHandler(box, 1), box.animationDuration.toLong())
                } else {
                    // The unchecked path posts no delayed runnable, and both of its animators run
                    // the full duration with update handlers 0 and 1 instead of 2 and 3.
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.setDuration(box.animationDuration.toLong())
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(AnimatorUpdateHandler(box, 0))
                    animator.start()
                    val animator2 = ValueAnimator.ofFloat(1f, 0.8f, 1f)
                    animator2.setDuration(box.animationDuration.toLong())
                    animator2.interpolator = LinearInterpolator()
                    animator2.addUpdateListener(AnimatorUpdateHandler(box, 1))
                    animator2.start()
                }
            }

            6 -> {
                val vh = target as CancelTipVH
                // absoluteAdapterPosition is read at click time, so it reflects the row's current
                // place; RecyclerView returns NO_POSITION when the holder is not bound.
                vh.clickListener.onClick(vh.absoluteAdapterPosition)
            }

            7 -> {
                val f = target as UpdateProfileFragment
                // requireActivity throws when the fragment is detached, so the activity check
                // turns a click on a detached fragment into a no-op.
                if (f.activity != null) f.requireActivity().onBackPressed()
            }

            8 -> {
                val kb = target as NumericKeyboard
                // A TextView sends its text, with null text becoming "". An ImageView calls onDelete().
                // Any other view sends nothing, but haptic feedback still runs for every view.
                if (v is TextView) {
                    kb.keyListener?.onKey(v.text?.toString().orEmpty())
                } else if (v is ImageView) {
                    kb.keyListener?.onDelete()
                }
                // Feedback follows the listener call and still runs when keyListener is null.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }

            // fragmentManager is null once the fragment is detached, and the safe call then skips
            // the pop; otherwise popBackStack queues the pop rather than running it at once.
            9 -> (target as DeleteAccountFragment).fragmentManager?.popBackStack()
            10 -> (target as DeleteAccountImportantNoteFragment).fragmentManager?.popBackStack()
            11 -> {
                val frag = target as RiderTipBottomSheetFragment
                // The 150 option is reset while the other four options are updated, and the field
                // text and selectedTip both become "150" so what is shown matches what is stored.
                // With a null binding, each static call receives null and setText is skipped.
                RiderTipBottomSheetFragment.resetTipView(frag.binding?.rbTip150)
                RiderTipBottomSheetFragment.updateTipView(frag.binding?.rbTipFirst)
                RiderTipBottomSheetFragment.updateTipView(frag.binding?.rbTipFourth)
                RiderTipBottomSheetFragment.updateTipView(frag.binding?.rbTipFifth)
                RiderTipBottomSheetFragment.updateTipView(frag.binding?.rbTipSecond)
                frag.binding?.etTipAmount?.setText("150")
                frag.selectedTip = "150"
            }

            12 -> (target as VoucherVaultActivity).onBackPressed()
            13 -> (target as UnavailableItemsDialogFragment).dismiss()
            14 -> {
                val f = target as ChangePasswordFragment
                // Same attachment check as kind 7.
                if (f.activity != null) f.requireActivity().onBackPressed()
            }

            // requestFocus only asks for focus and can return false, for example when the edit
            // text is not focusable.
            15 -> (target as HcInputView).editText.requestFocus()
            16 -> (target as OrderHistoryFilterActivity).onBackPressed()
            17 -> (target as CartSubTotalAdapter).callback.onCancelTipClicked()
            // The tapped row is the adapter position of the clicked item view.
            18 -> (target as CartDeliverToAdapter).listener?.onPositionSelected((v.parent as RecyclerView).getChildAdapterPosition(v))

            // Unlike kinds 7, 14, 21 and 22, this uses !!, so a click on a detached fragment
            // throws NullPointerException.
            19 -> (target as SignupFragment).activity!!.onBackPressed()
            // The empty string and false are fixed, so the search ignores any text the screen
            // currently shows.
            20 -> (target as CategoryDetailFragmentNew).performSearch("", false)
            21 -> (target as FavoritesFragment).activity?.onBackPressed()
            22 -> (target as OrderHistoryFragmentNew).activity?.onBackPressed()
            23 -> {
                val a = target as PreferredLocationActivity
                // Only a Splash launch with location permission shows the loader, records the
                // prompt and calls the API; any other source, or Splash without permission, goes
                // back.
                if (a.launchSource == "Splash") {
                    if (PermissionUtils.hasLocationPermission(a)) {
                        a.showLoader()
                        PrefUtils.setLocationPrompted(true)
                        a.callApiAndNavigateToHome()
                    } else {
                        a.onBackPressed()
                    }
                } else {
                    a.onBackPressed()
                }
            }

            // All eleven arguments are constants, so nothing from the click or the fragment feeds
            // the call; a null openChatListener skips it.
            25 -> (target as HcChatsListFragment).openChatListener?.openChat(null, null, false, false, false, true, false, null, null, false, 0)
            26 -> {
                // The link opens only when the view is fully opaque. The comparison is exact, so
                // an alpha of 0.5 or even 0.999f makes the tap do nothing.
                if (v.alpha == 1f) {
                    val context = (target as HCBrandingView).context
                    ContextExt.openUrl(context, "https://synevik.com/?utm_source=hc-android-sdk&utm_medium=referral&utm_campaign=chat-link")
                }
            }

            27 -> {
                // Same opacity rule as kind 26, with the activity itself passed as the context.
                if (v.alpha == 1f) {
                    ContextExt.openUrl(target as SyneVikMainActivity, "https://synevik.com/?utm_source=hc-android-sdk&utm_medium=referral&utm_campaign=chat-link")
                }
            }

            28 -> {
                val p = target as HcArticlePartView
                // Nothing happens when articleClickListener is null; otherwise the view's current
                // article is handed over as it stands.
                p.articleClickListener?.onArticleClick(p.article)
            }

            else -> {
                // No branch handles 24, so a kind of 24 lands here, as does any negative kind.
                val p = target as HcStoryPartView
                // When story is null, the text fields fall back to "" and the numeric fields to 0.
                p.storyClickListener?.onVideoClick(VideoPreviewModel.Builder().a.apply {
                    // The same url string is assigned to both a and f, and apply fills in the
                    // object before the listener receives it.
                    a = p.story?.url.orEmpty()
                    g = p.story?.width ?: 0
                    h = p.story?.height ?: 0
                    f = p.story?.url.orEmpty()
                })
            }
        }
    }
}
