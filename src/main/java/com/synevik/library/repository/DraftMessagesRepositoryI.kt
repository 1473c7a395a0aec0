package com.synevik.library.repository

/** Unsent message drafts, one per chat. */
interface DraftMessagesRepositoryI
