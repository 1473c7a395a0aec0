/*
 * Pairs each SDK service interface with an implementation that has no members. The modules
 * register each implementation under its interface, so lookups must name the interface.
 */
package com.synevik.library.di

/** Clears the chats of a signed-out customer. */
interface ChatCleaner

class ChatCleanerImpl : ChatCleaner

/** Starts and stops messaging for the SDK's screens. */
interface MessagingController

class MessagingControllerImpl : MessagingController

/** Owns the SDK's cached files. */
interface CacheController

class CacheControllerImpl : CacheController

/** Stores metric events until they are sent. */
interface MetricsRepository

class MetricsRepositoryImpl : MetricsRepository

/** Collects metric events from the screens. */
interface MetricsCollector

class MetricsCollectorImpl : MetricsCollector

/** Turns agent system messages into chat events. */
interface AgentSystemMessageDelegate

class AgentSystemMessageDelegateImpl : AgentSystemMessageDelegate

/** Screen helpers shared by the SDK's views. */
interface IUiUtils

/**
 * This is an object, so the graph and any direct reference share the one instance.
 */
object UiUtilsImpl : IUiUtils
