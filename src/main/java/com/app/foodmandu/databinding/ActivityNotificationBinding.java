/*
 * Holds the views of the notification layout: four tab buttons and a container, each found once by
 * id after inflate builds the detached tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.app.foodmandu.R;

public final class ActivityNotificationBinding {
    public final View root;
    public final Button btnTabAll;
    public final Button btnTabGeneral;
    public final Button btnTabOffers;
    public final Button btnTabOrder;
    public final FrameLayout notificationContainer;

    private ActivityNotificationBinding(View root) {
        // An id not found under root leaves its field null; a view of a different class under an
        // id throws ClassCastException at this point.
        this.root = root;
        this.btnTabAll = root.findViewById(R.id.btnTabAll);
        this.btnTabGeneral = root.findViewById(R.id.btnTabGeneral);
        this.btnTabOffers = root.findViewById(R.id.btnTabOffers);
        this.btnTabOrder = root.findViewById(R.id.btnTabOrder);
        this.notificationContainer = root.findViewById(R.id.notificationContainer);
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return new ActivityNotificationBinding(inflater.inflate(R.layout.activity_notification, null, false));
    }
}
