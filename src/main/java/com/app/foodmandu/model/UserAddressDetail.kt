package com.app.foodmandu.model

/** A saved delivery address of the user. (Minimal: written so that the SDK's callbacks compile.) */
class UserAddressDetail
