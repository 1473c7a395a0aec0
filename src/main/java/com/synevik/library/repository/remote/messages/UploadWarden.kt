package com.synevik.library.repository.remote.messages

import com.synevik.library.utils.logger.HcLogger

/** Keeps track of the attachments being uploaded. */
class UploadWarden(logger: HcLogger)
