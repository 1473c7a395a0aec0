/*
 * Fragment that lists the stored chats as one button followed by a text row per chat, all built in
 * code each time the view is created. Chats are read from RoomRepository through Koin and passed
 * to the view model, and the rows are built from viewModel.chats. Tapping a row calls the host's
 * OnOpenChatListener with that row's message and index.
 */
package com.synevik.library.ui.screens.chats_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.synevik.library.R
import com.synevik.library.repository.storage.database.RoomRepository
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The customer's chats, loaded from the SDK's store into [viewModel]; [openChatListener] opens a chat, or a new one. */
class HcChatsListFragment : Fragment() {

    var openChatListener: OnOpenChatListener? = null
    val viewModel: HcChatsListViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any listener set before attach is replaced here. A host context that does not implement
        // OnOpenChatListener leaves it null, and taps then do nothing.
        openChatListener = context as? OnOpenChatListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(Button(context).apply { setText(R.string.hc_new_chat); setOnClickListener(ClickHandler(this@HcChatsListFragment, 25)) })
        // The query runs synchronously while the view is built, so the list is reloaded on every
        // onCreateView.
        viewModel.updateChats(get<RoomRepository>().chats())
        // Rows follow viewModel.chats as it stands right after updateChats. A null message shows
        // as an empty row.
        viewModel.chats.forEachIndexed { position, chat ->
            addView(TextView(context).apply {
                text = chat.message
                // Passes a null chatId, no agent or department, every flag false, and the row
                // index as position, so the third row sends position 2. The call is positional, so
                // reordering openChat's parameters changes what is passed.
                setOnClickListener { openChatListener?.openChat(null, chat.message, false, false, false, false, false, null, null, false, position) }
            })
        }
    }

    /**
     * Implemented by the host context, which onAttach picks up by cast.
     */
    interface OnOpenChatListener {
        /**
         * Opens the chat [chatId] (null: a new chat), with [message] as its first message. The
         * flags say how: whether it comes from a notification, is an auto message, is archived,
         * is new, is a broadcast reply; [agentId] and [departmentId] pick who answers, [fromBot]
         * whether a bot starts, and [position] is its row in the list.
         */
        fun openChat(
            chatId: String?,
            message: String?,
            fromNotification: Boolean,
            autoMessage: Boolean,
            archived: Boolean,
            newChat: Boolean,
            broadcastReply: Boolean,
            agentId: String?,
            departmentId: String?,
            fromBot: Boolean,
            position: Int
        )
    }
}
