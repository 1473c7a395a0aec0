/*
 * Reacts to a compound button's checked state. In one branch it toggles the continue button
 * between two drawable backgrounds and between enabled and disabled. In the other it subscribes a
 * click callback to the same button each time the checked state changes. The branch is fixed at
 * construction, and the stored target is cast only when the listener fires.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.app.foodmandu.databinding.FragmentDeleteAccountImportantNoteBinding;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.restaurant.FunctionWrapper;
import rx.Observable;

/**
 * One checked-change listener serves two kinds of target. Kind 0 expects the delete-account note
 * fragment, and any other value a StoreFilterBrandListViewHolder. A mismatched target throws
 * ClassCastException.
 */
public final class CheckableToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckableToggleListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // The continue button is only usable while the note is acknowledged
                DeleteAccountImportantNoteFragment fragment = (DeleteAccountImportantNoteFragment) obj;
                // Unchecked means the first drawable and disabled, and checked means the second
                // drawable and enabled, so the background and the enabled state change together.
                if (!z) {
                    // Each step rereads fragment.binding and null-checks both it and the button,
                    // so a missing binding or button skips that change instead of throwing.
                    FragmentDeleteAccountImportantNoteBinding binding = fragment.binding;
                    if (binding != null) {
                        View continueButton = binding.continueButton;
                        if (continueButton != null) {
                            // requireContext throws IllegalStateException if the fragment has no
                            // context when the box is toggled.
                            continueButton.setBackground(fragment.requireContext().getDrawable(2131230880));
                        }
                    }
                    FragmentDeleteAccountImportantNoteBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        View continueButton = binding1.continueButton;
                        if (continueButton != null) {
                            continueButton.setEnabled(false);
                        }
                    }
                } else {
                    FragmentDeleteAccountImportantNoteBinding binding = fragment.binding;
                    if (binding != null) {
                        View continueButton = binding.continueButton;
                        if (continueButton != null) {
                            continueButton.setBackground(fragment.requireContext().getDrawable(2131230881));
                        }
                    }
                    FragmentDeleteAccountImportantNoteBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        View continueButton = binding1.continueButton;
                        if (continueButton != null) {
                            continueButton.setEnabled(true);
                        }
                    }
                }
                return;
            }
            default: {
                int layoutId = StoreFilterBrandListViewHolder.layoutId;
                // A new click Observable and subscription are created on every checked change. The
                // returned subscription is not stored, so nothing in this class unsubscribes it.
                Observable observable = RxView.clicks(compoundButton);
                ListenerCallback clickAction = new ListenerCallback((StoreFilterBrandListViewHolder) obj, 7);
                observable.subscribe(new FunctionWrapper(clickAction, 26));
                return;
            }
        }
    }
}
