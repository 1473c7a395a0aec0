/*
 * Handles two-argument events from the checkout screen, with the branch chosen by the mode fixed
 * at construction. One branch changes a cart item's quantity and another toggles the selected
 * food's favourite state. The default branch checks the checkout data and submits the order. That
 * branch needs the network and a logged-in user. It then needs a selected delivery address with
 * positive coordinates, a home-delivery order with delivery info, and valid date and time-slot
 * indexes. Only then does it build a CartUserDetail and pass it to the presenter. When a check
 * fails, the user gets an alert, a message, the address form or a reload instead. In the reload
 * case, the user can submit again once the data is back.
 */
package app.cartcheckout;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.callback.PresenterViewAction;
import app.welvezo.CartSubmitAction;

import com.app.foodmandu.databinding.CartCheckoutFragmentBinding;
import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.model.CartUserDetail;
import com.app.foodmandu.model.Food;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.model.UserAddressDetail;
import com.app.foodmandu.model.deliveryDateTime.AvailableDate;
import com.app.foodmandu.model.deliveryDateTime.TimeSlot;
import com.app.foodmandu.model.event.UserLocationData;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.login.LoginActivity;
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartCheckoutDeliverToAdapter;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet;
import com.app.foodmandu.util.Util;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each argument is cast to the type its branch expects, so passing arguments of the wrong type to
 * an instance throws ClassCastException.
 */
public final class CartCheckoutPairCallback implements Function2<Object, Object, Unit> {
    public final int mode;
    public final CartCheckoutFragment fragment;

    @Override
    public Unit invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                String str = (String) obj2;
                CartCheckoutFragment cartCheckoutFragment = this.fragment;
                cartCheckoutFragment.showLoading();
                // The raw quantity string is kept on the fragment before it is parsed, so it is
                // stored even if parsing fails.
                cartCheckoutFragment.selectedQuantity = str;
                // The new FoodCart is filled in by the setters below. Its constructor arguments
                // are passed through unchanged.
                FoodCart foodCart = new FoodCart(null, null, null, null, 15, null);
                Restaurant restaurant = cartCheckoutFragment.restaurant;
                String restaurantId = restaurant != null ? restaurant.getRestaurantId() : null;
                // A missing restaurant or id gives a null vendor. A non-numeric id throws
                // NumberFormatException.
                foodCart.setVendorId(restaurantId != null ? Integer.valueOf(Integer.parseInt(restaurantId)) : null);
                // String.valueOf turns a null product id into the text "null" instead of failing.
                foodCart.setProductId(String.valueOf(num));
                // A null quantity is treated as "0", giving 0.0. Text that is not a number throws
                // NumberFormatException before any request is made.
                foodCart.setQuantity(Float.valueOf(str == null ? "0" : str));
                if (Util.isLoggedIn()) {
                    CartCheckoutPresenter cartCheckoutPresenter = (CartCheckoutPresenter) cartCheckoutFragment.presenter;
                    cartCheckoutPresenter.getClass();
                    cartCheckoutPresenter.runAction(new PresenterViewAction(cartCheckoutPresenter, foodCart, 15));
                } else {
                    // When the user is logged out, the redirect flag is set and the session
                    // cleared before the login screen starts. The cart change is not sent.
                    BaseMvpActivity.redirectedToLogin = true;
                    Util.clearSession();
                    cartCheckoutFragment.startActivity(new Intent(cartCheckoutFragment.getActivity(), LoginActivity.class));
                }
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj2).getClass();
                CartCheckoutFragment cartCheckoutFragment2 = this.fragment;
                cartCheckoutFragment2.showLoading();
                FavouriteItem favouriteItem = new FavouriteItem(null, null, null, 7, null);
                Restaurant restaurant2 = cartCheckoutFragment2.restaurant;
                favouriteItem.setVendorId(restaurant2 != null ? restaurant2.getRestaurantId() : null);
                Food food = cartCheckoutFragment2.selectedFood;
                // With no selected food, the product id becomes the text "null".
                favouriteItem.setProductId(String.valueOf(food != null ? Integer.valueOf(food.getFoodId()) : null));
                // Login and network are checked only after the request object is built. If either
                // check fails, nothing is sent and the favourite flag is not changed.
                if (Util.isLoggedIn() && Util.isNetworkAvailable(cartCheckoutFragment2.requireActivity())) {
                    cartCheckoutFragment2.showLoading();
                    Food food2 = cartCheckoutFragment2.selectedFood;
                    // A food that is already a favourite is removed, and any other is added. Local
                    // state and the edit-cart sheet are flipped at once, before any server reply.
                    if (food2 != null ? food2.isFavourite() : false) {
                        Food food3 = cartCheckoutFragment2.selectedFood;
                        if (food3 != null) {
                            food3.setFavourite(false);
                        }
                        favouriteItem.setAction("Remove");
                        CartCheckoutPresenter cartCheckoutPresenter2 = (CartCheckoutPresenter) cartCheckoutFragment2.presenter;
                        cartCheckoutPresenter2.getClass();
                        cartCheckoutPresenter2.runAction(new PresenterViewAction(cartCheckoutPresenter2, favouriteItem, 16));
                        StoreEditCartBottomSheet storeEditCartBottomSheet = cartCheckoutFragment2.storeEditCartBottomSheet;
                        if (storeEditCartBottomSheet != null) {
                            storeEditCartBottomSheet.updateFavourite(false);
                        }
                    } else {
                        Food food4 = cartCheckoutFragment2.selectedFood;
                        if (food4 != null) {
                            food4.setFavourite(true);
                        }
                        favouriteItem.setAction("Add");
                        CartCheckoutPresenter cartCheckoutPresenter3 = (CartCheckoutPresenter) cartCheckoutFragment2.presenter;
                        cartCheckoutPresenter3.getClass();
                        cartCheckoutPresenter3.runAction(new PresenterViewAction(cartCheckoutPresenter3, favouriteItem, 16));
                        StoreEditCartBottomSheet storeEditCartBottomSheet2 = cartCheckoutFragment2.storeEditCartBottomSheet;
                        if (storeEditCartBottomSheet2 != null) {
                            storeEditCartBottomSheet2.updateFavourite(true);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                String str2 = (String) obj2;
                CartCheckoutFragment cartCheckoutFragment3 = this.fragment;
                // The option and note are saved before the network check, so they stay on the
                // fragment even when the submit stops early.
                cartCheckoutFragment3.checkoutOption = bool;
                cartCheckoutFragment3.checkoutNote = str2;
                if (Util.isNetworkAvailable(cartCheckoutFragment3.getContext())) {
                    // A logged-out user is sent back by popping the back stack, and nothing is
                    // submitted.
                    if (!Util.isLoggedIn()) {
                        FragmentActivity activity = cartCheckoutFragment3.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                supportFragmentManager.popBackStack();
                            }
                        }
                    } else {
                        CartCheckoutFragmentBinding binding = cartCheckoutFragment3.binding;
                        // A deliver-to list with no child views is treated as addresses not
                        // loaded. The else branch then reloads the checkout data instead of
                        // checking.
                        if ((binding != null ? binding.deliverToRecyclerView.getChildCount() : 0) > 0) {
                            boolean addressMissing;
                            // With saved addresses, the adapter's selected row is required. With
                            // none saved, the address form opens with no address and the submit
                            // stops.
                            if (cartCheckoutFragment3.userAddresses.size() > 0) {
                                CartCheckoutDeliverToAdapter deliverToAdapter = cartCheckoutFragment3.deliverToAdapter;
                                UserAddressDetail selectedAddress;
                                if (deliverToAdapter != null) {
                                    Integer selectedPosition = deliverToAdapter.selectedPosition;
                                    // A selected position of -1, or none, means no address is chosen.
                                    if (selectedPosition != null && selectedPosition.intValue() != -1) {
                                        Integer position = deliverToAdapter.selectedPosition;
                                        // The earlier check rules out a null or -1 position, so
                                        // the -1 fallback here is not reached. The position must
                                        // still be inside the adapter's items.
                                        selectedAddress = (UserAddressDetail) deliverToAdapter.items.get(position != null ? position.intValue() : -1);
                                    } else {
                                        selectedAddress = null;
                                    }
                                } else {
                                    selectedAddress = null;
                                }
                                // The chosen address is stored on the fragment even when it is
                                // null. The later branches read it from there.
                                cartCheckoutFragment3.selectedAddress = selectedAddress;
                                if (selectedAddress != null) {
                                    addressMissing = false;
                                } else {
                                    cartCheckoutFragment3.showAlert(cartCheckoutFragment3.getString(2132018200));
                                    addressMissing = true;
                                }
                            } else {
                                cartCheckoutFragment3.openAddressForm(null, 1);
                                addressMissing = true;
                            }
                            if (!addressMissing) {
                                // Checks run in this order: order type, then delivery info, then
                                // coordinates. Only the first failing check shows its message.
                                if (cartCheckoutFragment3.orderType == OrderType.HOMEDELIVERY) {
                                    if (cartCheckoutFragment3.deliveryInfo != null) {
                                        UserAddressDetail address = cartCheckoutFragment3.selectedAddress;
                                        UserLocationData location = address != null ? address.getUserLocationData() : null;
                                        double latitude = location != null ? location.latitude : 0.0;
                                        double longitude = location != null ? location.longitude : 0.0;
                                        // Both coordinates must be greater than zero. A missing
                                        // location falls back to 0.0 and fails, as does any
                                        // negative value. For example, 27.7 and 85.3 pass. A
                                        // failure shows a message and reopens the form with the
                                        // selected address so it can be corrected.
                                        if (!(latitude <= 0.0) && !(longitude <= 0.0)) {
                                            // A null shipping address id is sent as "0".
                                            String shippingAddressId = (address != null ? address.getShippingAddressId() : null) == null ? "0" : address.getShippingAddressId();
                                            String firstName = address != null ? address.getFirstName() : null;
                                            String lastName = address != null ? address.getLastName() : null;
                                            String organisation = address != null ? address.getOrganisation() : null;
                                            String userAddress = location != null ? location.userAddress : null;
                                            String addressDirection = address != null ? address.getAddressDirection() : null;
                                            String phone1 = address != null ? address.getPhone1() : null;
                                            String phone2 = address != null ? address.getPhone2() : null;
                                            ArrayList availableDates = cartCheckoutFragment3.availableDates;
                                            // selectedDateIndex and selectedTimeSlotIndex must be
                                            // valid indexes into availableDates and timeSlots, or
                                            // get throws IndexOutOfBoundsException. The date and
                                            // slot supply both a value and a name.
                                            String dateValue = ((AvailableDate) availableDates.get(cartCheckoutFragment3.selectedDateIndex)).getValue();
                                            ArrayList timeSlots = cartCheckoutFragment3.timeSlots;
                                            String timeSlotName = ((TimeSlot) timeSlots.get(cartCheckoutFragment3.selectedTimeSlotIndex)).getName();
                                            String timeSlotValue = ((TimeSlot) timeSlots.get(cartCheckoutFragment3.selectedTimeSlotIndex)).getValue();
                                            String addressTitle = address != null ? address.getAddressTitle() : null;
                                            String dateName = ((AvailableDate) availableDates.get(cartCheckoutFragment3.selectedDateIndex)).getName();
                                            // The null fourth argument and the three empty strings
                                            // are passed unchanged. All other fields come from the
                                            // address, the location and the chosen date and slot
                                            // above.
                                            cartCheckoutFragment3.cartUserDetail = new CartUserDetail(shippingAddressId, firstName, lastName, null, organisation, userAddress,
                                                    latitude, longitude, addressDirection, phone1, phone2, dateValue, timeSlotName, timeSlotValue, "", "", "",
                                                    addressTitle, dateName);
                                            // Delivery days are set only when the fragment has
                                            // none of its own. Otherwise the field keeps its
                                            // constructor value.
                                            if (!cartCheckoutFragment3.hasDeliveryDays) {
                                                StringBuilder builder = new StringBuilder();
                                                for (int day = 1; day < 8; day++) {
                                                    builder.append("");
                                                }
                                                // Drops the last character of the joined days.
                                                StringBuilder deliveryDays = new StringBuilder(builder.substring(0, Math.max(0, builder.length() - 1)));
                                                // The detail was assigned just above, so this check
                                                // does not fail here.
                                                CartUserDetail cartUserDetail = cartCheckoutFragment3.cartUserDetail;
                                                if (cartUserDetail != null) {
                                                    cartUserDetail.setDeliverydays(deliveryDays.toString());
                                                }
                                            }
                                            CartCheckoutPresenter cartCheckoutPresenter4 = (CartCheckoutPresenter) cartCheckoutFragment3.presenter;
                                            // A null presenter skips the submit without any
                                            // message.
                                            if (cartCheckoutPresenter4 != null) {
                                                cartCheckoutPresenter4.runAction(new CartSubmitAction(cartCheckoutFragment3.orderType, cartCheckoutFragment3.cartUserDetail,
                                                        cartCheckoutFragment3.restaurant, cartCheckoutFragment3.getContext(), cartCheckoutFragment3.orderRemarks, cartCheckoutPresenter4));
                                            }
                                        } else {
                                            cartCheckoutFragment3.showMessage(cartCheckoutFragment3.getString(2132017576));
                                            cartCheckoutFragment3.openAddressForm(cartCheckoutFragment3.selectedAddress, 0);
                                        }
                                    } else {
                                        cartCheckoutFragment3.showMessage(cartCheckoutFragment3.getString(2132017361));
                                    }
                                } else {
                                    cartCheckoutFragment3.showMessage(cartCheckoutFragment3.getString(2132018261));
                                }
                            }
                        } else {
                            // This runs when the address list has not loaded. The toast is shown,
                            // then the checkout data is reloaded for the stored vendor and
                            // address. A null address id is sent as 0.
                            Toast.makeText(cartCheckoutFragment3.getContext(), "Cannot fetch address. Reloading...", 0).show();
                            cartCheckoutFragment3.showLoading();
                            CartCheckoutPresenter cartCheckoutPresenter5 = (CartCheckoutPresenter) cartCheckoutFragment3.presenter;
                            int vendorId = cartCheckoutFragment3.vendorId;
                            Integer addressId = cartCheckoutFragment3.addressId;
                            // getClass() throws NullPointerException if the presenter is null,
                            // before the load action is built.
                            cartCheckoutPresenter5.getClass();
                            cartCheckoutPresenter5.runAction(new CheckoutLoadAction(cartCheckoutPresenter5, vendorId, addressId != null ? addressId.intValue() : 0));
                        }
                    }
                } else {
                    // Without a network, only the network error is shown. The option and note
                    // saved above stay on the fragment.
                    Util.showNetworkError(cartCheckoutFragment3.getActivity());
                }
                return Unit.INSTANCE;
        }
    }

    public CartCheckoutPairCallback(CartCheckoutFragment cartCheckoutFragment, int i) {
        this.mode = i;
        this.fragment = cartCheckoutFragment;
    }

}
