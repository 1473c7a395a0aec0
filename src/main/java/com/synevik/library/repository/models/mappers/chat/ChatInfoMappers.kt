/*
 * Declares three chat-info mappers that are set up only through their constructors. None stores
 * its parameters as properties, so nothing outside construction can read them.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.ui.models.messages.MessageModel

class NChatDataToChatInfoMapper(
    customerId: String?,
    draftMessagesRepository: DraftMessagesRepositoryI,
    messageMapper: NMessageToMessageItemMapper,
    userMapper: NCustomerToHcUserModelMapper,
    from: MessageModel.From
)

class NMessageToChatInfoMapper(
    customerId: String?,
    from: MessageModel.From,
    messageMapper: NMessageToMessageItemMapper
)

/**
 * Needs only the message origin, unlike the other two, which also take the customer id and a
 * message mapper.
 */
class SChatChangedToChatInfoMapper(from: MessageModel.From)
