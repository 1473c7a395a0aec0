/*
 * Public fields with no setters. Ids default to 0 and text to null until they are filled.
 */
package com.app.foodmandu.model;

/** Where a notice or an order-rating prompt of the app config leads. */
public class Link {
    public long vendor_id;
    public long menu_id;
    public String layoutName;
    public String type;
    public String keyword;
    public String action;
    public long category_id;
    public String url;
    public long menuCategoryId;
    public long orderId;

    public Link() {
    }
}
