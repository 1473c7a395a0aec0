/*
 * Handles two-argument callbacks for sub-category rows on the store detail activity. Kinds 0 and 2
 * read the second argument as a quantity string: they add the id to the cart and then update its
 * cart count using the constructor's flag. Kind 1 and every other kind read it as a selection
 * boolean: they update the adapter's selection and then the activity's sub-category state. Both
 * pairs run the same steps.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

class StoreDetailSubCategoryHandler(private val activity: StoreDetailRevampActivity,private val flag:Boolean,private val kind: Int) :
    Function2<Int?, Any?, Unit> {
    override fun invoke(p1: Int?, p2: Any?) {

        when (kind) {
            0 -> {
                // A bare cast used as a smart cast: a value that is not a String throws, and null
                // is allowed.
                p2 as String?
                with(activity) {
                    addToCart(
                        id = p1,
                        value = p2 ?: "0",
                        itemType = productFlag(p1),
                        fromComment = true
                    )
                    // The cart count is updated after the item is added; hasItem comes from the
                    // constructor, not from the quantity.
                    updateCartCount(
                        categoryId = p1,
                        hasItem = flag
                    )
                }
            }
            1 -> {
                // This is a non-null cast, so a null selection throws ClassCastException or
                // NullPointerException.
                p2 as Boolean
                with(activity) {
                    storeSubCategoryListRevampAdapter.updateSelection(p2, p1)
                    // The id is turned into a string with toString, so a null id becomes "null".
                    updateSubCategoryState(p1.toString(), p2,flag)
                }
            }
            2 -> {
                p2 as String?
                with(activity) {
                    addToCart(
                        id = p1,
                        value = p2 ?: "0",
                        itemType = productFlag(p1),
                        fromComment = true
                    )
                    updateCartCount(
                        categoryId = p1,
                        hasItem = flag
                    )
                }
            }
            else -> {
                p2 as Boolean
                with(activity) {
                    storeSubCategoryListRevampAdapter.updateSelection(p2, p1)
                    updateSubCategoryState(p1.toString(), p2,flag)
                }
            }
        }
    }
}
