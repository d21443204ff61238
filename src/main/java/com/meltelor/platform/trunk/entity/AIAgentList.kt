/*
 * Holds one page of agents and converts it into the DAgentSet domain type. toDAgentSet copies the
 * four paging numbers unchanged, then runs each AIAgent record through toDAgent, which copies
 * every field one to one. Because both converters sit in companion objects as member extensions,
 * the list converter opens the AIAgent companion scope for each record before calling toDAgent.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.entity.DAgentSet

/**
 * The paging numbers are passed on as received; nothing here checks that currPage lies within
 * pages or that size equals records.size.
 */
data class AIAgentList(
    val size: Int,
    val total: Int,
    val pages: Int,
    val currPage: Int,
    val records: List<AIAgent>
) {
    data class AIAgent(
        val id: String,
        val name: String,
        val sort: Int,
        val description: String,
        val persona: String,
        val questionCount: Int,
        val question: List<String>?,
        val avatarUrl: String?,
        val backgroundUrl: String?,
        val code: String?,
    ) {
        companion object {
            /**
             * Reachable only inside with(AIAgent) or by import; nullable question is
             * passed as-is, without defaulting to empty.
             */
            fun AIAgent.toDAgent(): DAgent {
                return DAgent(
                    id = this.id,
                    name = this.name,
                    sort = this.sort,
                    description = this.description,
                    persona = this.persona,
                    questionCount = this.questionCount,
                    question = this.question,
                    avatarUrl = this.avatarUrl,
                    backgroundUrl = this.backgroundUrl,
                    code = this.code,
                )
            }
        }
    }

    companion object {
        fun AIAgentList.toDAgentSet(): DAgentSet {
            // Records map to agents in the same order, so an empty records list gives an empty
            // agents list.
            return DAgentSet(
                size = this.size,
                total = this.total,
                pages = this.pages,
                currPage = this.currPage,
                agents = this.records.map { with(AIAgent) { it.toDAgent() } }
            )
        }
    }
}
