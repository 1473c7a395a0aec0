/*
 * Builds a Single that runs a product search through ProductsSingleSource for one of four
 * presenter types, picked by kind. Each branch casts the presenter and takes its interactor's
 * repository and the presenter's disposables. It passes these to the source together with the
 * stored items, id, query and flag and the incoming string. The branches differ only in the
 * presenter class; StoreDetailDispatcher kind 21 calls this to get the next stage of a flat-map.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter
import io.reactivex.internal.operators.single.SingleCreate
import queries.ProductsSingleSource

class StoreDetailSearchFactory(
    private val presenter: BasePresenter,
    private val id: Int?,
    private val query: String,
    private val items: ArrayList<Any>,
    private val flag: Boolean,
    private val kind: Int
) : Function1<Any, Any?> {
    /**
     * Returns null when the presenter's interactor is null, because the source is built inside a
     * ?.run block.
     */
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a String; it is passed as a separate value from the query
                // fixed at construction.
                val q = p1 as String
                // A presenter of a different type than this kind expects throws
                // ClassCastException.
                val p = (presenter as StoreDetailPresenter)
                p.interactor?.run {
                    // Inside run, repository comes from the interactor. SingleCreate runs the
                    // source's logic again for each subscriber, so every subscription starts a new
                    // search.
                    SingleCreate(
                        ProductsSingleSource(
                            items,
                            repository,
                            q,
                            id,
                            query,
                            flag,
                            p.disposables
                        )
                    )
                }
            }
            1 -> {
                val q = p1 as String
                // Same construction, for a StoreDetailRevampPresenter.
                val p = (presenter as StoreDetailRevampPresenter)
                p.interactor?.run {
                    SingleCreate(
                        ProductsSingleSource(
                            items,
                            repository,
                            q,
                            id,
                            query,
                            flag,
                            p.disposables
                        )
                    )
                }
            }
            2 -> {
                val q = p1 as String
                // Same construction, for a StoreDetailFragmentPresenter.
                val p = (presenter as StoreDetailFragmentPresenter)
                p.interactor?.run {
                    SingleCreate(
                        ProductsSingleSource(
                            items,
                            repository,
                            q,
                            id,
                            query,
                            flag,
                            p.disposables
                        )
                    )
                }
            }
            else -> {
                val q = p1 as String
                // Every other kind expects a StoreDetailRevampFragmentPresenter.
                val p = (presenter as StoreDetailRevampFragmentPresenter)
                p.interactor?.run {
                    SingleCreate(
                        ProductsSingleSource(
                            items,
                            repository,
                            q,
                            id,
                            query,
                            flag,
                            p.disposables
                        )
                    )
                }
            }
        }
    }
}
