package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository

/** The vendor calls; availability runs through ActionSingleTask case 8. */
class VendorRepository : BaseRepository()
