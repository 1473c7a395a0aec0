/*
 * Callbacks the order history presenter drives on top of the base view: the order list, a
 * favourite update's response or failure message, a bookmark response, and general errors.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import com.app.foodmandu.feature.shared.base.BaseView;
import com.app.foodmandu.model.OrderHistory;
import com.app.foodmandu.model.response.GeneralSuccessResponse;

import java.util.List;

public interface OrderHistoryView extends BaseView {

    void showOrders(List<OrderHistory> orders);

    void onFavouriteUpdated(GeneralSuccessResponse response);

    void onFavouriteUpdateFailed(String message);

    void onBookmarkUpdated(GeneralSuccessResponse response);

    void showErrorMessage(String message);
}
