/*
 * Extension functions map protobuf enum values from the agent config and agent message schemas
 * onto the app's own enums. Each is an exhaustive when: listed constants map by name, and any
 * other value falls to one default, so none of them throws.
 */
package com.peldenix.oa.core.data

import agentConfig.AgentConfigOuterClass

import aiAgent.AiAgent

/**
 * Only TIME maps to TIME; every other pay type yields NUM.
 */
fun AgentConfigOuterClass.PayType.convertFromAgentPayType(): PayType =
    when (this) {
        AgentConfigOuterClass.PayType.TIME -> PayType.TIME
        else -> PayType.NUM
    }

/**
 * Nine types map by name; CHAT is not listed and reaches CHAT through else, as does any unlisted
 * type.
 */
fun AgentConfigOuterClass.AgentType.convertFromAgentConfigType(): AgentType =
    when (this) {
        AgentConfigOuterClass.AgentType.STT -> AgentType.STT
        AgentConfigOuterClass.AgentType.STT_STREAM -> AgentType.STT_STREAM
        AgentConfigOuterClass.AgentType.TTS -> AgentType.TTS
        AgentConfigOuterClass.AgentType.DRAW -> AgentType.DRAW
        AgentConfigOuterClass.AgentType.IMG_RECOGNITION -> AgentType.IMG_RECOGNITION
        AgentConfigOuterClass.AgentType.TRANSLATE -> AgentType.TRANSLATE
        AgentConfigOuterClass.AgentType.MEETING -> AgentType.MEETING
        AgentConfigOuterClass.AgentType.HEALTH -> AgentType.HEALTH
        AgentConfigOuterClass.AgentType.SETTING -> AgentType.SETTING
        else -> AgentType.CHAT
    }

/**
 * Six message types map by name; every other type is reported as TEXT_STREAM_BYTES.
 */
fun AiAgent.MessageType.convertFromProtoType(): OutputType =
    when (this) {
        AiAgent.MessageType.TEXT_STATIC_STREAM_BYTES -> OutputType.TEXT_STATIC_STREAM_BYTES
        AiAgent.MessageType.TEXT_LID -> OutputType.TEXT_LID
        AiAgent.MessageType.AUDIO_STREAM_BYTES -> OutputType.AUDIO_STREAM_BYTES
        AiAgent.MessageType.AUDIO_FILE_BYTES -> OutputType.AUDIO_FILE_BYTES
        AiAgent.MessageType.IMG_FILE_BYTES -> OutputType.IMG_FILE_BYTES
        AiAgent.MessageType.AGENT_READY -> OutputType.AGENT_READY
        else -> OutputType.TEXT_STREAM_BYTES
    }

/**
 * Five binary formats map by name; any other format is treated as TEXT.
 */
fun AiAgent.MessageFormat.convertFromProtoFormat(): OutputFormat =
    when (this) {
        AiAgent.MessageFormat.OPUS -> OutputFormat.OPUS
        AiAgent.MessageFormat.PCM -> OutputFormat.PCM
        AiAgent.MessageFormat.OGG -> OutputFormat.OGG
        AiAgent.MessageFormat.PNG -> OutputFormat.PNG
        AiAgent.MessageFormat.JPEG -> OutputFormat.JPEG
        else -> OutputFormat.TEXT
    }

/**
 * Five sources map by name; anything else, such as an unlisted source, becomes AGENT.
 */
fun AiAgent.SourceType.convertFromSourceType(): SourceType =
    when (this) {
        AiAgent.SourceType.STT -> SourceType.STT
        AiAgent.SourceType.TTS -> SourceType.TTS
        AiAgent.SourceType.IMAGE_RECOGNITION -> SourceType.IMAGE_RECOGNITION
        AiAgent.SourceType.FILE_RECOGNITION -> SourceType.FILE_RECOGNITION
        AiAgent.SourceType.AGENT_REASONING -> SourceType.AGENT_REASONING
        else -> SourceType.AGENT
    }

/**
 * Reads the config schema's MessageType rather than the agent one and yields an InputType. Five
 * audio and image types map by name; any other value becomes TEXT_BLOCK_BYTES.
 */
fun AgentConfigOuterClass.MessageType.convertFromAgentConfigMessageTypeToInputType(): InputType =
    when (this) {
        AgentConfigOuterClass.MessageType.AUDIO_STREAM_BYTES -> InputType.AUDIO_STREAM_BYTES
        AgentConfigOuterClass.MessageType.AUDIO_FILE_BYTES -> InputType.AUDIO_FILE_BYTES
        AgentConfigOuterClass.MessageType.AUDIO_FILE_URL -> InputType.AUDIO_FILE_URL
        AgentConfigOuterClass.MessageType.IMG_FILE_BYTES -> InputType.IMG_FILE_BYTES
        AgentConfigOuterClass.MessageType.IMG_FILE_URL -> InputType.IMG_FILE_URL
        else -> InputType.TEXT_BLOCK_BYTES
    }
