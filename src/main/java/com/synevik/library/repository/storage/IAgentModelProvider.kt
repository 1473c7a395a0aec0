package com.synevik.library.repository.storage

/** Gives the model of the agent a message names. */
interface IAgentModelProvider
