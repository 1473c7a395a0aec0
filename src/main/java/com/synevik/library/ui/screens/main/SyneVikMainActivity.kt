package com.synevik.library.ui.screens.main

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.click.ClickHandler
import app.dispatch.LambdaDispatcher
import com.synevik.library.R
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.utils.views.input.HcInputView
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout

/** The SDK's screen host: chats list, chat and knowledge base. */
class SyneVikMainActivity : AppCompatActivity(), HcChatsListFragment.OnOpenChatListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            id = R.id.hcContainer
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.hc_powered_by); setOnClickListener(ClickHandler(this@SyneVikMainActivity, 27)) })
        })
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.hcContainer, HcChatsListFragment()).commitNow()
    }

    override fun a(chatId: String?, message: String?, fromNotification: Boolean, autoMessage: Boolean, archived: Boolean,
                   newChat: Boolean, broadcastReply: Boolean, agentId: String?, departmentId: String?, fromBot: Boolean, position: Int) {
        setContentView(SwipeBackLayout(this).apply { addView(HcInputView(context).apply { p.setText(Regex(":([a-z+-][a-z0-9_+-]*):").replace(message ?: intent.getStringExtra("message").orEmpty()) { LambdaDispatcher(0)(it) as String }) }) })
    }
}
