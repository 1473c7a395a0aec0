package com.synevik.library.di

import com.synevik.library.utils.logger.HcLogger

/** The logger the SDK's modules hand out. */
class HcLoggerImpl : HcLogger()
