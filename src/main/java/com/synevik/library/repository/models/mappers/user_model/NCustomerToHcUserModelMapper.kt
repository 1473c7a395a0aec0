/*
 * Declares the customer mapper, which takes no constructor arguments.
 */
package com.synevik.library.repository.models.mappers.user_model

class NCustomerToHcUserModelMapper
