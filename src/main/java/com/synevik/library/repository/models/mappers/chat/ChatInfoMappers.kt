package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.ui.models.messages.MessageModel

class NChatDataToChatInfoMapper(
    private val customerId: String?,
    private val draftMessagesRepository: DraftMessagesRepositoryI,
    private val messageMapper: NMessageToMessageItemMapper,
    private val userMapper: NCustomerToHcUserModelMapper,
    private val from: MessageModel.From
)

class NMessageToChatInfoMapper(
    private val customerId: String?,
    private val from: MessageModel.From,
    private val messageMapper: NMessageToMessageItemMapper
)

class SChatChangedToChatInfoMapper(private val from: MessageModel.From)
